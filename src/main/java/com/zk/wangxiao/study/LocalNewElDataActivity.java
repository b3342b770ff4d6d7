/*
 * Shows the files of one chosen project and child category, pages through them from the server,
 * and marks each row as not downloaded, paused (2), complete (3) or downloading (4). initData
 * first requests the category tree (api 156). Its response checks the first project and the first
 * child of each project, puts the first project's first child id in twoValue and then requests
 * page 1 of files (api 151). Each page is merged into listData and matched by name and size
 * against files in the local storage folder. Row button taps start or control DownloadService, and
 * the local broadcasts handled by receiver update the same listData entries until onDestroy
 * unregisters it.
 */
package com.zk.wangxiao.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.ElDataMySAdapter;
import com.zk.wangxiao.my.adapter.ElDataMyTopAdapter;
import com.zk.wangxiao.study.adapter.ElDataAdapter;
import com.zk.wangxiao.study.bean.ElDataAddressBean;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.study.bean.ElDataTreeBean;
import com.zk.wangxiao.study.bean.ElDataTypeBean;
import com.zk.wangxiao.study.bean.OpenElDataBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.study.view.ElLocalNewCheckPop;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter answers through onResponse and onError with the same integer api codes passed to
 * mPresenter.getData, so 150, 151 and 156 must match on both sides.
 */
public class LocalNewElDataActivity extends BaseActivity<NetPresenter, StudyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_rl)
    RelativeLayout oneRl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_rl)
    RelativeLayout twoRl;
    @BindView(R.id.file_add_tv)
    TextView fileAddTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;


    private ElDataAdapter adapter;
    /**
     * Single backing list for the file rows; dealList and dealBackList change its entries in place
     * and hand this same list to the adapter, so page appends and broadcast updates both land
     * here.
     */
    private List<ElDataEntity> listData = new ArrayList<>();
    private String re_studentId = "";
    //全部项目
    private List<ElDataTreeBean.DataDTO> projectData = new ArrayList<>();
    private List<ElDataTreeBean.DataDTO.ChildrenDTO> projectChildrenDTO = new ArrayList<>();
    private List<ElDataTypeBean.DataDTO> typeDTO = new ArrayList<>();
    private ElLocalNewCheckPop elCheckPop;
    //筛选id
    private String oneValue = "";

    /**
     * Id of the checked child category and the only filter sent with each file request, so every
     * change to it is followed by a reload of page 1.
     */
    private String twoValue = "";
    private String threeValue = "";
    /**
     * Page number for api 151, starting at 1; load-more raises it before requesting, and onError
     * lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private ElDataMyTopAdapter topAdapter;
    private ElDataMySAdapter belAdapter;

    /**
     * The json argument is stored under the "studentId" extra, which initData reads back into
     * re_studentId.
     */
    public static void actionStart(Context context, String json) {
        Intent intent = new Intent(context, LocalNewElDataActivity.class);
        intent.putExtra("studentId", json);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("已下资料");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElDataAdapter(this);
        rv.setAdapter(adapter);

        // Both filter rows scroll horizontally: rv1 shows the projects, and rv2 shows the children
        // of the checked project.
        rv1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        topAdapter = new ElDataMyTopAdapter(this);
        belAdapter = new ElDataMySAdapter(this);
        rv1.setAdapter(topAdapter);
        rv2.setAdapter(belAdapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("studentId");
        }
        // The category tree is requested first; the file list is requested only from its response,
        // once twoValue holds the first child id.
        mPresenter.getData(156);
        elCheckPop = new ElLocalNewCheckPop(this, selectLl);
        // Accepts the three actions handled by receiver, which maps them to down types 4, 3 and 2;
        // the registration is removed in onDestroy.
        IntentFilter filter = new IntentFilter("bc_down");
        filter.addAction("bc_down");
        filter.addAction("bc_down_suc");
        filter.addAction("bc_down_pause");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        fileAddTv.setText("文件存储位置：" + AppUtils.getInstance().getKJPath());
    }

    @Override
    protected void initListener() {
        // The row button acts on the entity's down type: 0 to 2 start a download with action
        // "0x01", first fetching the address through api 150 when the entity has no URL; 3 opens
        // the finished file; 4 sends action "0x02" to the service.
        adapter.setDownBtnCtrlClickListener((position, entity) -> {
            Intent intent = new Intent(LocalNewElDataActivity.this, DownloadService.class);
            intent.putExtra("url", entity.getFileUrl());
            intent.putExtra("id", entity.getId());
            intent.putExtra("name", entity.getFilename());
            switch (entity.getDownType()) {
                case 0:
                case 1:
                case 2:
                    if (entity.getFileUrl() == null) {
                        mPresenter.getData(150, entity.getId());
                    } else {
                        intent.setAction("0x01");
                        startService(intent);
                    }
                    break;
                case 3:
                    // mp4 entries play from their remote URL in the video activity; other formats
                    // are opened from the local storage folder by file name, the same name
                    // dealList matches on.
                    if (entity.getFileFormat().trim().endsWith("mp4")) {
                        QPVideoActivity.actionStart(LocalNewElDataActivity.this, entity.getFileUrl().trim());
                    } else {
                        FileOperationUtils.openFile(LocalNewElDataActivity.this, AppUtils.getInstance().getKJPath() + "/" + entity.getFilename());
                    }
                    break;
                case 4:
                    intent.setAction("0x02");
                    startService(intent);
                    break;
            }
        });
        // The page is raised before the request; if the request fails, onError lowers it again so
        // the next load-more retries the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum += 1;
            getNetData(2);
        });
        // Selecting a project rechecks the top row, makes its first child the active filter and
        // reloads page 1, clearing the list first so old rows disappear at once. The project must
        // have at least one child, since get(0) is read.
        topAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ElDataTreeBean.DataDTO data = (ElDataTreeBean.DataDTO) adapter1.getData().get(position);
            topAdapter.setList(dealData(data.getId(), (List<ElDataTreeBean.DataDTO>) adapter1.getData()));
            oneValue = data.getId();

            twoValue = data.getChildren().get(0).getId();
            belAdapter.setNewInstance(dealDataChildren(twoValue, data.getChildren()));
            pageNum = 1;
            listData.clear();
            adapter.notifyDataSetChanged();
            getNetData(2);
        });
        // Selecting a child changes only twoValue; the checked project stays as it is and page 1
        // is reloaded.
        belAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ElDataTreeBean.DataDTO.ChildrenDTO data = (ElDataTreeBean.DataDTO.ChildrenDTO) adapter1.getData().get(position);
            belAdapter.setList(dealDataChildren(data.getId(), (List<ElDataTreeBean.DataDTO.ChildrenDTO>) adapter1.getData()));
            twoValue = data.getId();
            pageNum = 1;
            listData.clear();
            adapter.notifyDataSetChanged();
            getNetData(2);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] response) {
        switch (whichApi) {
            // Marking the first child of every project means a later project switch shows a child
            // already checked. getNetData(1) runs even when the tree is null or empty, and then
            // twoValue keeps its previous value.
            case 156:
                ElDataTreeBean elDataTreeBean = (ElDataTreeBean) response[0];
                projectData = elDataTreeBean.getData();
                if (projectData != null && projectData.size() > 0) {
                    projectData.get(0).setIsCheck("1");
                    for (int i1 = 0; i1 < projectData.size(); i1++) {
                        List<ElDataTreeBean.DataDTO.ChildrenDTO> childrenDTOList = projectData.get(i1).getChildren();
                        if (childrenDTOList != null && childrenDTOList.size() > 0) {
                            childrenDTOList.get(0).setIsCheck("1");
                            if (i1 == 0) {
                                twoValue = childrenDTOList.get(0).getId();
                            }
                        }
                        projectData.get(i1).setChildren(childrenDTOList);
                    }
                    topAdapter.setNewInstance(projectData);
                    belAdapter.setNewInstance(projectData.get(0).getChildren());
                }
                getNetData(1);
                break;
            // Answer to the address lookup for an entity without a URL; it starts the same "0x01"
            // download as the row click, with the returned URL, id and name.
            case 150:
                ElDataAddressBean fileAddBean = (ElDataAddressBean) response[0];
                if ("200".equals(fileAddBean.getCode())) {
                    if (fileAddBean.getData() != null) {
                        Intent intent = new Intent(LocalNewElDataActivity.this, DownloadService.class);
                        intent.putExtra("url", fileAddBean.getData().getFileUrl());
                        intent.putExtra("id", fileAddBean.getData().getId());
                        intent.putExtra("name", fileAddBean.getData().getFilename());
                        intent.setAction("0x01");
                        startService(intent);
                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;
            case 151:
                OpenElDataBean elDataBean = (OpenElDataBean) response[0];
                if (elDataBean.getCode().equals("200")) {
                    if (elDataBean.getData() != null) {
                        // On page 1 the old rows are dropped before the new page is appended;
                        // later pages append to what is already held.
                        if (pageNum == 1) {
                            listData.clear();
                            adapter.setNewInstance(null);
                        }
                        listData.addAll(elDataBean.getData().getData());
                        // Page 1 replaces the adapter data; an empty first page also ends
                        // load-more and shows the empty view. The filter bar is hidden only when
                        // both oneValue and twoValue are empty.
                        if (pageNum == 1) {
                            adapter.setNewInstance(dealList());
                            if (elDataBean.getData().getData().size() == 0) {
                                if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                                    selectLl.setVisibility(View.GONE);
                                }
                                adapter.getLoadMoreModule().loadMoreEnd();
                                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                            }
                        } else {
                            // On later pages an empty result ends paging; otherwise dealList
                            // re-marks the whole accumulated list, earlier pages included, against
                            // the local files.
                            if (elDataBean.getData().getData().size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                                adapter.setList(dealList());
                            }
                        }
                    } else {
                        // A missing data body is treated as the end of the list, and on page 1 the
                        // empty view is shown as well.
                        if (pageNum == 1) {
                            if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                                selectLl.setVisibility(View.GONE);
                            }
                            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(LocalNewElDataActivity.this, R.drawable.empty, "暂无资料~"));
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // A code other than "200" is handled like a missing body: paging ends and page
                    // 1 shows the empty view.
                    if (pageNum == 1) {
                        if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                            selectLl.setVisibility(View.GONE);
                        }
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(LocalNewElDataActivity.this, R.drawable.empty, "暂无资料~"));
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // Only failures of the file list request are handled; errors from other api codes produce
        // no change here.
        switch (whichApi) {
            case 151:
                showLongToast(msg);
                // The empty view is set whatever page failed. A failed later page restores the
                // page number and marks load-more as failed.
                if (adapter != null) {
                    if (pageNum > 1) {
                        pageNum -= 1;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(LocalNewElDataActivity.this, R.drawable.empty, "暂无资料~"));
                }
                break;
        }
    }

    //设置显示隐藏 下载配置
    private List<ElDataEntity> dealList() {
        // Each local file is matched to list entries by exact file name. Equal sizes mean complete
        // (3); otherwise the size ratio gives a percent and the entry becomes paused (2) with that
        // progress, or complete if the percent exceeds 100. Example: 512 of 2048 bytes gives (512
        // / 2048) * 100 = 25, so type 2 at 25.
        List<FileBean> fileBeans = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());//获取文件
        if (fileBeans != null && fileBeans.size() > 0) {
            for (int i = 0; i < fileBeans.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (fileBeans.get(i).getName().equals(listData.get(j).getFilename())) {//本地有资料
                        if (listData.get(j).getFileSize() == fileBeans.get(i).getSize()) {//已下载完
                            listData.get(j).setDownType(3);
                        } else {
                            // Division in double keeps the fraction, which int division would
                            // truncate to 0. If the listed size is 0 and the local size is not,
                            // the ratio is infinite, the cast gives Integer.MAX_VALUE and the
                            // entry counts as complete.
                            int progress = (int) (((double) fileBeans.get(i).getSize() / (double) listData.get(j).getFileSize()) * 100);
                            if (progress > 100) {
                                listData.get(j).setDownType(3);
                            } else {
                                listData.get(j).setDownType(2);//暂停
                                listData.get(j).setProgress(progress);
                            }
                        }
                    }
                }
            }
        }
        // Runs after the size matching, so mp4 entries always end as complete (3) whatever their
        // local state; titles are trimmed in place.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setTitle(listData.get(i).getTitle().trim());
            if (listData.get(i).getFileFormat().trim().endsWith("mp4")) {
                listData.get(i).setDownType(3);
            }
        }
        return listData;
    }

    /**
     * Checks each entry whose id equals str and unchecks the rest, changing and returning the
     * adapter's own list rather than a copy.
     */
    private List<ElDataTreeBean.DataDTO> dealData(String str, List<ElDataTreeBean.DataDTO> listData) {
        for (int i = 0; i < listData.size(); i++) {
            if (str.equals(listData.get(i).getId())) {
                listData.get(i).setIsCheck("1");
            } else {
                listData.get(i).setIsCheck("0");
            }
        }
        return listData;
    }

    /**
     * Same single-choice marking as dealData, applied to the child categories shown in rv2.
     */
    private List<ElDataTreeBean.DataDTO.ChildrenDTO> dealDataChildren(String str, List<ElDataTreeBean.DataDTO.ChildrenDTO> listData) {
        for (int i = 0; i < listData.size(); i++) {
            if (str.equals(listData.get(i).getId())) {
                listData.get(i).setIsCheck("1");
            } else {
                listData.get(i).setIsCheck("0");
            }
        }
        return listData;
    }

    // 接收下载服务的进度、完成、暂停广播并刷新列表状态
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + name + "----" + action);
            // Entries are found by file name, so the "name" extra must equal getFilename().
            // In-progress events give type 4 with their progress, completion gives 3 with progress
            // 0, and pause gives 2 with its progress.
            if (action.equals("bc_down")) {//下载中
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 4, progress);
            } else if (action.equals("bc_down_suc")) {
                dealBackList(name, 3, 0);
            } else if (action.equals("bc_down_pause")) {//暂停
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 2, progress);
            }
        }
    };

    /**
     * Updates every entry with that file name, not only the first, and refreshes the whole adapter
     * for each match; receiver ignores the returned list.
     */
    private List<ElDataEntity> dealBackList(String name, int type, int progress) {
        for (int i = 0; i < listData.size(); i++) {
            if (name.equals(listData.get(i).getFilename())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(type);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    /**
     * Type 1 restarts from page 1; any other type sends the current pageNum, which callers set
     * beforehand. Only twoValue goes with the request as a filter.
     */
    private void getNetData(int type) {
        if (type == 1) {
            pageNum = 1;
        }
        mPresenter.getData(151, pageNum, pageSize, twoValue);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, after which no more broadcasts from the download
        // service reach this screen.
        if (receiver != null) {
            //将这个监听者移除
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_el_data_new;
    }


}
