/*
 * Lists the downloads of one course that are not yet complete. Tapping an item pauses or resumes
 * it, and in edit mode items can be marked for deletion. A listener is registered with the shared
 * download manager in initData and removed in onDestroy. Download events reload the list from the
 * database, but only while edit mode is off, so a reload does not wipe a selection. Deleting works
 * by confirming, deleting each file and its database record, setting RESULT_OK, leaving edit mode
 * and reloading. Taps and finished downloads also set RESULT_OK.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.dlvideo.ADownloadManager;
import com.zk.wangxiao.aliyun.download.AliyunDownloadInfoListener;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.adapter.DlVideoDetailsTwoAdapter;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门课缓存中的视频：点按暂停/继续，编辑可全选、删除(同时删本地文件)。有改动时 RESULT_OK，缓存中心随之刷新。
 */
public class DlVideoDetailsActivity extends BaseActivity<NetPresenter, MyModel> implements View.OnClickListener {
    /**
     * Adapter for the unfinished videos. It reports checkbox changes and row taps, with positions,
     * through the callback set in initView.
     */
    private DlVideoDetailsTwoAdapter adapter;
    private TextView ttRightTv, checkAllTv, delTv;
    private View btmRl, emptyRl;
    /**
     * The course id from the launch intent. loadList uses it to find the chapters.
     */
    private String re_bkId;
    /**
     * Items marked for deletion, with no duplicates. It is cleared on each edit toggle, each
     * select-all change and each delete.
     */
    private final List<AliyunDownloadMediaInfo> delList = new ArrayList<>();
    /**
     * Set in initData. The tap callback uses it, and onDestroy checks it for null before removing
     * the listener.
     */
    private ADownloadManager downloadManager;

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static Intent actionStart(Context context, String bkName, String bkId) {
        Intent intent = new Intent(context, DlVideoDetailsActivity.class);
        intent.putExtra("bkName", bkName);
        intent.putExtra("bkId", bkId);
        return intent;
    }

    @Override
    protected NetPresenter initPresenter() {
        return null;
    }

    @Override
    protected MyModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dl_video_details;
    }

    /**
     * Builds the views and callbacks only. The list is first loaded in initData, after the
     * download manager has been obtained.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText(getIntent().getStringExtra("bkName"));
        re_bkId = getIntent().getStringExtra("bkId");
        ttRightTv = findViewById(R.id.tt_right_tv);
        checkAllTv = findViewById(R.id.check_all_tv);
        delTv = findViewById(R.id.del_tv);
        btmRl = findViewById(R.id.btm_rl);
        emptyRl = findViewById(R.id.empty_rl);
        ttRightTv.setText("编辑");
        btmRl.setVisibility(View.GONE);
        for (View v : new View[]{findViewById(R.id.tt_back_iv), ttRightTv, checkAllTv, delTv}) {
            v.setOnClickListener(this);
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DlVideoDetailsTwoAdapter(this);
        rv.setAdapter(adapter);
        adapter.setOnCbClickListener(new DlVideoDetailsTwoAdapter.OnCbClickListener() {
            @Override
            public void cbClick(boolean isChecked, AliyunDownloadMediaInfo item, int pos) {
                // Adding only when absent keeps delList free of duplicates, so the count shown on
                // the delete label stays correct.
                if (isChecked && !delList.contains(item)) delList.add(item);
                if (!isChecked) delList.remove(item);
                delTv.setText(delList.isEmpty() ? "删除" : "删除（" + delList.size() + "）");
            }

            @Override
            public void itemClick(AliyunDownloadMediaInfo item, int pos) {
                // Start or Wait counts as active, so a tap stops the item. Any other unfinished
                // status starts it again.
                if (item.getStatus() == AliyunDownloadMediaInfo.Status.Start || item.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                    downloadManager.stopItem(item);
                } else {
                    downloadManager.startItem(item, true);
                }
                // RESULT_OK records that a download changed. Only the tapped row is redrawn; for
                // example, pos 2 refreshes row 2 alone.
                setResult(RESULT_OK);
                adapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    protected void initData() {
        downloadManager = ADownloadManager.getInstance();
        // The listener added here is removed in onDestroy. Without that removal the shared manager
        // would keep calling back into a finished activity.
        downloadManager.addDownloadInfoListener(listener);
        loadList();
    }

    /**
     * 本课程全部章节中未缓存完成的视频。
     */
    private void loadList() {
        // Walks every chapter and keeps each video that is not Complete, so queued, running and
        // other unfinished items all show.
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        for (DlChapterEntity chapter : DBManager.getAllChapterByBk(this, re_bkId)) {
            for (AliyunDownloadMediaInfo info : DBManager.getAllDlInfoByChapter(this, chapter.getChapterId())) {
                if (info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) list.add(info);
            }
        }
        adapter.setList(list);
        emptyRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ttRightTv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // The edit word on the label means this click enters edit mode. Both directions
                // reset the selection, the count and the select-all label.
                boolean edit = ttRightTv.getText().toString().equals("编辑");
                ttRightTv.setText(edit ? "取消" : "编辑");
                btmRl.setVisibility(edit ? View.VISIBLE : View.GONE);
                checkAllTv.setText("全选");
                delList.clear();
                delTv.setText("删除");
                adapter.showCheckBox(edit);
                break;
            case R.id.check_all_tv:
                boolean all = checkAllTv.getText().toString().equals("全选");
                checkAllTv.setText(all ? "取消全选" : "全选");
                delList.clear();
                // Select-all marks exactly the rows now in the adapter, which are all unfinished
                // videos of the course.
                if (all) delList.addAll(adapter.getData());
                adapter.setCbIsCheck(all);
                delTv.setText(delList.isEmpty() ? "删除" : "删除（" + delList.size() + "）");
                break;
            case R.id.del_tv:
                if (delList.isEmpty()) {
                    showLongToast("请选择需要删除的内容");
                    break;
                }
                DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定删除" + delList.size() + "个任务？\n(此操作同时会删除已缓存本地文件)", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // Each file is removed through the download manager, then its database
                        // record is deleted.
                        for (AliyunDownloadMediaInfo info : delList) {
                            downloadManager.deleteFile(info);
                            DBManager.delOneDl(DlVideoDetailsActivity.this, info);
                        }
                        delList.clear();
                        setResult(RESULT_OK);
                        // Forcing the cancel word makes the replayed click below always leave edit
                        // mode before the reload.
                        ttRightTv.setText("取消");
                        onClick(ttRightTv);
                        loadList();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    /**
     * Reloads are posted with runOnUiThread, so the view work runs on the main thread whatever
     * thread the manager calls from.
     */
    private final AliyunDownloadInfoListener listener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list, VidAuth vidAuth) {
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            // Start, progress, stop and error events all go through refresh, which skips the
            // reload while in edit mode.
            refresh();
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int i) {
            refresh();
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            refresh();
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            // A finished item no longer belongs in this list, so it reloads even in edit mode and
            // marks the result as changed.
            setResult(RESULT_OK);
            runOnUiThread(() -> loadList());
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String s, String s1) {
            refresh();
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDeleteAll() {
        }
    };

    /**
     * Edit mode is detected by the bottom bar being visible. A reload then would replace rows
     * whose checkboxes the user set, so it is skipped. onProgress calls here on every update, so
     * outside edit mode each progress tick reloads from the database.
     */
    private void refresh() {
        if (btmRl.getVisibility() != View.VISIBLE) runOnUiThread(() -> loadList());
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData set the manager.
        if (downloadManager != null) downloadManager.removeDownloadInfoListener(listener);
        super.onDestroy();
    }

    /**
     * These network callbacks are required by the base activity but are unused.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
