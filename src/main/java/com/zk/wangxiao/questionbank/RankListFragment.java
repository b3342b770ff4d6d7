/*
 * Shows ranked users in a RecyclerView. Arguments choose the source: a non-empty paper id triggers
 * its own 178 request, otherwise the list passed to newInstance is shown. initView builds the
 * adapter that initData and the responses fill. After each 178 response and after any error, the
 * adapter gets an empty view with the no-ranking message.
 */
package com.zk.wangxiao.questionbank;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.questionbank.adapter.RankListAdapter;
import com.zk.wangxiao.questionbank.bean.ExamModelRankListBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;

    private RankListAdapter rankListAdapter;
    private int re_type;
    private String re_examPaperId;
    private List<ExamModelRankListBean.DataDTO.RankUserListDTO> re_rankUserListDTO;

    public static RankListFragment newInstance(int type, String examPaperId, List<ExamModelRankListBean.DataDTO.RankUserListDTO> rankUserListDTOList) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("examPaperId", examPaperId);
        // The cast requires the caller's list to be an ArrayList; its elements are stored as
        // Parcelables and read back in initData.
        args.putParcelableArrayList("rankUserListDTO", (ArrayList<? extends Parcelable>) rankUserListDTOList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        rv.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankListAdapter = new RankListAdapter(getContext());
        rv.setAdapter(rankListAdapter);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            re_type = getArguments().getInt("type");
            re_examPaperId = getArguments().getString("examPaperId");
            re_rankUserListDTO = getArguments().getParcelableArrayList("rankUserListDTO");
        }
        // RankListActivity passes "", which takes the else branch. If the arguments held no list,
        // null is handed to the adapter.
        if (!TextUtils.isEmpty(re_examPaperId)) {
            getNetData();
        } else {
            rankListAdapter.setNewInstance(re_rankUserListDTO);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 178) {
            ExamModelRankListBean bean = (ExamModelRankListBean) t[0];
            if ("200".equals(bean.getCode())) {
                // A "200" response replaces the list; any other code leaves the current rows in
                // place.
                rankListAdapter.setNewInstance(bean.getData().getRankUserList());
            }
            // The empty view is set regardless of the code and shows whenever the adapter holds no
            // rows.
            rankListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无排名~"));
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The null check covers an error arriving before initView has built the adapter.
        if (rankListAdapter != null) rankListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无排名~"));
    }

    private void getNetData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(178, re_examPaperId);
    }

    /**
     * Resends the 178 request with the stored paper id; no other state is reset.
     */
    public void refreshType(String strType) {
        getNetData();
    }
}
