/*
 * Hosts one question-bank list screen picked by the integer "type" extra from actionStart:
 * addFragmentByType adds the matching fragment and title, and a right-side drawer filters that
 * fragment by category. On start it requests the category list (api 28) with the stored classify
 * id and, for type 3 only, the paper-type dictionary (api 92). Both replies arrive in onResponse
 * and fill the two grid adapters, each with an extra "all" entry at position 0. For most types a
 * category tap refreshes the fragment at once through refreshFragment. Type 3 instead keeps
 * pending positions that only the confirm button copies into the confirmed ones and sends,
 * together with the paper type, to refreshExceptFragment. The back arrow and system back go
 * through dealBack, which lets the type 1 and 2 fragments handle back themselves.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.questionbank.bean.DictAllBean;
import com.zk.wangxiao.questionbank.bean.TypeDTO;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 汇总Activity
 */
public class GatherActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.dr_top_tv)
    TextView drTopTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.dr_rv_date)
    RecyclerView drRvDate;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.dr_date_tv)
    TextView drDateTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Read from MMKV storage under "classify_id" in initData; sent with the category request and
     * substituted into the share URL.
     */
    private String classifyId;
    private WrongFragment wrongFragment;
    private CollectFragment collectFragment;
    private RecordFragment recordFragment;
    private StudyChapterFragment chapterFragment;//章节练习
    private StudyYearFragment yearFragment;//历年真题
    private StudyImitateFragment imitateFragment;//模拟试卷
    private StudyErrorProneFragment errorProneFragment;//易错题
    private StudyDayMouthFragment dayMouthFragment;//周，月模考
    private StudyModelFragment modelFragment;//模考大赛
    /**
     * Screen type from the intent extra, or 0 when the extra is absent; 0 matches no branch in
     * addFragmentByType, so then no fragment or title is added.
     */
    private int re_type;
    private ScreenViewAdapter screenAdapter;
    private ScreenViewAdapter screenDateAdapter;
    /**
     * Paper-type entries for the second grid, filled only for type 3 by initDateAdapterDate, with
     * the added 全部类型 entry at position 0.
     */
    private List<ScreenBean.DataDTO> screenDateData = new ArrayList<>();
    /**
     * Pending picks in the drawer, meaning tapped but not confirmed, for the paper-type grid and
     * the category grid.
     */
    private int screenSelDatePos = 0;
    private int screenSelPos = 0;
    /**
     * Confirmed picks, copied from the pending ones by the confirm button; for type 3, opening the
     * drawer restores the highlights from these, so unconfirmed taps are dropped.
     */
    private int screenSelDateSurePos = 0;//类型
    private int screenSelSurePos = 0;
    /**
     * Category entries from api 28 with 全部 prepended; null until that reply arrives, which is why
     * each index use checks for null and size first.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Ids last sent to recordFragment, so refreshExceptFragment can skip a confirm that changes
     * nothing.
     */
    private String screenStrPre = "";
    private String screenDateStrPre = "";
    private Dialog shareDialog;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    /**
     * Starts this screen; type selects the fragment, the title and how the filter behaves (see
     * addFragmentByType and isExcept).
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, GatherActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
        // Swipe gestures can't open the filter drawer; it opens only through openDrawer in the
        // filter-button tap.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        // Three-column grid spacing: the first column gets no left gap and the other two get 8dp.
        // For example, position 4 is column 4 % 3 = 1 and gets 8dp.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(GatherActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }
        // Needs re_type to be read first, since the fragment and title are chosen from it.
        addFragmentByType();
        classifyId= MMKVUtils.getInstance().getString("classify_id");
        // Category list request; the reply is handled in onResponse case 28.
        mPresenter.getData(28, classifyId);
        // Only type 3 uses the paper-type grid and the bottom bar; other types hide them and apply
        // a category as soon as it is tapped.
        if (isExcept()) {
            initExceptDraw();
            drDateTv.setText("试卷类型");
        } else {
            drRvDate.setVisibility(View.GONE);
            drDateTv.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        }
        if (re_type == 12) {//模考大赛不显示筛选
            ttRightTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the paper-type grid the same way as the category grid and requests the paper-type
     * dictionary (api 92). A tap here only moves the pending position, which the confirm button
     * applies later.
     */
    private void initExceptDraw() {
        drRvDate.setLayoutManager(new GridLayoutManager(this, 3));
        drRvDate.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRvDate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(GatherActivity.this, 8);
                }
            }
        });
        screenDateAdapter = new ScreenViewAdapter(this);
        drRvDate.setAdapter(screenDateAdapter);
        mPresenter.getData(92);
        screenDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenSelDatePos = position;
            screenDateAdapter.setSelect(screenSelDatePos);
        });
    }

    /**
     * Turns each dictionary TypeDTO into an unselected grid entry, with the label as name and the
     * value as id. It then puts a selected 全部类型 entry with an empty id at the front, so dictionary
     * item i ends up at position i + 1. Entries are appended to screenDateData, which is not
     * cleared here.
     */
    private void initDateAdapterDate(List<TypeDTO> tiku_exam_paper_type) {
        for (TypeDTO typeDTO : tiku_exam_paper_type) {
            ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
            dto.setName(typeDTO.getLabel());
            dto.setId(typeDTO.getValue());
            dto.setSelected("0");
            screenDateData.add(dto);
        }
        ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
        dto.setName("全部类型");
        dto.setId("");
        dto.setSelected("1");
        screenDateData.add(0, dto);
        screenDateAdapter.setNewInstance(screenDateData);
    }

    @Override
    protected void initListener() {
        // A tap on the already active entry is ignored: in type 3 the active one is the pending
        // position, otherwise the last tapped one.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isExcept()) {
                if (screenSelPos == position) {
                    return;
                }
            } else {
                if (screenSelPos == position) {
                    return;
                }
            }
            // For types other than 3 the tap is applied at once and the drawer closes; for type 3
            // it only becomes the pending pick.
            screenSelPos = position;
            screenAdapter.setSelect(position);
            if (!isExcept()) {
                // Skips taps made before the api 28 reply arrives or beyond the end of its list.
                if (screenData != null && screenData.size() > screenSelPos) {
                    refreshFragment(re_type, screenData.get(position).getId());
                }
                closeDraw();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 92:
                // Paper-type dictionary, requested only for type 3, so screenDateAdapter already
                // exists when this runs.
                DictAllBean bean = (DictAllBean) t[0];
                if ("200".equals(bean.getCode())) {
                    initDateAdapterDate(bean.getData().getTiku_exam_paper_type());
                }
                break;
            case 28:
                ScreenBean baseBean = (ScreenBean) t[0];
                if (baseBean.getCode().equals("200")) {
                    screenData = baseBean.getData();
                    // Prepends 全部 with an empty id at position 0, which moves each server entry
                    // one place down.
                    ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                    dto.setName("全部");
                    dto.setId("");
                    screenData.add(0, dto);
                    screenAdapter.setNewInstance(screenData);
                    // Preselects the entry whose id equals the global subject id. For example,
                    // list [全部, A id 5, B id 7] with global id "7" sets both positions to 2; with
                    // no match, both keep their earlier values.
                    for (int i = 0; i < screenData.size(); i++) {
                        if (GlobalDataManager.getInstance().getQbHomeSubjectId().equals(screenData.get(i).getId())) {
                            screenSelSurePos = i;
                            screenSelPos = i;
                            break;
                        }
                    }
                } else {
                    showLongToast(baseBean.getMsg());
                }
                break;
        }
    }

    /**
     * Sends the chosen category id to the fragment field that addFragmentByType filled for this
     * type. Types 11 and 13 share yearFragment with type 6, types 9 and 10 share dayMouthFragment,
     * and a null fragment makes the call do nothing.
     */
    private void refreshFragment(int re_type, String screenStr) {
        LogUtils.getInstance().d("refreshFragment---type：" + re_type + "---screenStr：" + screenStr);
        if (re_type == 1) {
            if (wrongFragment != null) {
                wrongFragment.refreshType(screenStr);
            }
        } else if (re_type == 2) {
            if (collectFragment != null) {
                collectFragment.refreshType(screenStr);
            }
        } else if (re_type == 3) {
            if (recordFragment != null) {
                // Also stores the id as the global subject id, which onResponse reads to preselect
                // the category the next time the list loads.
                GlobalDataManager.getInstance().setQbHomeSubjectId(screenStr);
                recordFragment.refreshType(screenStr, "");
            }
        } else if (re_type == 4) {
            if (chapterFragment != null) {
                chapterFragment.refreshType(screenStr);
            }
        } else if (re_type == 5) {//类型5没有对应页面

        } else if (re_type == 6) {
            if (yearFragment != null) {
                yearFragment.refreshType(screenStr);
            }
        } else if (re_type == 7) {
            if (imitateFragment != null) {
                imitateFragment.refreshType(screenStr);
            }
        } else if (re_type == 8) {
            if (errorProneFragment != null) {
                errorProneFragment.refreshType(screenStr);
            }
        } else if (re_type == 9 || re_type == 10) {
            if (dayMouthFragment != null) {
                dayMouthFragment.refreshType(screenStr);
            }
        } else if (re_type == 11 || re_type == 13) {
            if (yearFragment != null) {
                yearFragment.refreshType(screenStr);
            }
        } else if (re_type == 12) {//模考大赛
            if (modelFragment != null) {
                modelFragment.refreshType(screenStr);
            }
        }
    }

    /**
     * Refreshes only when the category id or the paper-type id differs from the last pair sent.
     * The remembered pair starts as empty strings, the same id both 全部 entries carry, so
     * confirming the two defaults first does nothing. The pair is updated for any type, but only
     * type 3 refreshes.
     */
    private void refreshExceptFragment(int re_type, String screenStr, String screenDateStr) {
        if (!screenStrPre.equals(screenStr)
                || !screenDateStrPre.equals(screenDateStr)) {
            screenStrPre = screenStr;
            screenDateStrPre = screenDateStr;
            if (re_type == 3) {
                if (recordFragment != null) {
                    GlobalDataManager.getInstance().setQbHomeSubjectId(screenStr);
                    recordFragment.refreshType(screenStr, screenDateStr);
                }
            }
        }
    }

    /**
     * Adds one fragment to fl_layout and sets the title for the type; types 1 and 2 also hide the
     * filter button. Types 6, 11 and 13 all use StudyYearFragment, told apart by the type passed
     * to newInstance.
     */
    private void addFragmentByType() {
        if (re_type == 1) {
            ttTitleTv.setText("错题集");
            wrongFragment = new WrongFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), wrongFragment, R.id.fl_layout);
            ttRightTv.setVisibility(View.GONE);
        } else if (re_type == 2) {
            ttTitleTv.setText("试题收藏");
            collectFragment = new CollectFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), collectFragment, R.id.fl_layout);
            ttRightTv.setVisibility(View.GONE);
        } else if (re_type == 3) {
            ttTitleTv.setText("做题记录");
            recordFragment = new RecordFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), recordFragment, R.id.fl_layout);
        } else if (re_type == 4) {
            ttTitleTv.setText("章节练习");
            chapterFragment = new StudyChapterFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), chapterFragment, R.id.fl_layout);
        } else if (re_type == 5) {//类型5没有对应页面

        } else if (re_type == 6) {
            ttTitleTv.setText("历年真题");
            yearFragment = StudyYearFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        } else if (re_type == 7) {
            ttTitleTv.setText("模拟试卷");
            imitateFragment = new StudyImitateFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), imitateFragment, R.id.fl_layout);
        } else if (re_type == 8) {
            ttTitleTv.setText("易错题");
            errorProneFragment = new StudyErrorProneFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), errorProneFragment, R.id.fl_layout);
        } else if (re_type == 9 || re_type == 10) {
            ttTitleTv.setText(re_type == 9 ? "周测试题" : "月测试题");
            dayMouthFragment = StudyDayMouthFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), dayMouthFragment, R.id.fl_layout);
        } else if (re_type == 11) {
            ttTitleTv.setText("考后估分");
            yearFragment = StudyYearFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        } else if (re_type == 12) {//模考大赛
            ttTitleTv.setText("模考大赛");
            modelFragment = StudyModelFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), modelFragment, R.id.fl_layout);
        }else if (re_type == 13) {//课后训练
            ttTitleTv.setText("课后训练");
            yearFragment = StudyYearFragment.newInstance(re_type);
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), yearFragment, R.id.fl_layout);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gather;
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Shuts the drawer whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it go on to
        // dealBack.
        if (drawLayout.isDrawerOpen(Gravity.END)) {//打开状态
            drawLayout.closeDrawer(Gravity.END);
        } else {
            dealBack();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt, R.id.tt_right_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                dealBack();
                break;
            case R.id.tt_right_tv://打开筛选
                drawLayout.openDrawer(Gravity.END);
                // Type 3 resets the pending category position to the confirmed one and highlights
                // the confirmed category and paper type. Other types highlight the last tapped
                // category.
                if (isExcept()) {
                    screenSelPos = screenSelSurePos;
                    screenAdapter.setSelect(screenSelSurePos);
                    screenDateAdapter.setSelect(screenSelDateSurePos);
                } else {
                    screenAdapter.setSelect(screenSelPos);
                }
                break;
            case R.id.tt_right_iv://打开分享
                // The share icon passes share type 12 whatever the screen type is.
                showShareDialog(12);
                break;
            case R.id.dr_reset_bt:
                closeDraw();
                break;
            case R.id.dr_sure_bt:
                closeDraw();
                // Confirms the pending picks, then passes their ids to refreshExceptFragment. The
                // size checks cover replies not yet received; for example, screenDateData stays
                // empty for types other than 3, so no refresh is tried.
                screenSelSurePos = screenSelPos;
                screenSelDateSurePos = screenSelDatePos;
                if (screenData != null && screenData.size() > screenSelSurePos
                        && screenDateData.size() > screenSelDateSurePos) {
                    refreshExceptFragment(re_type, screenData.get(screenSelSurePos).getId(),
                            screenDateData.get(screenSelDateSurePos).getId());
                }
                break;
        }
    }

    /**
     * The parameter shadows the field re_type. The HostConfig URL template has its projectIdStr
     * and projectNameStr placeholders replaced with classifyId and the stored classify name. Type
     * 11 picks its own description and share mode 1, other types mode 2, and the dialog callback
     * supplies the chosen share channel type.
     */
    private void showShareDialog(int re_type) {
        String courseName = MMKVUtils.getInstance().getString("classify_name")+"："+ttTitleTv.getText().toString();
        //分享的描述
        String textContent = re_type==11?"速来！估分对答案，抢占先机，快来一起做题吧~":"超全题库，拔高必备。快来一起做题吧~";
        String shareUrl = HostConfig.getInstance().getTkShareUrl(re_type).replace("projectIdStr", classifyId).replace("projectNameStr",MMKVUtils.getInstance().getString("classify_name"));
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, type -> {
            CommonUtils.getInstance().showShare(this, type, courseName, textContent, shareUrl, re_type==11?1:2);
        });
    }

    /**
     * True only for type 3, whose filter waits for the confirm button and also filters by paper
     * type.
     */
    private boolean isExcept(){
      return   re_type==3;
    }

    /**
     * Types 1 and 2 hand back to their fragment and do not finish here; every other type finishes
     * the activity.
     */
    private void dealBack(){
        if (re_type == 1) {
            if (wrongFragment != null) {
                wrongFragment.back();
            }
        } else if (re_type == 2) {
            if (collectFragment != null) {
                collectFragment.back();
            }
        }else {
            finish();
        }
    }
}
