/*
 * Shows a course's live sessions as expandable groups, filtered by subject and date. initView
 * reads the filter from the arguments and requests API 64. It also builds the adapter and
 * registers a local receiver for "live_ding_yue". onResponse fills the adapter or shows an empty
 * view, and every session click goes through jumpToLive, which picks an action from the webinar
 * state. onResume compares the host activity's current filter with the stored one and requests
 * again when either part differs. The receiver marks a subscribed session so the list can redraw
 * it.
 */
package com.zk.wangxiao.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.study.adapter.GoLiveOneNewAdapter;
import com.zk.wangxiao.study.bean.LiveGroupBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;

import java.util.List;

public class LiveCourseFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * These three hold the filter behind the loaded list; onResume and refresh compare and update
     * them.
     */
    private String re_id="";
    private String re_subject="";
    private String re_date="";
    private GoLiveOneNewAdapter adapter;
    /**
     * Latest response, kept so child clicks can index into the same data the adapter shows.
     */
    private LiveGroupBean liveCourseBean;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String re_live_id = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----" + re_live_id+"----"+action);
            if (action.equals("live_ding_yue")) {
                refreshListBack(re_live_id);
            }
        }
    };

    /**
     * Scans every session in every group and flags each one whose id matches, so duplicates are
     * all flagged. For example, with groups [[a,b],[c]] and id "c", only group 1, child 0 changes.
     * The list is then set again so the adapter redraws.
     */
    private void refreshListBack(String re_live_id) {
        List<LiveGroupBean.DataDTO> data = adapter.getmGroups();
        for (int i = 0; i < data.size(); i++) {
            for (int i1 = 0; i1 < data.get(i).getLiveBean().size(); i1++) {
                if (re_live_id.equals(data.get(i).getLiveBean().get(i1).getId())) {
                    data.get(i).getLiveBean().get(i1).setWxNotifySign(true);
                }
            }
        }
        adapter.setmGroups(data);
    }
    /**
     * The keys "id", "subjectId" and "date" must match the ones initView reads.
     */
    public static LiveCourseFragment newInstance(String id, String subject, String date) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("subjectId", subject);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveCourseFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment must be hosted by EnterCourseActivity, or the cast fails. Example: stored
        // subject "1" and date "", with the activity now returning "2" and "", so refresh runs.
        String subjectStr = ((EnterCourseActivity) getActivity()).getScreenStr();
        String dateStr = ((EnterCourseActivity) getActivity()).getScreenDateStr();
        if (!subjectStr.equals(re_subject)||!dateStr.equals(re_date)){
            refresh(subjectStr,dateStr);
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_subject = getArguments().getString("subjectId");
            re_date = getArguments().getString("date");
        }
        // 64 is the API id that onResponse checks to recognise this result.
        mPresenter.getData(64, re_id, re_subject,re_date);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoLiveOneNewAdapter(getContext());
        rv.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter("live_ding_yue");
        // Registered for each view created here and unregistered in onDestroyView, so registration
        // follows the view's lifetime.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 64) {
            liveCourseBean = (LiveGroupBean) t[0];
            // Clearing first keeps an old list from staying on screen when the new result is empty
            // or fails.
            adapter.setmGroups(null);
            // Only code "200" with at least one group fills the list; any other code shows the
            // empty view.
            if (liveCourseBean.getCode().equals("200")) {
                if (liveCourseBean.getData().size() == 0) {
                    adapter.showEmptyView(true);
                } else {
                    initAdapterData();
                }
            }else {
                adapter.showEmptyView(true);
            }
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // The empty view is shown only when nothing is loaded, so a failed refresh leaves an
        // existing list visible.
        if (adapter!=null){
            if (adapter.getGroupCount()==0){
                adapter.showEmptyView(true);
            }
        }
    }

    private void initAdapterData() {
        adapter.setmGroups(liveCourseBean.getData());
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            GoLiveOneNewAdapter liveAdapter = (GoLiveOneNewAdapter) adapter;
            // Groups the adapter marks as not expandable ignore header taps; the others toggle on
            // each tap.
            if (liveAdapter.isCanExpand(groupPosition)) {
                if (liveAdapter.isExpand(groupPosition)) {
                    liveAdapter.collapseGroup(groupPosition);
                } else {
                    liveAdapter.expandGroup(groupPosition);
                }
            }
        });
        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> jumpToLive(liveCourseBean.getData().get(groupPosition).getLiveBean().get(childPosition)));
        adapter.setOnTagClickListener(new GoLiveOneNewAdapter.OnTagClickListener() {
            @Override
            public void onClick(LiveBean liveBean) {
                jumpToLive(liveBean);
            }

            @Override
            public void onBtnClick(LiveBean liveBean) {
                // For state "2" the button calls openWxDingYue after the login check, instead of
                // opening the live screen.
                if (liveBean.getWebinarState().equals("2")) {
                    if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        CommonUtils.getInstance().openWxDingYue(getContext(), liveBean.getId(),liveBean.getTitle());
                    }
                }else{
                    jumpToLive(liveBean);
                }
            }

        });
    }

    private void jumpToLive(LiveBean liveBean) {
        // States "1" and "2" open the live screen in mode 1, and only when checkLoginAndJump
        // returns false. State "3" says the live has ended and the replay is being generated.
        // States "4" and "5" open playback in mode 2 with the course id, and any other state says
        // the live has ended.
        String webinarState = liveBean.getWebinarState();
        if ((webinarState.equals("1") || webinarState.equals("2"))) {
            if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                VhallLiveActivity.actionStart(getContext(), liveBean, 1);
            }
        } else {
            if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            }else if (webinarState.equals("5") || webinarState.equals("4")){
                VhallPlayBackActivity.actionStart(getContext(), liveBean, 2,re_id);
            }
            else {
                showLongToast("直播已结束");
            }
        }
    }

    public void refresh(String subject, String date) {
        // The new filter is stored even when there is no presenter yet to send the request.
        re_subject=subject;
        re_date=date;
        if (mPresenter != null){
            mPresenter.getData(64,re_id,re_subject,re_date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set when it is declared and never reassigned, so this check always passes.
        if (receiver!=null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }
}
