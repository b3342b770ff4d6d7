/*
 * Shows a paged list of downloadable electronic study materials for the project id stored under
 * "classify_id", with two filters (subject and material type) that each reset paging and reload.
 * initData fires the type, subject and first-page requests, and onResponse dispatches on the api
 * number to fill the three adapters and merge each page into listData. dealList marks each row
 * with its local file state before it is shown. Download taps request a file address and start
 * DownloadService, pause a running download, or open the finished file, and a local broadcast
 * receiver feeds progress back into listData by file name. Every reload goes through getNetData
 * using the shared pageNum, oneValue and twoValue.
 */
package com.zk.wangxiao.study;

import android.app.Dialog;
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

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.study.adapter.ElDataCheckNewAdapter;
import com.zk.wangxiao.study.adapter.ElDataCheckTypeNewAdapter;
import com.zk.wangxiao.study.adapter.ElDataNewAdapter;
import com.zk.wangxiao.study.bean.ElDataAddressBean;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.study.bean.ElDataPointsBean;
import com.zk.wangxiao.study.bean.ElDataTypeBean;
import com.zk.wangxiao.study.bean.OpenElDataBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.study.view.ElCheckPop;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//开放-电子资料
public class OpenElDataActivity extends BaseActivity<NetPresenter, StudyModel> {

    /**
     * The type extra is read into re_type; passing "1" makes back navigation jump to MainActivity
     * instead of just finishing.
     */
    public static void actionStart(Context context,String type){
        Intent intent = new Intent(context, OpenElDataActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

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

    /**
     * Main list adapter; dealList hands it listData itself, so the filter handlers clear listData
     * and then notify to empty the shown rows.
     */
    private ElDataNewAdapter adapter;
    /**
     * Holds every loaded page; emptied when page 1 arrives or a filter changes, and updated in
     * place by download broadcasts and point exchanges.
     */
    private List<ElDataEntity> listData = new ArrayList<>();
    /**
     * Subject options, with a leading "全部" entry added once the list request answers; also handed
     * to the popup filter.
     */
    private List<ScreenBean.DataDTO> screenData = new ArrayList<>();
    /**
     * Material type options with the same leading "全部" entry; shared by the horizontal type row
     * and the popup.
     */
    private List<ElDataTypeBean.DataDTO> typeDTO = new ArrayList<>();

    private String projectId = "";
    /**
     * 1-based page sent with each list request; load-more increments it first and onError undoes
     * that on failure.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Dialog dialog;
    /**
     * Copied from the type extra; only "1" changes back behaviour.
     */
    private String re_type = "";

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
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("资料下载");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElDataNewAdapter(this);
        rv.setAdapter(adapter);

        rv1.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        rv2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ElDataCheckTypeNewAdapter(this);
        checkAdapter = new ElDataCheckNewAdapter(this);
        // rv1 carries the subject filter (checkAdapter) and rv2 the type filter (typeAdapter),
        // both as horizontal rows.
        rv1.setAdapter(checkAdapter);
        rv2.setAdapter(typeAdapter);
        // Label of the current project, read from the same store that later supplies projectId.
        projectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            // Null when the extra is absent; later checks use "1".equals(re_type), which treats
            // null as anything but 1.
            re_type = getIntent().getStringExtra("type");
        }
        projectId = MMKVUtils.getInstance().getString("classify_id");
        // Type list, subject list and the first page are requested separately; each answer comes
        // back through onResponse under its own api number.
        mPresenter.getData(149,projectId);//获取资料类型
        mPresenter.getData(28,projectId);//获取学科列表
        //获取电子资料列表
        getNetData();
        // Popup anchored to the filter bar; both filter labels open it in onBindClick.
        elCheckPop = new ElCheckPop(this,selectLl);
        // Receives the download service's progress, completion and pause broadcasts; registered
        // here and removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter("bc_down");
        intentFilter.addAction("bc_down");
        intentFilter.addAction("bc_down_suc");
        intentFilter.addAction("bc_down_pause");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        fileAddTv.setText("文件存储位置："+AppUtils.getInstance().getKJPath());
    }

    @Override
    protected void initListener() {
        // Picking a subject checks only the entries with that name, stores its id as the subject
        // filter and restarts at page 1, clearing the rows first so old results vanish before the
        // new page arrives.
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScreenBean.DataDTO dto = (ScreenBean.DataDTO) adapter.getData().get(position);
            checkAdapter.setList(dealData(dto.getName(),(List<ScreenBean.DataDTO>) adapter.getData()));
            oneValue = dto.getId();
            pageNum = 1;
            listData.clear();
            OpenElDataActivity.this.adapter.notifyDataSetChanged();
            getNetData();
        });
        // Same flow for the type row, storing the id as the type filter.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ElDataTypeBean.DataDTO dto = (ElDataTypeBean.DataDTO) adapter.getData().get(position);
            typeAdapter.setList(dealTypeData(dto.getName(),(List<ElDataTypeBean.DataDTO>) adapter.getData()));
            twoValue = dto.getId();
            pageNum = 1;
            listData.clear();
            OpenElDataActivity.this.adapter.notifyDataSetChanged();
            getNetData();
        });

        // Download taps need a logged-in user; checkLoginAndJump returning true ends the handling
        // here.
        adapter.setDownBtnCtrlClickListener((pos, entity) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(this)){
                return;
            }
            // This intent, built from the row's own url, is sent only in the pause case; starting
            // a download goes through the address request instead.
            Intent intent = new Intent(OpenElDataActivity.this, DownloadService.class);
            intent.putExtra("url",entity.getFileUrl());
            intent.putExtra("id",entity.getId());
            intent.putExtra("name",entity.getFilename());
            // downType as this class uses it: 4 downloading, 3 complete on disk or any mp4, 2
            // partly on disk or paused. States 0, 1 and 2 all ask the server for a download
            // address, answered under 150.
            switch (entity.getDownType()){
                case 0:
                case 1:
                case 2:
                    mPresenter.getData(150,entity.getId());
                    break;
                case 4:
                    //下载中，点击暂停
                    intent.setAction("0x02");
                    OpenElDataActivity.this.startService(intent);
                    break;
                case 3:
                    // mp4 items are played from their remote url, never opened from disk; other
                    // formats open from the storage folder by file name, the same name dealList
                    // matches against.
                    if (entity.getFileFormat().trim().endsWith("mp4")){
                        QPVideoActivity.actionStart(OpenElDataActivity.this,entity.getFileUrl().trim());
                    }else {
                        FileOperationUtils.openFile(OpenElDataActivity.this, AppUtils.getInstance().getKJPath()+"/"+entity.getFilename());
                    }
                    break;
            }
        });

        // Only the exchange button is registered as a clickable child; its tap opens the point
        // exchange dialog with the row's score price.
        adapter.addChildClickViewIds(R.id.duihuan_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ElDataEntity entity = (ElDataEntity) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.duihuan_tv:
                    showExchangeDialog(entity.getScoreTrade()+"",entity.getId());
                    break;
            }
        });

        // 触发加载更多时
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request; onError rolls it back on failure so a retry
            // asks for the same page.
            pageNum++;
            getNetData();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 148:
                // A page of materials: code 200 with data is appended to listData; anything else
                // ends paging, with an empty view on page 1.
                OpenElDataBean openElDataBean = (OpenElDataBean) t[0];
                if (openElDataBean.getCode().equals("200") && openElDataBean.getData()!=null) {
                    if (pageNum==1) {
                        listData.clear();
                    }
                    listData.addAll(openElDataBean.getData().getData());
                    if (pageNum == 1) {
                        // The adapter is reset and handed dealList's annotated listData; an empty
                        // first page also ends paging and shows the empty view.
                        adapter.setNewInstance(null);
                        adapter.setNewInstance(dealList());
                        if (openElDataBean.getData().getData().size() == 0) {
                            // The filter bar is hidden only when no filter is active, so a
                            // filtered search that returns nothing still lets the user change
                            // filters.
                            if (TextUtils.isEmpty(oneValue)&&TextUtils.isEmpty(twoValue)){
                                selectLl.setVisibility(View.GONE);//隐藏筛选
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                        }
                    } else {
                        // For later pages an empty result ends paging; otherwise dealList re-marks
                        // the whole accumulated list, earlier pages included, before it is set
                        // again.
                        if (openElDataBean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.setList(dealList());
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        if (TextUtils.isEmpty(oneValue)&&TextUtils.isEmpty(twoValue)){
                            selectLl.setVisibility(View.GONE);//隐藏筛选
                        }
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                break;

            case 150:
                // Address reply for a download tap: the service is started with the url, id and
                // name the server returned, not those of the tapped row.
                ElDataAddressBean elDataAddressBean = (ElDataAddressBean) t[0];
                if ("200".equals(elDataAddressBean.getCode())){
                    if (elDataAddressBean.getData()!=null){
                        Intent intent = new Intent(OpenElDataActivity.this, DownloadService.class);
                        intent.putExtra("url",elDataAddressBean.getData().getFileUrl());
                        intent.putExtra("id",elDataAddressBean.getData().getId());
                        intent.putExtra("name",elDataAddressBean.getData().getFilename());
                        intent.setAction("0x01");
                        OpenElDataActivity.this.startService(intent);
                    }else {
                        showLongToast("下载地址为空！");
                    }
                }else {
                    showLongToast("下载地址为空！");
                }
                break;

            case 149:
                ElDataTypeBean elDataTypeBean = (ElDataTypeBean) t[0];
                // On a non-200 reply typeDTO keeps its current contents, and "全部" is still put in
                // front.
                if ("200".equals(elDataTypeBean.getCode())){
                    typeDTO = elDataTypeBean.getData();
                }
                // The "全部" entry has an empty id, so choosing it sends an empty type filter; it
                // starts out checked.
                ElDataTypeBean.DataDTO typeDto = new ElDataTypeBean.DataDTO();
                typeDto.setName("全部");
                typeDto.setId("");
                typeDto.setIsCheck("1");
                typeDTO.add(0,typeDto);
                typeAdapter.setNewInstance(typeDTO);
                break;

            case 28:
                ScreenBean screenBean = (ScreenBean) t[0];
                // A non-200 reply leaves only the "全部" entry after the insert below.
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                } else {
                    screenData = new ArrayList<>();
                }
                ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                dto.setName("全部");
                dto.setId("");
                dto.setIsCheck("1");
                screenData.add(0,dto);
                checkAdapter.setNewInstance(screenData);
                break;
            case 180:
                ElDataPointsBean elDataPointsBean = (ElDataPointsBean) t[0];
                // A successful exchange sets the trade state of the row with the id echoed in the
                // reply to "1".
                if ("200".equals(elDataPointsBean.getCode())){
                    dealScoreState(elDataPointsBean.getData().getId(),"1");
                }else {
                    showLongToast(elDataPointsBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // List failures on page 1 show the message and end paging with the empty view; on later
        // pages the page number is rolled back and load-more shows its failure state so it can be
        // retried.
        if (148==whichApi){
            if (pageNum==1){
                showLongToast(errorMsg);
                if (adapter!=null){
                    if (TextUtils.isEmpty(oneValue)&&TextUtils.isEmpty(twoValue)){
                        selectLl.setVisibility(View.GONE);//隐藏筛选
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                }
            } else if (adapter!=null){
                pageNum--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
        // Exchange failures are only reported as a toast.
        if (whichApi==180){
            showLongToast(errorMsg);
        }
    }

    /**
     * The dialog is kept so onDestroy can dismiss it; confirming requests the exchange for this
     * material id.
     */
    private void showExchangeDialog(String totalPoints,String id){
        dialog = DialogUtils.showPointExchangeGoods(this,totalPoints, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                mPresenter.getData(180,id);
            }

            @Override
            public void cancel() {

            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_el_data_new;
    }



    //判断文件的存储情况
    private List<ElDataEntity> dealList(){
        // Matches each file in the storage folder with every listData entry by file name. Equal
        // size marks it complete (3); otherwise progress is local over remote size in percent,
        // e.g. 512 of 1024 bytes gives 50 and state 2, while a local file larger than the remote
        // size (over 100) counts as complete.
        List<FileBean> fileList =  FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        if (fileList!=null&&fileList.size()>0){
            for (int i = 0; i < fileList.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (fileList.get(i).getName().equals(listData.get(j).getFilename())){
                        if (listData.get(j).getFileSize()==fileList.get(i).getSize()){
                            listData.get(j).setDownType(3);
                        }else {
                            int progress = (int) ((double)fileList.get(i).getSize()
                                    /(double)listData.get(j).getFileSize()*100.0F);
                            if (progress>100){
                                listData.get(j).setDownType(3);
                            }else {
                                listData.get(j).setDownType(2);
                                listData.get(j).setProgress(progress);
                            }
                        }
                    }
                }
            }

        }
        // Titles gain the file extension when it is missing, e.g. "Notes" with format "pdf"
        // becomes "Notes.pdf", while "Notes.pdf" stays as it is.
        for (int i = 0; i < listData.size(); i++) {
            if (!listData.get(i).getTitle().trim().endsWith("."+listData.get(i).getFileFormat().trim())){
                listData.get(i).setTitle(listData.get(i).getTitle().trim()+"."+listData.get(i).getFileFormat().trim());
            }
            // mp4 items are forced to state 3 whatever is on disk, so their button plays them.
            if (listData.get(i).getFileFormat().trim().endsWith("mp4")){
                listData.get(i).setDownType(3);
            }
        }
        // Returns listData itself, not a copy, so the adapter and this class share one list.
        return listData;
    }

    //标记选中的筛选项
    private List<ScreenBean.DataDTO> dealData(String re_str,List<ScreenBean.DataDTO> data){
        // Checks ("1") every entry whose name equals the chosen one and unchecks ("0") all others,
        // so entries sharing a name would all be checked; the same list is returned for setList.
        for (int i = 0; i < data.size(); i++) {
            if (re_str.equals(data.get(i).getName())){
                data.get(i).setIsCheck("1");
            }else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    //标记选中的资料类型
    private List<ElDataTypeBean.DataDTO> dealTypeData(String re_str,List<ElDataTypeBean.DataDTO> data){
        // Same marking as dealData, for material type entries.
        for (int i = 0; i < data.size(); i++) {
            if (re_str.equals(data.get(i).getName())){
                data.get(i).setIsCheck("1");
            }else {
                data.get(i).setIsCheck("0");
            }
        }
        return data;
    }

    /**
     * Applies a broadcast's state and progress to every row whose file name matches, refreshing
     * the list once per match; names with no matching row change nothing.
     */
    private List<ElDataEntity> dealBackList(String name,int downType,int progress){
        LogUtils.getInstance().d("name--------listData.size();------"+listData.size());
        for (int j = 0; j < listData.size(); j++) {
            if (name.equals(listData.get(j).getFilename()) ){
                LogUtils.getInstance().d("name--------------"+j);
                listData.get(j).setProgress(progress);
                listData.get(j).setDownType(downType);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    /**
     * Sets the trade state on every row with the given id; unknown ids change nothing.
     */
    private List<ElDataEntity> dealScoreState(String id,String state){
        LogUtils.getInstance().d("name--------listData.size();------"+listData.size());
        for (int j = 0; j < listData.size(); j++) {
            if (id.equals(listData.get(j).getId()) ){
                LogUtils.getInstance().d("name--------------"+j);
                listData.get(j).setScoreTradeState(state);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    private ElCheckPop elCheckPop;
    /**
     * An empty string means no filter; both values are sent unchanged in every list request.
     */
    private String oneValue = "";//一级分类筛选
    private String twoValue = "";//资料类型筛选
    /**
     * Both filter bars open the same popup in a different mode (1 with subjects, 2 with types) and
     * turn their arrow up. Picking an option sets the label, stores its id and reloads from page
     * 1.
     */
    @OnClick({R.id.one_rl, R.id.tt_back_iv, R.id.two_rl})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.one_rl:
                iv1.setImageResource(R.drawable.ic_sj_up);
                elCheckPop.show(selectLl, 1,
                        oneTv.getText().toString(), screenData, null, (type, name, id) -> {
                            oneTv.setText(name);
                            oneValue = id;
                            pageNum = 1;
                            listData.clear();
                            adapter.notifyDataSetChanged();
                            getNetData();
                        });
                break;
            case R.id.two_rl:
                iv2.setImageResource(R.drawable.ic_sj_up);
                elCheckPop.show(selectLl, 2,
                        twoTv.getText().toString(), null, typeDTO, (type, name, id) -> {
                            twoTv.setText(name);
                            twoValue = id;
                            pageNum = 1;
                            listData.clear();
                            adapter.notifyDataSetChanged();
                            getNetData();
                        });
                break;
            // Same rule as onBackPressed, for the title bar's back icon.
            case R.id.tt_back_iv:
                if ("1".equals(re_type)){
                    ActivityUtils.jumpToActivity(this,MainActivity.class,null);
                }else {
                    finish();
                }
                break;
        }
    }

    private ElDataCheckNewAdapter checkAdapter;
    private ElDataCheckTypeNewAdapter typeAdapter;
    //获取电子资料列表
    private void getNetData() {
        // Sends the current page, page size, project and both filter ids; the last argument is
        // always empty.
        mPresenter.getData(148,pageNum,pageSize,projectId,oneValue,twoValue,"");
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in initData and dismisses any open exchange dialog
        // before the activity is torn down.
        if (receiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        DialogUtils.dismissDialog(dialog);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When opened with type "1", back goes to MainActivity instead of leaving this screen.
        if ("1".equals(re_type)){
            ActivityUtils.jumpToActivity(this,MainActivity.class,null);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Maps download broadcasts onto rows by the name extra: bc_down to state 4 with progress,
     * bc_down_suc to 3, and bc_down_pause to 2 with the reported progress; progress is 0 when the
     * extra is absent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----"+name+"----"+action);
            if (action.equals("bc_down")) {
                //显示下载进度等
                int progress = intent.getIntExtra("progress",0);
                dealBackList(name,4,progress);
            }else if (action.equals("bc_down_suc")){
                dealBackList(name,3,0);
            }else if (action.equals("bc_down_pause")){
                int progress = intent.getIntExtra("progress",0);
                dealBackList(name,2,progress);
            }
        }
    };

}
