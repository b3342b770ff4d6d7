/*
 * Lets the user choose an exam category and manages the server-side list of chosen exams. Startup
 * loads the category tree as request 8 and, for logged-in users, the selected exams as request 9.
 * It marks whichever child matches the id stored in MMKV. Picking a child writes its name, id,
 * remaining days and QR image to MMKV and, when logged in, sends request 10 to add it. Request 10
 * is also used to delete an entry, and its response reloads request 9. The "type" extra decides
 * whether the close button shows, what back does, and where the screen goes after a pick.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.home.adapter.ProjectListAdapter;
import com.zk.wangxiao.home.adapter.ProjectSelectedAdapter;
import com.zk.wangxiao.home.bean.ChooseProjectBean;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;
import com.zk.wangxiao.home.bean.SelectedProjectBean;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.selected_num_tv)
    TextView selectedNumTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.selected_rv)
    RecyclerView selectedRv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.option_rv)
    RecyclerView optionRv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    List<SelectedProjectBean.DataDTO> selectedBean = new ArrayList<>();
    /**
     * Category tree from request 8; each entry has children carrying a selected flag that
     * dealListView sets.
     */
    List<ChooseProjectBean.DataDTO> chooseBeanList = new ArrayList<>();

    private ProjectSelectedAdapter selectedAdapter;
    private ProjectListAdapter projectListAdapter;

    /**
     * Current choice, mirrored in MMKV under classify_name and classify_id and used by
     * dealListView to mark the matching child.
     */
    private String selectName, selectId;
    private int re_type;//传递过来的值
    private JumpNewGiftBean re_giftBean;//type为2时接收跳转过来的bean

    /**
     * Puts pageType in the "type" extra, which initData reads; with no extra it defaults to 0.
     */
    public static void actionStart(Context context, int pageType) {
        Intent intent = new Intent(context, ChooseProjectActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    /**
     * Also passes the gift bean under "jumpBean"; initData reads it only when pageType is 2.
     */
    public static void actionStart(Context context, int pageType, JumpNewGiftBean giftBean) {
        Intent intent = new Intent(context, ChooseProjectActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("jumpBean", giftBean);
        context.startActivity(intent);
    }

    /**
     * Request failures are ignored, and the screen keeps whatever it already shows.
     */
    @Override
    public void onError(int whichApi, String error) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // whichApi identifies the request: 8 is the category tree, 9 the selected exams, and 10 an
        // add or delete of a selection.
        switch (whichApi) {

            case 8:
                ChooseProjectBean chooseProjectBean = (ChooseProjectBean) t[0];
                // Only a code of "200" is treated as success; any other code shows the server
                // message.
                if (chooseProjectBean.getCode().equals("200")) {
                    chooseBeanList = chooseProjectBean.getData();
                    dealListView(false);
                } else {
                    showLongToast(chooseProjectBean.getMsg());
                }


                break;

            case 9:
                SelectedProjectBean bean = (SelectedProjectBean) t[0];
                // Second response element decides navigation: initData sends 0, so the startup
                // load never leaves the screen.
                int from = (int) t[1];

                if (bean.getCode().equals("200")) {
                    // Replaces the selected grid's data and shows its count in the label.
                    selectedAdapter.setNewInstance(bean.getData());
                    selectedNumTv.setText("已选考试（" + bean.getData().size() + "）");
                    // The first returned entry becomes the current selection, overwriting the
                    // values stored in MMKV.
                    if (bean.getData().size() > 0) {
                        titleTv.setText(bean.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_name", bean.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_id", bean.getData().get(0).getId());
                        MMKVUtils.getInstance().put("examRemainDays", bean.getData().get(0).getExamRemainDays());
                        MMKVUtils.getInstance().put("qrcodeImage", bean.getData().get(0).getQrcodeImage());


                    }

                    // A value of 1 opens MainActivity, finishes this screen and reports RESULT_OK.
                    if (from == 1) {
                        ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                        ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                        setResult(RESULT_OK);
                    }

                } else {
                    showLongToast(bean.getMsg());
                }

                break;
            case 10:
                // An add or delete only triggers a reload of the selected list, passing the
                // response's second element on as the navigation flag.
                mPresenter.getData(9, t[1]);
                break;
        }

    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_project;
    }

    @Override
    protected void initView() {
        // Pads the top bar so it clears the status bar.
        StatusBarUtils.setPaddingSmart(this, topRl);
        optionRv.setLayoutManager(new LinearLayoutManager(this));
        selectedRv.setLayoutManager(new GridLayoutManager(this, 3));
        selectedRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Three-column grid: the middle column (position % 3 == 1) gets no horizontal
                // offset, and the outer columns get 10dp on each side. For example, position 4
                // gives 1 and no offset, while position 5 gives 2 and 10dp on both sides.
                switch (parent.getChildLayoutPosition(view) % 3) {
                    case 1:
                        outRect.left = 0;
                        outRect.right = 0;
                        break;
                    default:
                        outRect.left = SysUtils.dp2px(ChooseProjectActivity.this, 10);
                        outRect.right = SysUtils.dp2px(ChooseProjectActivity.this, 10);
                        break;

                }
            }
        });
        selectedAdapter = new ProjectSelectedAdapter(this);
        selectedRv.setAdapter(selectedAdapter);

        projectListAdapter = new ProjectListAdapter(this);
        optionRv.setAdapter(projectListAdapter);


    }

    @Override
    protected void initData() {
        super.initData();

        // Types 1, 2 and 3 hide the close button, which forces the user to pick. Only type 2
        // carries a gift bean for the later forward.
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
            if (re_type == 1 || re_type == 3) {
                closeIv.setVisibility(View.GONE);
            }
            if (re_type == 2) {
                closeIv.setVisibility(View.GONE);
                re_giftBean = getIntent().getParcelableExtra("jumpBean");
            }
        }

        // The category tree is always requested, but the selected list only for a logged-in user.
        mPresenter.getData(8);
        if (IconJumpUtils.getInstance().isLogin(this)) mPresenter.getData(9, 0);
        selectName = MMKVUtils.getInstance().getString("classify_name");
        selectId = MMKVUtils.getInstance().getString("classify_id");
        // With nothing stored, the title shows a default label.
        titleTv.setText(TextUtils.isEmpty(selectName) ? "考试选择" : selectName);



    }

    @Override
    protected void initListener() {
        projectListAdapter.setChildItemClickListener(new ProjectListAdapter.ChildItemClickListener() {
            @Override
            public void childItemClick(ChooseProjectBean.DataDTO.ChildrenDTO bean) {
                // The server add is sent only when logged in; the local MMKV update below runs
                // either way, so a guest still gets a current selection.
                if (IconJumpUtils.getInstance().isLogin(ChooseProjectActivity.this))
                    mPresenter.getData(10, bean.getId(), bean.getName(), 1, 1);
                titleTv.setText(bean.getName());
                MMKVUtils.getInstance().put("classify_name", bean.getName());
                MMKVUtils.getInstance().put("classify_id", bean.getId());
                MMKVUtils.getInstance().put("examRemainDays", bean.getExamRemainDays());
                MMKVUtils.getInstance().put("qrcodeImage", bean.getQrcodeImage());

                selectName = bean.getName();
                selectId = bean.getId();

                // Refreshes the check marks in place, since the adapter already holds
                // chooseBeanList.
                dealListView(true);

                // Type 2 forwards to GetNewGiftActivity with the received bean, type 3 just
                // closes, and every other type opens MainActivity and reports RESULT_OK.
                if (re_type == 2) {

                    GetNewGiftActivity.actionStart(ChooseProjectActivity.this, re_type, re_giftBean);
                    ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                } else if (re_type == 3) {
                    ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                } else {
                    ActivityUtils.jumpToActivity(ChooseProjectActivity.this, MainActivity.class, null);
                    ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                    setResult(RESULT_OK);
                }
            }
        });

        selectedAdapter.addChildClickViewIds(R.id.clear_v);
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting needs a login; the entry is read from the adapter's data at the tapped
                // position.
                if (IconJumpUtils.getInstance().isLogin(ChooseProjectActivity.this)) {
                    SelectedProjectBean.DataDTO beanDTO = (SelectedProjectBean.DataDTO) adapter.getData().get(position);
                    //0：删除
                    mPresenter.getData(10, beanDTO.getId(), beanDTO.getName(), 0, 0);

                }

            }
        });
    }

    /**
     * Sets each child's selected flag to 1 when its id equals selectId and to 0 otherwise, then
     * refreshes the list. With change true it notifies the existing data; otherwise it hands
     * chooseBeanList to the adapter as new data.
     */
    private void dealListView(boolean change) {
        // With no stored name the flags are left as the server sent them.
        if (!TextUtils.isEmpty(selectName)) {
            for (int i = 0; i < chooseBeanList.size(); i++) {
                for (int j = 0; j < chooseBeanList.get(i).getChildren().size(); j++) {
                    if (chooseBeanList.get(i).getChildren().get(j).getId().equals(selectId)) {
                        chooseBeanList.get(i).getChildren().get(j).setSelected(1);
                    } else {
                        chooseBeanList.get(i).getChildren().get(j).setSelected(0);
                    }
                }

            }
        }
        if (change) {

            projectListAdapter.notifyDataSetChanged();
        } else {
            projectListAdapter.setNewInstance(chooseBeanList);
        }

    }


    @OnClick({R.id.close_iv, R.id.edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                ActivityUtils.jumpToActivity(ChooseProjectActivity.this, MainActivity.class, null);
                ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);
                setResult(RESULT_OK);
                break;

            case R.id.edit_tv:
                // Switches delete mode on the selected grid and swaps the button label between the
                // two states.
                if (editTv.getText().equals("编辑")) {
                    selectedAdapter.showDel(true);
                    editTv.setText("完成");
                } else {
                    selectedAdapter.showDel(false);
                    editTv.setText("编辑");
                }

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // For type 1, back opens LoginActivity and closes this screen instead of the default back
        // behaviour.
        if (re_type == 1) {
            ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
            ActivityUtils.getAppManager().finishActivity(ChooseProjectActivity.this);

        } else {
            super.onBackPressed();
        }
    }
}
