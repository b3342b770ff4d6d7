/*
 * Lists live sessions in two lists: rv1 holds sessions that have not ended, fetched once as a
 * single page of up to 100 rows, and rv2 holds ended sessions, paged ten at a time with load-more.
 * Both lists use request 155 on the shared presenter, and onResponse routes each reply by the type
 * value in t[1]. pageNum is shared by the load-more listener and the reply and error handlers,
 * which roll it back when a later page fails. Tapping an item in either list goes through
 * dealJumpState, which picks a screen from the session's state.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.my.adapter.LiveSubscribeAdapter;
import com.zk.wangxiao.my.adapter.LiveSubscribeHistoryAdapter;
import com.zk.wangxiao.my.bean.LiveSubscribeBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;

public class MyLiveSubscribeActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    private LiveSubscribeAdapter liveSubscribeAdapter1;
    private LiveSubscribeHistoryAdapter liveSubscribeAdapter2;
    /**
     * pageNum is the next page of ended sessions and starts at 1. Only rv2 moves it, because the
     * unended list always asks for page 1.
     */
    private int pageNum = 1, pageSize = 10;

    private String projectId;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);

        ttTitleTv.setText("我的预约");

        projectId = MMKVUtils.getInstance().getString("classify_id");
    }

    @Override
    protected void initData() {

        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));
        liveSubscribeAdapter1 = new LiveSubscribeAdapter(this);
        liveSubscribeAdapter2 = new LiveSubscribeHistoryAdapter(this);
        rv1.setAdapter(liveSubscribeAdapter1);
        rv2.setAdapter(liveSubscribeAdapter2);

        // The two requests are sent together and may answer in either order. onResponse tells them
        // apart by t[1], where 1 means the unended list and 2 the ended list, not by arrival
        // order.
        mPresenter.getData(155, 1, 100, 0, 1);//查询未结束的直播
        mPresenter.getData(155, pageNum, pageSize, 1, 2);//查询结束的直播
    }

    @Override
    protected void initListener() {
        liveSubscribeAdapter2.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, so the reply handler sees pageNum > 1
                // and appends. A failure rolls it back, for example from 2 to 1, so the next
                // scroll retries page 2.
                pageNum++;
                mPresenter.getData(155, pageNum, pageSize, 1, 2);//查询结束的直播
            }
        });

        liveSubscribeAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When checkLoginAndJump returns true, the tap stops here and no session screen
                // opens.
                if (IconJumpUtils.getInstance().checkLoginAndJump(MyLiveSubscribeActivity.this))
                    return;

                // The cast assumes every item in this adapter is a LiveBean.
                LiveBean dataDTO = (LiveBean) adapter.getData().get(position);
                dealJumpState(dataDTO);
            }
        });

        liveSubscribeAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (IconJumpUtils.getInstance().checkLoginAndJump(MyLiveSubscribeActivity.this))
                    return;

                LiveBean dataDTO = (LiveBean) adapter.getData().get(position);
                dealJumpState(dataDTO);
            }
        });
    }

    private void dealJumpState(LiveBean dataDTO) {
        // States 1 and 2 open the live player, 3 shows a wait toast, 4 and 5 open playback, and
        // any other value shows an ended toast. The state must not be null, because equals is
        // called on it.
        String webinarState = dataDTO.getWebinarState();

        if (webinarState.equals("1") || webinarState.equals("2")) {
            if (IconJumpUtils.getInstance().checkLoginAndJump(MyLiveSubscribeActivity.this))
                return;

            VhallLiveActivity.actionStart(MyLiveSubscribeActivity.this, dataDTO, 1);
        } else if (webinarState.equals("3")) {
            showLongToast("直播已结束，回放生成中");//不跳转
        } else if (webinarState.equals("4") || webinarState.equals("5")) {
            VhallPlayBackActivity.actionStart(this, dataDTO, 1);
        } else {
            showLongToast("直播已结束");//不跳转
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only the ended list pages, so only a failed page 2 or later is undone. A failed first
        // load leaves pageNum at 1.
        if (whichApi == 155 && pageNum > 1) {
            pageNum--;
            liveSubscribeAdapter2.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 155) {//查询预约关联的直播列表
            LiveSubscribeBean bean = (LiveSubscribeBean) t[0];
            if ("200".equals(bean.getCode())) {
                int mType = (int) t[1];
                if (mType == 1) {//未结束
                    // The unended list is a single page, so it is simply replaced on each reply.
                    liveSubscribeAdapter1.setNewInstance(bean.getData().getData());

                } else {//已结束
                    // Page 1 replaces the list. Later pages finish the current load-more and then
                    // append.
                    if (pageNum == 1) {
                        liveSubscribeAdapter2.setNewInstance(bean.getData().getData());
                    } else {
                        liveSubscribeAdapter2.getLoadMoreModule().loadMoreComplete();
                        liveSubscribeAdapter2.addData(bean.getData().getData());
                    }

                    // A short page means there is no more data. With pageSize 10, a page of 7 rows
                    // stops further load-more, while a full page of 10 leaves it open.
                    if (bean.getData().getData().size() < pageSize) {
                        liveSubscribeAdapter2.getLoadMoreModule().loadMoreEnd();
                    }
                }
            } else if ((int) t[1] == 2 && pageNum > 1) {
                pageNum--;
                liveSubscribeAdapter2.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_live_subscribe;
    }
}
