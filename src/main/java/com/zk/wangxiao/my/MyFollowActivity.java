/*
 * Shows the user's followed exam projects in the upper grid and every other project in the lower
 * grid; tapping an upper item unfollows it (121) and tapping a lower item follows it (122).
 * Loading is chained: initData asks for the project tree (8), whose reply flattens each node's
 * children into allList and then asks for the followed list (120), whose reply fills the upper
 * grid and recomputes the lower one. A successful follow or unfollow asks for 120 again, so both
 * grids are redrawn from the server's list and are never edited locally.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.ChooseProjectBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.SelectedProjectBean;
import com.zk.wangxiao.my.adapter.ProjectLikeAdapter;
import com.zk.wangxiao.my.model.MyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的考试：上方为已关注(120，点按取消关注 121)，下方为全部考试项目(8，点按关注 122)。
 */
public class MyFollowActivity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * Both adapters use one item type; allAdapter only shows what showRest gives it, allList minus
     * the followed entries.
     */
    private ProjectLikeAdapter likeAdapter, allAdapter;
    /**
     * Flattened child projects from the last good 8 reply, kept apart from allAdapter's data so
     * showRest can filter again after every 120 reply.
     */
    private List<SelectedProjectBean.DataDTO> allList = new ArrayList<>();

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, MyFollowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("关注的考试");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        RecyclerView rv1 = findViewById(R.id.rv1);
        RecyclerView rv2 = findViewById(R.id.rv2);
        // Both grids lay items out three per row.
        rv1.setLayoutManager(new GridLayoutManager(this, 3));
        rv2.setLayoutManager(new GridLayoutManager(this, 3));
        likeAdapter = new ProjectLikeAdapter(this);
        allAdapter = new ProjectLikeAdapter(this);
        rv1.setAdapter(likeAdapter);
        rv2.setAdapter(allAdapter);
        likeAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectedProjectBean.DataDTO item = likeAdapter.getData().get(position);
            // The tapped project's id and name go with 121; the grids change only after the reply
            // triggers a fresh 120.
            mPresenter.getData(121, item.getId(), item.getName());
        });
        allAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectedProjectBean.DataDTO item = allAdapter.getData().get(position);
            mPresenter.getData(122, item.getId(), item.getName());
        });
    }

    @Override
    protected void initData() {
        mPresenter.getData(8);
    }

    /**
     * 全部项目中去掉已关注的。
     */
    private void showRest() {
        // Nested scan costing allList size times followed size. Example: allList ids A, B, C with
        // B followed gives rest A, C. A followed entry with a null id matches nothing, so it hides
        // no project.
        List<SelectedProjectBean.DataDTO> rest = new ArrayList<>();
        for (SelectedProjectBean.DataDTO p : allList) {
            boolean liked = false;
            for (SelectedProjectBean.DataDTO l : likeAdapter.getData()) {
                if (l.getId() != null && l.getId().equals(p.getId())) liked = true;
            }
            if (!liked) rest.add(p);
        }
        allAdapter.setList(rest);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 8:
                ChooseProjectBean treeBean = (ChooseProjectBean) t[0];
                if ("200".equals(treeBean.getCode()) && treeBean.getData() != null) {
                    Gson gson = new Gson();
                    // Cleared only on a 200 reply with data, so a failed reload keeps the previous
                    // list.
                    allList.clear();
                    for (ChooseProjectBean.DataDTO dto : treeBean.getData()) {
                        // Top-level nodes without children add nothing; only children become
                        // selectable projects.
                        if (dto.getChildren() == null) continue;
                        // Gson writes the children out and parses them back as SelectedProjectBean
                        // items, copying fields whose names match between the two bean types.
                        allList.addAll(gson.fromJson(gson.toJson(dto.getChildren()), new TypeToken<List<SelectedProjectBean.DataDTO>>() {
                        }.getType()));
                    }
                }
                // Requested whatever the 8 reply was, so the followed grid still loads when the
                // tree failed; the lower grid then uses whatever allList already held.
                mPresenter.getData(120);
                break;
            case 120:
                SelectedProjectBean likeBean = (SelectedProjectBean) t[0];
                if ("200".equals(likeBean.getCode())) {
                    // On a non-200 reply the previous followed list stays, and showRest still
                    // filters against it.
                    likeAdapter.setList(likeBean.getData());
                }
                showRest();
                break;
            case 121:
            case 122:
                MainBean bean = (MainBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // Both actions share this branch, so whichApi picks the message.
                    showLongToast(whichApi == 121 ? "已取消关注" : "关注成功");
                    mPresenter.getData(120);
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any failed request, including the chained 120, only shows its message and is not
        // retried.
        showLongToast(errorMsg);
    }
}
