/*
 * Shows two tabs, messages and notices, each with its own list, adapter and page counter, and
 * loads the first page of both at start. Load-more raises the page before requesting and lowers it
 * again on failure. Marking an item read (72, 68) or clearing all messages (71) reloads page 1 of
 * the affected list. Tapping a notice also fetches its details (69) into a dialog.
 */
package com.zk.wangxiao.my;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MsgCenterAdapter;
import com.zk.wangxiao.my.adapter.MsgNoticeAdapter;
import com.zk.wangxiao.my.bean.MessageListBean;
import com.zk.wangxiao.my.bean.NoticeListBean;
import com.zk.wangxiao.my.bean.NoticyDetialsBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.Map;

/**
 * 消息中心：消息(70，已读 72，清空 71)与通知(67，已读 68，详情 69)，分页 10 条。
 */
public class MsgCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    private RecyclerView rv1, rv2;
    private TextView clearTv;
    private MsgCenterAdapter msgAdapter;
    private MsgNoticeAdapter noticeAdapter;
    /**
     * 1-based page counters. Page 1 replaces a list and higher pages append to it.
     */
    private int msgPage = 1, noticePage = 1;
    /**
     * Doubles as the end test: a page shorter than this ends load-more.
     */
    private final int pageSize = 10;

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
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("消息中心");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        TextView settingTv = findViewById(R.id.tt_right_tv);
        settingTv.setText("设置");
        settingTv.setOnClickListener(v -> ActivityUtils.jumpToActivity(this, MsgSettingActivity.class, null));
        clearTv = findViewById(R.id.clear_tv);
        clearTv.setText("清空消息");
        // Clearing happens only after the user confirms; cancel does nothing.
        clearTv.setOnClickListener(v -> DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定清空全部消息？", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                mPresenter.getData(71);
            }

            @Override
            public void cancel() {
            }
        }));
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgCenterAdapter(this);
        noticeAdapter = new MsgNoticeAdapter(this);
        rv1.setAdapter(msgAdapter);
        rv2.setAdapter(noticeAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("消息"));
        tabLayout.addTab(tabLayout.newTab().setText("通知"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
                // Position 0 is messages. The clear button shows only with that list, since 71
                // clears messages only.
                boolean msg = tab.getPosition() == 0;
                rv1.setVisibility(msg ? View.VISIBLE : View.GONE);
                clearTv.setVisibility(msg ? View.VISIBLE : View.GONE);
                rv2.setVisibility(msg ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first added tab becomes selected before the listener exists, so the initial
        // visibility is set here by hand.
        rv2.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mPresenter.getData(70, msgPage, pageSize);
        mPresenter.getData(67, "", noticePage, pageSize);
    }

    @Override
    protected void initListener() {
        // Pre-incrementing lets the response handler see the page it asked for, including whether
        // it is page 1.
        msgAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.getData(70, ++msgPage, pageSize));
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.getData(67, "", ++noticePage, pageSize));
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageListBean.DataDTO.DataDTO1 item = msgAdapter.getData().get(position);
            // A message tap only marks it read, and only when it is unread; no details are opened.
            if (!item.getIsRead()) mPresenter.getData(72, item.getId());
        });
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeListBean.DataDTO.DataDTO1 item = noticeAdapter.getData().get(position);
            if (!item.getIsRead()) mPresenter.getData(68, item.getId());
            // Details are fetched on every tap, and the read mark is sent only for unread notices.
            mPresenter.getData(69, item.getId());
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 70:
                MessageListBean msgBean = (MessageListBean) t[0];
                if ("200".equals(msgBean.getCode()) && msgBean.getData() != null) {
                    if (msgPage == 1) msgAdapter.setList(msgBean.getData().getData());
                    else if (msgBean.getData().getData() != null) msgAdapter.addData(msgBean.getData().getData());
                    // A null or short page ends paging. For example, 7 items with a page size of
                    // 10 ends it, while exactly 10 keeps load-more enabled.
                    if (msgBean.getData().getData() == null || msgBean.getData().getData().size() < pageSize) {
                        msgAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        msgAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (msgPage > 1) {
                    msgPage--;
                    msgAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 67:
                NoticeListBean noticeBean = (NoticeListBean) t[0];
                if ("200".equals(noticeBean.getCode()) && noticeBean.getData() != null) {
                    if (noticePage == 1) noticeAdapter.setList(noticeBean.getData().getData());
                    else if (noticeBean.getData().getData() != null) noticeAdapter.addData(noticeBean.getData().getData());
                    if (noticeBean.getData().getData() == null || noticeBean.getData().getData().size() < pageSize) {
                        noticeAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        noticeAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (noticePage > 1) {
                    noticePage--;
                    noticeAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 69:
                NoticyDetialsBean detailsBean = (NoticyDetialsBean) t[0];
                if ("200".equals(detailsBean.getCode()) && detailsBean.getData() instanceof Map) {
                    Map data = (Map) detailsBean.getData();
                    DialogUtils.showConfirmTitleMsgDialog(this, R.layout.dialog_confirm_title_msg, String.valueOf(data.get("title")),
                            Html.fromHtml(String.valueOf(data.get("content"))).toString().trim(), "关闭", "知道了", null);
                }
                break;
            case 71:
            case 72:
            case 68:
                MainBean bean = (MainBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // 重新拉第一页，未读红点随之更新
                    if (whichApi == 68) {
                        noticePage = 1;
                        mPresenter.getData(67, "", noticePage, pageSize);
                    } else {
                        msgPage = 1;
                        mPresenter.getData(70, msgPage, pageSize);
                    }
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
        // Same rollback as a failed code on a later page. Errors on page 1 or other apis only show
        // the toast.
        if (whichApi == 70 && msgPage > 1) {
            msgPage--;
            msgAdapter.getLoadMoreModule().loadMoreFail();
        } else if (whichApi == 67 && noticePage > 1) {
            noticePage--;
            noticeAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
