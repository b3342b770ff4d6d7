/*
 * Shows the study-material results of the home search, filtered by the stored classify id and the
 * search activity's keyword, and handles downloading, opening and points exchange for each item.
 * Result pages arrive through the presenter as api 148 and are merged into listData, and each
 * item's download state is rebuilt from files already in the local download folder. Tapping an
 * item's download button does one of three things: it asks api 150 for an address and passes it to
 * DownloadService, opens the finished file, or pauses a running download. Broadcasts from the
 * service update the matching rows, and a confirmed exchange (api 180) marks its row as exchanged.
 */
package com.zk.wangxiao.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.study.adapter.ElDataNewAdapter;
import com.zk.wangxiao.study.bean.ElDataAddressBean;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.study.bean.ElDataPointsBean;
import com.zk.wangxiao.study.bean.OpenElDataBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by HomeSearchActivity, because onAttach casts the host activity to that type.
 */
public class HomeSearchElDataFragment extends BaseFragment<NetPresenter, StudyModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    private ElDataNewAdapter adapter;
    /**
     * Rows shown by the adapter across all pages. A first page clears it and later pages append to
     * it. dealList and the broadcast handlers change its entries in place.
     */
    private List<ElDataEntity> listData = new ArrayList<>();
    /**
     * Classify id sent as the search filter. onResume compares it with the stored value to detect
     * a change of selection.
     */
    private String projectId = "";
    /**
     * pageNum is the page last requested, starting at 1. Load-more raises it, and a failed later
     * page lowers it again in onError.
     */
    private int pageNum = 1, pageSize = 10;
    private HomeSearchActivity activity;
    /**
     * Search keyword sent with every list request. It is re-read from the activity on each
     * refresh.
     */
    private String re_tag;
    /**
     * Kept so that onDestroyView can close the exchange dialog if it is still open.
     */
    private Dialog dialog;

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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ElDataNewAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Read before the first request so that the initial page already uses the current
        // selection.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        //注册广播
        IntentFilter filter = new IntentFilter("bc_down");
        filter.addAction("bc_down");
        filter.addAction("bc_down_suc");
        filter.addAction("bc_down_pause");
        // Registered here and unregistered in onDestroyView. The three actions map to downloading,
        // finished and paused in the receiver below.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);

        getNetData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomeSearchActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        String project_id = MMKVUtils.getInstance().getString("classify_id");
        // An empty stored id never triggers a reload, and neither does an unchanged id. Only a
        // real change of selection restarts the list from page 1.
        if (!TextUtils.isEmpty(project_id)) {
            //如果选中的与当前的不一致
            if (!projectId.equals(project_id)) {
                LogUtils.getInstance().d("onResume=-----");
                projectId = project_id;
                getNetData(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_el_data;
    }

    @Override
    protected void initListener() {
        //下载事件
        adapter.setDownBtnCtrlClickListener((position, entity) -> {
            // checkLoginAndJump returns true when it has sent the user to log in, and then the tap
            // does nothing more.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }

            // This intent is built on every tap, but only the pause branch sends it to the
            // service.
            Intent intent = new Intent(getContext(), DownloadService.class);
            intent.putExtra("url", entity.getFileUrl());
            intent.putExtra("id", entity.getId());
            intent.putExtra("name", entity.getFilename());

            // States 0, 1 and 2 share one path: a fresh address is requested through api 150, and
            // the download is started from onResponse once the address arrives.
            switch (entity.getDownType()) {
                case 0: //未下载
                case 1: //出错
                case 2: //已暂停
                    //请求下载地址
                    mPresenter.getData(150, entity.getId());
                    break;
                case 3: //已下载完成
                    // Files that are not mp4 are opened from the local download folder by file
                    // name. An mp4 is played from its URL instead, which matches dealList marking
                    // every mp4 as done.
                    if (!entity.getFileFormat().trim().endsWith("mp4")) {
                        FileOperationUtils.openFile(getContext(), AppUtils.getInstance().getKJPath() + "/" + entity.getFilename());
                    } else {
                        QPVideoActivity.actionStart(getContext(), entity.getFileUrl().trim());
                    }
                    break;
                case 4: //下载中，点击暂停
                    // Sends action 0x02 to DownloadService for a row that is downloading, while
                    // onResponse uses 0x01 to start one.
                    intent.setAction("0x02");
                    getContext().startService(intent);
                    break;
            }
        });
        //兑换按钮点击事件
        adapter.addChildClickViewIds(R.id.duihuan_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ElDataEntity entity = (ElDataEntity) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.duihuan_tv:
                    // The item's score price goes to the dialog as text. Confirming the dialog
                    // sends api 180 with the item id.
                    showExchangeDialog(entity.getScoreTrade() + "", entity.getId());
                    break;
                default:
                    break;
            }
        });

        // Each load-more asks for the next page. If that request errors, onError lowers pageNum so
        // the same page is tried again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData(false);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 148:
                //搜索资料列表
                OpenElDataBean openElDataBean = (OpenElDataBean) t[0];
                if (openElDataBean.getCode().equals("200")) {
                    if (openElDataBean.getData() != null) {
                        // Page 1 means a fresh search, so old rows are dropped before the new ones
                        // are added.
                        if (pageNum == 1) {
                            listData.clear();
                        }
                        listData.addAll(openElDataBean.getData().getData());

                        if (pageNum == 1) {
                            LogUtils.getInstance().d("----home-onResume" + listData.size());
                            adapter.setNewInstance(null);
                            // The adapter is cleared first and then given dealList's result, which
                            // is listData with download states and titles applied.
                            adapter.setNewInstance(dealList());

                            // Only an empty first page ends paging. Otherwise paging stops when a
                            // later page returns no rows. Example: 23 matches with pageSize 10
                            // give pages of 10, 10 and 3 rows, then page 4 returns 0 rows and
                            // calls loadMoreEnd.
                            if (openElDataBean.getData().getData().size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                        getContext(), R.drawable.empty, "暂无资料~"));
                            }
                        } else {
                            if (openElDataBean.getData().getData().size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                                // The return value is not used here. dealList runs over all of
                                // listData, including the rows just appended, so the new rows get
                                // their download states and titles before the redraw.
                                dealList();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A success code with no data block is handled like an empty result.
                        if (pageNum == 1) {
                            adapter.setNewInstance(null);
                            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                    getContext(), R.drawable.empty, "暂无资料~"));
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // A non-200 code ends paging. On a later page pageNum is not lowered, unlike
                    // the error path.
                    if (pageNum == 1) {
                        adapter.setNewInstance(null);
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty, "暂无资料~"));
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                break;
            case 150:
                //请求下载地址返回
                ElDataAddressBean elDataAddressBean = (ElDataAddressBean) t[0];
                // A non-200 code and a missing data block both show the same toast and start no
                // download.
                if ("200".equals(elDataAddressBean.getCode())) {
                    //服务开启下载任务
                    if (elDataAddressBean.getData() != null) {
                        Intent intent = new Intent(getContext(), DownloadService.class);
                        intent.putExtra("url", elDataAddressBean.getData().getFileUrl());
                        intent.putExtra("id", elDataAddressBean.getData().getId());
                        intent.putExtra("name", elDataAddressBean.getData().getFilename());
                        // Action 0x01 tells DownloadService to start. Its progress comes back
                        // through the receiver below.
                        intent.setAction("0x01");
                        getContext().startService(intent);
                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;
            case 180:
                //兑换资料
                ElDataPointsBean pointBean = (ElDataPointsBean) t[0];
                if ("200".equals(pointBean.getCode())) {
                    //兑换成功
                    dealScoreState(pointBean.getData().getId(), "1");
                } else {
                    showLongToast(pointBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // For the list request, a failed first page shows the error and the empty view. A failed
        // later page restores pageNum so the next load-more asks for the same page.
        if (whichApi == 148) {
            if (pageNum == 1) {
                showLongToast(errorMsg);
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty, "暂无资料~"));
                }
            } else if (adapter != null) {
                pageNum--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
        if (whichApi == 180) {
            showLongToast(errorMsg);
        }
    }

    //点击兑换，显示dialog
    private void showExchangeDialog(String totalPoints, final String id) {
        // The returned dialog is stored so that onDestroyView can dismiss it.
        dialog = DialogUtils.showPointExchangeGoods(getActivity(), totalPoints, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                //确认兑换
                mPresenter.getData(180, id);
            }

            @Override
            public void cancel() {
            }
        });
    }

    //根据本地已下载的文件处理列表的下载状态
    private List<ElDataEntity> dealList() {
        // Local files are matched to rows by name only, then compared by size with the row's
        // declared fileSize.
        List<FileBean> listBean = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        if (listBean != null && listBean.size() > 0) {
            for (int i = 0; i < listBean.size(); i++) {
                //判断是否与已下载的一致
                for (int j = 0; j < listData.size(); j++) {
                    //说明有同样名字的文件存在
                    if (listBean.get(i).getName().equals(listData.get(j).getFilename())) {
                        //相等代表文件已下载,否则显示正在下载
                        if (listData.get(j).getFileSize().longValue() == listBean.get(i).getSize()) {
                            listData.get(j).setDownType(3);
                        } else {
                            //否则代表此文件可能有问题或者正在下载，计算下载了多少
                            //下载进度
                            int progress = (int) ((double) listBean.get(i).getSize() / listData.get(j).getFileSize().longValue() * 100);
                            if (progress > 100) {
                                listData.get(j).setDownType(3);
                            } else {
                                //进度条显示下载进度
                                listData.get(j).setDownType(2);
                                listData.get(j).setProgress(progress);
                            }
                        }
                    }
                }
            }
        }

        //标题补全文件后缀，mp4直接标记为可播放
        for (int i = 0; i < listData.size(); i++) {
            // The format is appended as an extension only when the title does not already end with
            // it, so running dealList again never adds it twice. For example, "Notes" with format
            // "pdf" becomes "Notes.pdf", and "Notes.pdf" stays unchanged.
            if (!listData.get(i).getTitle().trim().endsWith("." + listData.get(i).getFileFormat().trim())) {
                listData.get(i).setTitle(listData.get(i).getTitle().trim() + "." + listData.get(i).getFileFormat().trim());
            }

            // This runs after the file scan, so an mp4 is always shown as done, even if a partial
            // local copy had set it to paused.
            if (listData.get(i).getFileFormat().trim().endsWith("mp4")) {
                listData.get(i).setDownType(3);
            }
        }

        // Returns the same listData field it changed, not a new list.
        return listData;
    }

    /**
     * 接收下载状态广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The name extra identifies the rows to update. A missing progress extra reads as 0.
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + name + "----" + action);

            if (action.equals("bc_down")) {
                //下载中
                int progress = intent.getIntExtra("progress", 0);
                // State 4 means downloading. It is the state in which a tap on the download button
                // sends the pause command.
                dealBackList(name, 4, progress);
            } else if (action.equals("bc_down_suc")) {
                //下载完成
                dealBackList(name, 3, 0);
            } else if (action.equals("bc_down_pause")) {
                //暂停
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 2, progress);
            }
        }
    };

    /**
     * 单独处理广播返回的数据
     */
    private List<ElDataEntity> dealBackList(String name, int type, int progress) {
        LogUtils.getInstance().d("name--------listData.size();------" + listData.size());
        for (int i = 0; i < listData.size(); i++) {
            // Rows are matched by filename, so every row with that name gets the same state and
            // progress. The adapter is redrawn once for each match.
            if (name.equals(listData.get(i).getFilename())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(type);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    //修改对应资料的兑换状态
    private List<ElDataEntity> dealScoreState(String elId, String state) {
        LogUtils.getInstance().d("name--------listData.size();------" + listData.size());
        for (int i = 0; i < listData.size(); i++) {
            // The row is matched by the item id returned in the exchange response.
            if (elId.equals(listData.get(i).getId())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setScoreTradeState(state);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    private void getNetData(boolean isRefresh) {
        // A refresh restarts at page 1 and, when an activity is attached, takes its current
        // keyword, replacing any earlier value of re_tag.
        if (isRefresh) {
            pageNum = 1;
            if (activity != null) {
                re_tag = activity.getKeyStr();
            }
        }
        if (mPresenter != null)
            //搜索资料列表
            mPresenter.getData(148, pageNum, pageSize, projectId, "", "", re_tag);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initData and closes any open exchange dialog before the
        // view is destroyed.
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        DialogUtils.dismissDialog(dialog);
        super.onDestroyView();
    }

    /**
     * The given keyword is stored, but getNetData(true) replaces it with the activity's keyword
     * whenever an activity is attached.
     */
    public void onRefreshTag(String str) {
        re_tag = str;
        getNetData(true);
    }
}
