/*
 * Lists downloadable study materials for a student and tracks the download state of each one.
 * initData fetches the ElDataTypeBean list (request 114), the ScreenBean list (request 103) and
 * the material list (request 113). onResponse keeps the first two as filter choices and turns the
 * third into adapter items after dealList compares them with files already in the local download
 * folder. An item's button either requests a download address (150), opens or plays the item, or
 * sends a stop intent to DownloadService. Progress comes back as local broadcasts, which
 * dealBackList applies by filename; the receiver is registered in initData and unregistered in
 * onDestroy.
 */
package com.zk.wangxiao.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.study.adapter.ElDataAdapter;
import com.zk.wangxiao.study.bean.ElDataAddressBean;
import com.zk.wangxiao.study.bean.ElDataBean;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.study.bean.ElDataTypeBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.study.view.ElCheckPop;

import java.util.ArrayList;
import java.util.List;

public class ElDataActivity extends BaseActivity<NetPresenter, StudyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.file_add_tv)
    TextView fileAddTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_rl)
    RelativeLayout oneRl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_rl)
    RelativeLayout twoRl;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;

    private ElDataAdapter adapter;
    private ElCheckPop elCheckPop;
    /**
     * Entries from the latest 113 response. The adapter is given this same list object, so the
     * in-place edits made by dealList and dealBackList are what it displays.
     */
    private List<ElDataEntity> listData = new ArrayList<>();
    private String re_studentId = "";
    /**
     * Subject choices for the first filter popup. After a 103 response, index 0 holds a "全部科目"
     * entry with an empty id.
     */
    private List<ScreenBean.DataDTO> screenData = new ArrayList<>();
    private List<ElDataTypeBean.DataDTO> typeDTO = new ArrayList<>();

    //改变监听 完成
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + name + "----" + action);
            // Maps each broadcast to a state for the entry with the same filename. Progress sets
            // state 4, success sets state 3 with progress 0, and pause sets state 2 and keeps the
            // reported progress. A missing progress extra reads as 0.
            if (action.equals("bc_down")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 4, progress);
            } else if (action.equals("bc_down_suc")) {
                dealBackList(name, 3, 0);
            } else if (action.equals("bc_down_pause")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(name, 2, progress);
            }
        }
    };

    public static void actionStart(Context context, String studentId) {
        Intent intent = new Intent(context, ElDataActivity.class);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_el_data;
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
        ttTitleTv.setText("配套资料");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElDataAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("studentId");
        }

        // The filter lists are fetched only here, while getNetData refetches the material list
        // whenever a filter changes.
        mPresenter.getData(114, re_studentId);
        mPresenter.getData(103, re_studentId);
        getNetData();
        elCheckPop = new ElCheckPop(this, selectLl);

        IntentFilter intentFilter = new IntentFilter("bc_down");
        intentFilter.addAction("bc_down");
        intentFilter.addAction("bc_down_suc");
        intentFilter.addAction("bc_down_pause");
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        fileAddTv.setText("文件存储位置：" + AppUtils.getInstance().getKJPath());
    }

    @Override
    protected void initListener() {
        // When a popup closes, both arrows revert to the down icon. Each filter is shown active
        // (enabled text, c_blue_f0 tint) only when its value is non-empty; otherwise it is shown
        // inactive (disabled text, c_9a_b1 tint).
        elCheckPop.setOnDismissListener(() -> {
            iv1.setImageResource(R.drawable.ic_sj_down);
            iv2.setImageResource(R.drawable.ic_sj_down);

            if (TextUtils.isEmpty(oneValue)) {
                oneTv.setEnabled(false);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_9a_b1)));
            } else {
                oneTv.setEnabled(true);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_blue_f0)));
            }
            if (TextUtils.isEmpty(twoValue)) {
                twoTv.setEnabled(false);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_9a_b1)));
            } else {
                twoTv.setEnabled(true);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_blue_f0)));
            }
        });
        adapter.setDownBtnCtrlClickListener((position, entity) -> {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("url", entity.getFileUrl());
            intent.putExtra("id", entity.getId());
            intent.putExtra("name", entity.getFilename());

            int downType = entity.getDownType();
            // States 0, 1 and 2 do not start the download here. They ask for the address with
            // request 150, and the service is started only when that response arrives.
            if (downType == 0 || downType == 1 || downType == 2) {
                //获取地址
                mPresenter.getData(150, entity.getId());
            } else if (downType == 3) {

                // mp4 items are played from their remote URL rather than from the download folder.
                // dealList puts every mp4 in state 3, so this is the path they take.
                if (entity.getFileFormat().trim().endsWith("mp4")) {
                    QPVideoActivity.actionStart(this, entity.getFileUrl().trim());
                } else {
                    //打开文件
                    FileOperationUtils.openFile(this, AppUtils.getInstance().getKJPath() + "/" + entity.getFilename());
                }
            } else if (downType == 4) {
                //停止
                intent.setAction("0x02");
                // The intent built above is sent only in this branch, with action "0x02" and the
                // entry's url, id and name.
                startService(intent);
            }

        });
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        if (whichApi == 103) {
            ScreenBean bean = (ScreenBean) result[0];
            if (bean.getCode().equals("200")) {
                // A non-200 reply leaves an empty list, so the popup still offers the all-subjects
                // entry inserted next.
                screenData = bean.getData();
            } else {
                screenData = new ArrayList<>();
            }

            ScreenBean.DataDTO dto1 = new ScreenBean.DataDTO();
            dto1.setName("全部科目");
            dto1.setId("");
            // Choosing this entry sets oneValue to "", which the tint and empty-state checks treat
            // as unset.
            screenData.add(0, dto1);
        } else if (whichApi == 114) {
            ElDataTypeBean bean = (ElDataTypeBean) result[0];
            if ("200".equals(bean.getCode())) {
                // On a non-200 reply the previous typeDTO is kept, and the all-types entry is
                // still inserted at index 0.
                typeDTO = bean.getData();
            }
            ElDataTypeBean.DataDTO dto = new ElDataTypeBean.DataDTO();
            dto.setName("全部分类");
            dto.setId("");
            typeDTO.add(0, dto);
        } else if (whichApi == 150) {
            ElDataAddressBean bean = (ElDataAddressBean) result[0];
            if ("200".equals(bean.getCode())) {
                if (bean.getData() != null) {
                    Intent intent = new Intent(this, DownloadService.class);
                    intent.putExtra("url", bean.getData().getFileUrl());
                    intent.putExtra("id", bean.getData().getId());
                    intent.putExtra("name", bean.getData().getFilename());
                    // The download starts with the URL, id and name from this reply, not from the
                    // list entry.
                    intent.setAction("0x01");
                    startService(intent);
                } else {
                    showLongToast("下载地址为空！");
                }
            } else {
                showLongToast("下载地址为空！");
            }
        } else if (whichApi == 113) {
            ElDataBean bean = (ElDataBean) result[0];
            if (bean.getCode().equals("200")) {
                if (bean.getData() != null) {
                    listData = bean.getData();
                    // dealList sets each entry's state and title before the adapter receives the
                    // list.
                    adapter.setNewInstance(dealList());

                    if (bean.getData().size() == 0) {
                        // The filter bar is hidden only when no filter is set. For example, if a
                        // subject is chosen and the result is empty, the bar stays so the user can
                        // change it, and the empty view shows below.
                        if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                            selectLl.setVisibility(View.GONE);
                        }
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                    }
                } else {
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                }

            } else {
                if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                    selectLl.setVisibility(View.GONE);
                }
                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 113) {
            showLongToast(errorMsg);
            if (adapter != null) {
                if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                    selectLl.setVisibility(View.GONE);
                }
                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
            }
        }
    }

    //判断文件是否存在本地
    private List<ElDataEntity> dealList() {
        // Every file in the download folder is compared with every entry by exact filename, so the
        // cost is files × entries.
        List<FileBean> fileList = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (fileList.get(i).getName().equals(listData.get(j).getFilename())) {
                        //文件大小一致
                        long fileSize = listData.get(j).getFileSize();
                        long fileSizeL = fileList.get(i).getSize();
                        // Equal sizes give state 3. Otherwise progress is the local size divided
                        // by the expected size: 512000 of 1024000 bytes gives 0.5, so p is 50 and
                        // the entry gets state 2 with progress 50. p is truncated, so 1999 of 2000
                        // gives 99. A local file larger than expected, such as 1100 of 1000 (p =
                        // 110), also gets state 3.
                        if (fileSize == fileSizeL) {
                            listData.get(j).setDownType(3);
                        } else {
                            //进度计算 ---进度直接停下即可 暂停
                            double v = ((double) fileSizeL / (double) listData.get(j).getFileSize());
                            int p = (int) (v * 100);
                            if (p > 100) {
                                listData.get(j).setDownType(3);
                            } else {
                                listData.get(j).setDownType(2);
                                listData.get(j).setProgress(p);
                            }
                        }
                    }
                }
            }
        }

        //拼接后缀

        for (int i = 0; i < listData.size(); i++) {
            // Appends the trimmed format to the trimmed title, so "Notes" with "pdf" becomes
            // "Notes.pdf".
            listData.get(i).setTitle(listData.get(i).getTitle().trim() + "." + listData.get(i).getFileFormat().trim());

            //mp4 默认是 打开
            if (listData.get(i).getFileFormat().trim().endsWith("mp4")) {
                // This runs after the file scan, so it overrides any partial state that scan set
                // and keeps mp4 buttons on the play-by-URL path.
                listData.get(i).setDownType(3);
            }
        }

        return listData;
    }

    private List<ElDataEntity> dealBackList(String name, int type, int progress) {
        for (int i = 0; i < listData.size(); i++) {
            // Every entry with a matching filename is updated, and the whole list is redrawn once
            // for each match.
            if (name.equals(listData.get(i).getFilename())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(type);
                adapter.notifyDataSetChanged();
            }
        }

        return listData;
    }

    @OnClick({R.id.tt_back_iv, R.id.one_rl, R.id.two_rl})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.one_rl:
                iv1.setImageResource(R.drawable.ic_sj_up);
                // Mode 1 passes the subject list and null for the types. The arrow flips up here
                // and the dismiss listener flips it back. A pick updates the label and oneValue,
                // then reloads the materials.
                elCheckPop.show(selectLl, 1, oneTv.getText().toString(), screenData, null, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int from, String title, String code) {
                        oneTv.setText(title);
                        oneValue = code;
                        getNetData();
                    }
                });
                break;
            case R.id.two_rl:
                iv2.setImageResource(R.drawable.ic_sj_up);
                // Mode 2 mirrors the subject filter, using the type list and twoValue.
                elCheckPop.show(selectLl, 2, twoTv.getText().toString(), null, typeDTO, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int from, String title, String code) {
                        twoTv.setText(title);
                        twoValue = code;
                        getNetData();
                    }
                });
                break;
        }
    }

    /**
     * Filter values sent with request 113, the subject first and the type second. An empty value
     * counts as unset, and both start empty, so the first load sends empty values.
     */
    private String oneValue = "";
    private String twoValue = "";

    private void getNetData() {
        //科目   分类
        mPresenter.getData(113, re_studentId, oneValue, twoValue);
    }


    @Override
    protected void onDestroy() {
        // This pairs with the registration in initData, so broadcasts arriving after destruction
        // no longer touch listData or the adapter.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
