/*
 * Shows all help articles in one list, flattened from the grouped 41 response. Tapping an article
 * requests its details (76). The title and HTML body then appear on the same screen by swapping
 * the list for a scroll view. Back returns to the list while the details are shown, and closes the
 * screen otherwise.
 */
package com.zk.wangxiao.my;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.HelpCenterAdapter;
import com.zk.wangxiao.my.bean.HelpCenterBean;
import com.zk.wangxiao.my.bean.HelpDetailsBean;
import com.zk.wangxiao.my.model.MyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帮助中心：41 的全部文章，点开一篇用 76 取详情并显示其标题与正文。
 */
public class HelpCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    private HelpCenterAdapter adapter;
    private RecyclerView rv;
    private TextView detailTitleTv, detailTv;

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
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("帮助中心");
        detailTitleTv = findViewById(R.id.detail_title_tv);
        detailTv = findViewById(R.id.detail_tv);
        // rv is assigned a few lines below, but this lambda only runs on a click after initView
        // has finished, so it sees the field set.
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> {
            if (rv.getVisibility() == android.view.View.GONE) showList(true);
            else finish();
        });
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpCenterAdapter(this);
        rv.setAdapter(adapter);
        // The list stays visible until the 76 response arrives, and a failed response leaves it in
        // place.
        adapter.setOnItemClickListener((a, view, position) -> mPresenter.getData(76, adapter.getData().get(position).getId()));
        showList(true);
    }

    /**
     * Exactly one of the list and detail_sv is visible at a time; true shows the list.
     */
    private void showList(boolean list) {
        rv.setVisibility(list ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.detail_sv).setVisibility(list ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter.getData(41);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 41) {
            HelpCenterBean bean = (HelpCenterBean) t[0];
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                // Groups without an article list are skipped rather than failing the whole list.
                List<HelpCenterBean.DataDTO.SysHelpArticleListDTO> list = new ArrayList<>();
                for (HelpCenterBean.DataDTO dto : bean.getData()) {
                    if (dto.getSysHelpArticleList() != null) list.addAll(dto.getSysHelpArticleList());
                }
                adapter.setList(list);
            }
        } else if (whichApi == 76) {
            HelpDetailsBean bean = (HelpDetailsBean) t[0];
            // The detail data is untyped, so it is read as a Map by key. String.valueOf turns a
            // missing key into the text "null".
            if ("200".equals(bean.getCode()) && bean.getData() instanceof Map) {
                Map data = (Map) bean.getData();
                detailTitleTv.setText(String.valueOf(data.get("title")));
                CommonUtils.getInstance().textViewShowHtml(this, String.valueOf(data.get("content")), detailTv);
                // Switching happens only after both views are filled, so the previous article's
                // text never flashes.
                showList(false);
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors only show a toast; the current view is kept.
        showLongToast(errorMsg);
    }
}
