/*
 * Lists study materials for one student and tracks their download state. initData reads the
 * student id and asks the presenter for two filter lists (103, 114) and the material list (113).
 * Each answer comes back into onResponse under that same code. The material list passes through
 * dealList, which marks entries that match files already in the storage folder. A local broadcast
 * receiver then updates single entries from download events. The two filter rows open an
 * ElCheckPop. Picking an item stores its code in oneValue or twoValue and requests the list again
 * with both codes.
 */
package com.zk.wangxiao.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.basemvp.BaseFragment;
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

/**
 * 资料列表
 */
public class ElDataFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    private ElDataAdapter adapter;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    private ElCheckPop elCheckPop;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_rl)
    RelativeLayout oneRl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_rl)
    RelativeLayout twoRl;
    /**
     * dealList and dealBackList change these entries in place, then hand the same list to the
     * adapter or refresh the adapter.
     */
    private List<ElDataEntity> listData = new ArrayList<>();
    private String re_studentId = "";
    /**
     * Options for the first filter row. onResponse 103 always puts an entry with an empty id
     * first, so choosing it sets oneValue back to empty.
     */
    private List<ScreenBean.DataDTO> screenData = new ArrayList<>();
    /**
     * Options for the second filter row. onResponse 114 puts an entry with an empty id first.
     */
    private List<ElDataTypeBean.DataDTO> typeDTO = new ArrayList<>();
    @BindView(R.id.file_add_tv)
    TextView fileAddTv;


    /**
     * Puts the id into the arguments under "studentId", the key initData reads back.
     */
    public static ElDataFragment newInstance(String re_studentId) {
        ElDataFragment elDataFragment = new ElDataFragment();
        Bundle args = new Bundle();
        args.putString("studentId", re_studentId);
        elDataFragment.setArguments(args);
        return elDataFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_el_data;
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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ElDataAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Without arguments re_studentId stays an empty string, and that empty string is still
        // sent with every request.
        if (getArguments() != null) {
            re_studentId = getArguments().getString("studentId");
        }
        mPresenter.getData(114, re_studentId);

        mPresenter.getData(103, re_studentId);
        getNetData();
        // initListener sets the dismiss listener on this popup, so initData must run before
        // initListener, or that call hits a null field.
        elCheckPop = new ElCheckPop(getActivity(), selectLl);
        // Each event carries the file name in the "name" extra. dealBackList matches it against
        // the entries' filenames.
        IntentFilter filter = new IntentFilter("bc_down");
        filter.addAction("bc_down");
        filter.addAction("bc_down_suc");
        filter.addAction("bc_down_pause");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        fileAddTv.setText("文件存储位置：" + AppUtils.getInstance().getKJPath());
    }

    /**
     * Each action becomes a downType for dealBackList. bc_down gives 4 with the sent progress.
     * bc_down_suc gives 3 with progress 0. bc_down_pause gives 2 with the sent progress. A missing
     * progress extra counts as 0, and any other action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String filename = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + filename + "----" + action);
            if (action.equals("bc_down")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(filename, 4, progress);
            } else if (action.equals("bc_down_suc")) {
                dealBackList(filename, 3, 0);
            } else if (action.equals("bc_down_pause")) {
                int progress = intent.getIntExtra("progress", 0);
                dealBackList(filename, 2, progress);
            }
        }
    };


    @Override
    protected void initListener() {
        // On dismiss both arrows turn back to the down icon. A row is enabled and tinted c_blue_f0
        // only while its code is non-empty. With no choice, or with the leading empty-id entry,
        // the row is disabled and tinted c_9a_b1.
        elCheckPop.setOnDismissListener(() -> {
            iv1.setImageResource(R.drawable.ic_sj_down);
            iv2.setImageResource(R.drawable.ic_sj_down);
            if (TextUtils.isEmpty(oneValue)) {
                oneTv.setEnabled(false);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_9a_b1)));
            } else {
                oneTv.setEnabled(true);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_blue_f0)));
            }
            if (TextUtils.isEmpty(twoValue)) {
                twoTv.setEnabled(false);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_9a_b1)));
            } else {
                twoTv.setEnabled(true);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.c_blue_f0)));
            }
        });
        // What happens depends on the entry's downType. For 0, 1 and 2 the code asks the server
        // for the download address (150), and that answer starts the download in onResponse. For
        // 3, mp4 files play from their URL and other files open from the storage folder. For 4,
        // the prepared intent goes to DownloadService with action "0x02". The intent is built
        // every time but sent only for 4. Any other value does nothing.
        adapter.setDownBtnCtrlClickListener((position, entity) -> {
            Intent intent = new Intent(getContext(), DownloadService.class);
            intent.putExtra("url", entity.getFileUrl());//下载路径
            intent.putExtra("id", entity.getId());
            intent.putExtra("name", entity.getFilename());
            switch (entity.getDownType()) {
                case 0:
                case 1:
                case 2:
                    mPresenter.getData(150, entity.getId());
                    break;
                case 3:
                    if (entity.getFileFormat().trim().endsWith("mp4")) {
                        QPVideoActivity.actionStart(getContext(), entity.getFileUrl().trim());
                    } else {
                        // Opens the file by the same folder and filename that dealList matches
                        // against on disk.
                        FileOperationUtils.openFile(getContext(), AppUtils.getInstance().getKJPath() + "/" + entity.getFilename());
                    }
                    break;
                case 4:
                    intent.setAction("0x02");
                    getContext().startService(intent);
                    break;
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 103:
                ScreenBean bean = (ScreenBean) t[0];
                // On a non-200 code the options become an empty list. Either way an entry with an
                // empty id is put first.
                if (bean.getCode().equals("200")) {
                    screenData = bean.getData();
                } else {
                    screenData = new ArrayList<>();
                }
                ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                dataDTO.setName("全部科目");
                dataDTO.setId("");
                screenData.add(0, dataDTO);
                break;
            case 113:
                ElDataBean bean2 = (ElDataBean) t[0];
                // A 200 answer with data replaces listData and shows it after dealList. An empty
                // list, a failure code or missing data all show the empty view. The filter bar is
                // hidden only when both codes are empty, so a user whose filters match nothing can
                // still change them.
                if (bean2.getCode().equals("200") && bean2.getData() != null) {
                    listData = bean2.getData();
                    adapter.setNewInstance(dealList());
                    if (bean2.getData().size() == 0) {
                        if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                            selectLl.setVisibility(View.GONE);
                        }
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty, "暂无资料~"));
                    }
                } else {
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty, "暂无资料~"));
                }
                break;
            case 114:
                ElDataTypeBean bean3 = (ElDataTypeBean) t[0];
                if ("200".equals(bean3.getCode())) {
                    // On failure a previous list, which already starts with the "all categories"
                    // entry, is kept as it is.
                    typeDTO = bean3.getData();
                } else if (!typeDTO.isEmpty()) {
                    break;
                }
                // This runs on success, or on failure while typeDTO is still empty. In the failure
                // case the list holds just this entry.
                ElDataTypeBean.DataDTO dataDTO2 = new ElDataTypeBean.DataDTO();
                dataDTO2.setName("全部分类");
                dataDTO2.setId("");
                typeDTO.add(0, dataDTO2);
                break;
            case 150:
                ElDataAddressBean bean4 = (ElDataAddressBean) t[0];
                // On success with data, a new intent with action "0x01" passes the returned url,
                // id and filename to DownloadService. Every other result shows the same toast.
                if ("200".equals(bean4.getCode())) {
                    if (bean4.getData() != null) {
                        Intent intent = new Intent(getContext(), DownloadService.class);
                        intent.putExtra("url", bean4.getData().getFileUrl());//下载路径
                        intent.putExtra("id", bean4.getData().getId());
                        intent.putExtra("name", bean4.getData().getFilename());
                        intent.setAction("0x01");
                        getContext().startService(intent);
                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only errors from the list request (113) are handled; errors for other codes are dropped.
        // The null check skips the empty view if the adapter does not exist yet.
        switch (whichApi) {
            case 113:
                showLongToast(errorMsg);
                if (adapter != null) {
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty, "暂无资料~"));
                }
                break;
        }
    }

    /**
     * Matches files in the storage folder to entries by exact filename. Equal sizes give downType
     * 3. Otherwise progress is the local size as a truncated percentage of the expected size. For
     * example, 512 of 2048 bytes gives 25 with downType 2, while 3000 of 2048 gives 146 and so
     * downType 3. Entries with no matching file keep the downType they arrived with.
     */
    private List<ElDataEntity> dealList() {
        //处理文件
        List<FileBean> fileList = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (fileList.get(i).getName().equals(listData.get(j).getFilename())) {
                        if (listData.get(j).getFileSize().longValue() == fileList.get(i).getSize()) {
                            listData.get(j).setDownType(3);
                        } else {
                            int progress = (int) ((double) fileList.get(i).getSize() / listData.get(j).getFileSize().longValue() * 100);
                            if (progress > 100) {
                                listData.get(j).setDownType(3);
                            } else {
                                listData.get(j).setDownType(2);
                                listData.get(j).setProgress(progress);
                            }
                        }
                    }
                }
            }
        }
        // Each title then gets its trimmed format appended, so "Notes " with " pdf" becomes
        // "Notes.pdf". Every mp4 entry is set to 3 whatever was found on disk, so its button plays
        // the URL instead of downloading.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setTitle(listData.get(i).getTitle().trim() + "." + listData.get(i).getFileFormat().trim());
            if (listData.get(i).getFileFormat().trim().endsWith("mp4")) {
                listData.get(i).setDownType(3);
            }
        }

        return listData;
    }

    /**
     * Updates every entry whose filename equals the broadcast name, not just the first one, and
     * refreshes the whole adapter for each match.
     */
    private List<ElDataEntity> dealBackList(String name, int downType, int progress) {
        for (int i = 0; i < listData.size(); i++) {
            if (name.equals(listData.get(i).getFilename())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(downType);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    /**
     * Codes chosen in the two filter rows. An empty code means no filter and is sent as an empty
     * string.
     */
    private String oneValue = "";
    private String twoValue = "";

    @OnClick({R.id.one_rl, R.id.two_rl})
    public void onBindClick(View view) {
        // Each row turns its arrow up and opens the popup with its own options. Row 1 passes
        // screenData and null, and row 2 passes null and typeDTO, each with the row's current
        // label text.
        switch (view.getId()) {
            case R.id.one_rl:
                iv1.setImageResource(R.drawable.ic_sj_up);
                elCheckPop.show(selectLl, 1, oneTv.getText().toString(), screenData, null, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int type, String name, String code) {
                        // A choice sets the label and the code, then reloads the list using both
                        // current codes.
                        oneTv.setText(name);
                        oneValue = code;
                        getNetData();
                    }
                });
                break;
            case R.id.two_rl:
                iv2.setImageResource(R.drawable.ic_sj_up);
                elCheckPop.show(selectLl, 2, twoTv.getText().toString(), null, typeDTO, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int type, String name, String code) {
                        twoTv.setText(name);
                        twoValue = code;
                        getNetData();
                    }
                });
                break;
        }
    }

    private void getNetData() {
        // Every list request carries the student id together with both filter codes, so changing
        // one row keeps the other row's filter.
        mPresenter.getData(113, re_studentId, oneValue, twoValue);
    }

    @Override
    public void onDestroyView() {
        // Ends the registration made in initData, so no download event reaches dealBackList once
        // the view is gone.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }
}
