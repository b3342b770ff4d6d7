/*
 * Shows the user's cached course downloads, split into a downloading list and a completed list,
 * with edit mode for selecting and deleting courses. Each rebuild goes through dealView, which
 * runs on resume, after a details screen returns OK, after a download completes and after an
 * expiry update. dealView rereads courses, chapters and download rows from DBManager, sorts each
 * course by its download status, and feeds both adapters. The checkbox callbacks and select-all
 * fill two selection lists, which delItem uses to remove database rows and local files. The
 * download listener is added in onResume and removed in onPause, so it is only active while the
 * screen is in front.
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.dlvideo.ADownloadManager;
import com.zk.wangxiao.aliyun.download.AliyunDownloadInfoListener;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.adapter.DlVideoCenterAdapter;
import com.zk.wangxiao.my.bean.CourseEndTimeBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DlVideoCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.btm_rl)
    RelativeLayout btmRl;

    /**
     * Rows for the first list (adapter1) and the second list (adapter2); both are cleared and
     * refilled on every rebuild. One course can be in both when it has finished and unfinished
     * videos.
     */
    private List<DlBkinfoEntity> startList = new ArrayList<>();
    private List<DlBkinfoEntity> completeList = new ArrayList<>();
    /**
     * Every course read from the database in the last rebuild. The index of a course here is sent
     * with its expiry request and comes back in onResponse.
     */
    private List<DlBkinfoEntity> allList;

    private ADownloadManager aliDownloadManager;
    private AliyunDownloadInfoListener dlListener;
    private Dialog dialog;

    private DlVideoCenterAdapter adapter1;
    private DlVideoCenterAdapter adapter2;

    //已选择 删除的
    private List<DlBkinfoEntity> delBkInfoOne = new ArrayList<>();
    private List<DlBkinfoEntity> delBkInfoTwo = new ArrayList<>();
    /**
     * Byte totals for one course, written by countSize and read right after it in dealInitData.
     * The fields are overwritten for each course.
     */
    private long totalSize;
    private long hasSaveSize;
    private long comSaveSize;

    /**
     * Scratch lists for the course being classified, cleared at the start of each course:
     * completed rows, all rows, and rows with Start status.
     */
    private List<AliyunDownloadMediaInfo> allTotalComList = new ArrayList<>();
    private List<AliyunDownloadMediaInfo> allTotalInfoList = new ArrayList<>();
    private List<AliyunDownloadMediaInfo> allTotalStartList = new ArrayList<>();

    /**
     * Detail screens are launched through this, so the lists are rebuilt on return only when the
     * screen reports RESULT_OK.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            dealView();
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_center_new;
    }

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
        ttTitleTv.setText("缓存中心");
        ttRightTv.setText("编辑");
        ttRightTv.setTextColor(ContextCompat.getColor(this, R.color.c_blue_f0));
        ttRightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));

        adapter1 = new DlVideoCenterAdapter(this, 1);
        adapter2 = new DlVideoCenterAdapter(this, 2);
        rv1.setAdapter(adapter1);
        rv2.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        aliDownloadManager = ADownloadManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dealView();

        if (aliDownloadManager != null) {
            initAliDlListener();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.check_all_tv, R.id.del_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                rightOperation();
                break;
            case R.id.check_all_tv:
                checkAllOperation();
                break;
            case R.id.del_tv:
                showDelDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        adapter1.setOnCbClickListener((isCheck, entity, position) -> dealDelData(1, isCheck, entity));
        adapter2.setOnCbClickListener((isCheck, entity, position) -> dealDelData(2, isCheck, entity));

        adapter1.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData().size() > position) {
                jumpToDetails(((DlBkinfoEntity) adapter.getData().get(position)));
            } else {
                showLongToast("无可查看内容！");
            }
        });

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData().size() > position) {
                jumpToDetailsCom(((DlBkinfoEntity) adapter.getData().get(position)));
            } else {
                showLongToast("无可查看内容！");
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        //获取失效时间
        if (whichApi == 100) {
            CourseEndTimeBean endTimeBean = (CourseEndTimeBean) t[0];
            if (endTimeBean.getCode().equals("200")) {
                int pos = (int) t[1];
                //存入要判断的课程班的失效时间
                if (allList.size() > pos && !TextUtils.isEmpty(endTimeBean.getData().getEndTime())
                        && !AppUtils.getInstance().isValidTime(endTimeBean.getData().getEndTime())) {
                    allList.get(pos).setEndTime(endTimeBean.getData().getEndTime());
                    DBManager.updateBkInfo(this, allList.get(pos));
                    dealView();
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String result) {

    }

    /**
     * Order matters: dealInitData must fill startList and completeList before dealAdapter reads
     * them.
     */
    private void dealView() {
        getMemorySize();    //获取空间大小
        dealInitData();
        dealAdapter();
    }

    /**
     * Only onCompletion acts: a finished video can move a course from downloading to completed, so
     * the whole screen is rebuilt.
     */
    private void initAliDlListener() {
        aliDownloadManager.addDownloadInfoListener(dlListener = new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> list, VidAuth vidAuth) {

            }

            @Override
            public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {

            }

            @Override
            public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                LogUtils.getInstance().d("onCompletion ---" + aliyunDownloadMediaInfo.getTitle() + " --- ");
                //完成时 重置整个Ui
                getMemorySize();    //获取空间大小
                dealInitData();

                dealAdapter();
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String s1) {

            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onDeleteAll() {

            }
        });
    }


    //处理初始化数据
    private void dealInitData() {
        if (allList != null)
            allList.clear();
        startList.clear();
        completeList.clear();

        //获取所有课程
        allList = DBManager.getAllDlBkInfo(this);
        LogUtils.getInstance().d("dealInitData---" + allList.size());
        for (int i = 0; i < allList.size(); i++) {
            if (!TextUtils.isEmpty(allList.get(i).getEndTime()) && AppUtils.getInstance().isValidTime(allList.get(i).getEndTime())) {
                mPresenter.getData(100, allList.get(i).getBkId(), i);
            }
        }

        for (DlBkinfoEntity bkInfo : allList) {
            //过期的 全部放在completeList，便于显示全部课程
            if (!AppUtils.getInstance().isValidTime(bkInfo.getEndTime())) {
                completeList.add(bkInfo);
            } else {
                //判断课程是否正在下载中（是否有未下载完成的部分）（缓存中）  , 同时下载完成的赋值
                List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(this, bkInfo.getBkId());
                // A course with no chapter rows is deleted and skipped; the courses after it are
                // still listed.
                if (allChapterByBk.size() == 0) {
                    //章节空 不该存在 直接删除该课程
                    DBManager.delBKInfo(this, bkInfo);
                    continue;
                }
                allTotalComList.clear();
                allTotalInfoList.clear();
                allTotalStartList.clear();
                // Counts of this course's videos in each stop state. They decide the paused and
                // failed labels only when nothing is in Start status.
                int waitSize = 0;
                int pauseSize = 0;
                int errorSize = 0;

                for (DlChapterEntity chapter : allChapterByBk) {
                    //下载完成的
                    List<AliyunDownloadMediaInfo> allDlInfoByComStatus = DBManager.getAllDlInfoByChapterStatus(this, chapter.getChapterId(), AliyunDownloadMediaInfo.Status.Complete);
                    //该章节全部的
                    List<AliyunDownloadMediaInfo> allDlInfoByStatus = DBManager.getAllDlInfoByChapter(this, chapter.getChapterId());

                    // This course's videos by net state (0 waiting, 2 paused, 3 failed), summed over
                    // its chapters.
                    for (AliyunDownloadMediaInfo info : allDlInfoByStatus) {
                        waitSize += info.getStopNetState() == 0 ? 1 : 0;
                        pauseSize += info.getStopNetState() == 2 ? 1 : 0;
                        errorSize += info.getStopNetState() == 3 ? 1 : 0;
                    }
                    allTotalComList.addAll(allDlInfoByComStatus);
                    allTotalInfoList.addAll(allDlInfoByStatus);
                    allTotalStartList.addAll(DBManager.getAllDlInfoByChapterStatus(this, chapter.getChapterId(), AliyunDownloadMediaInfo.Status.Start));

                    //防止数据删除不彻底 清除单独数据
                    if (allDlInfoByStatus.size() == 0) {
                        DBManager.delChapter(this, chapter);
                        continue;
                    }
                }
                // If no chapter had download rows, both lists are empty and the course goes into
                // neither list. Its chapters were removed just above, so on the next rebuild it
                // has no chapters and is deleted by the empty-chapter check.
                countSize(allTotalInfoList, true);
                bkInfo.setBkDlSize(FileOperationUtils.getFormatSize(totalSize));

                // More rows than completed rows means some video is unfinished. With neither Start
                // rows nor an all-paused or all-failed mix, dlState keeps whatever value the
                // entity already had.
                if (allTotalInfoList.size() > allTotalComList.size()) {
                    if (allTotalStartList.size() > 0) {
                        bkInfo.setDlState(2);//下载中
                    } else {//缓存未开始
                        if (waitSize == 0 && pauseSize > 0 && errorSize == 0) {//全部暂停
                            bkInfo.setDlState(3);//缓存暂停
                        } else  if (waitSize == 0 && pauseSize == 0 && errorSize > 0){//全部失败
                            bkInfo.setDlState(4);//缓存失败
                        }
                    }

                    if (!startList.contains(bkInfo)) {
                        bkInfo.setBkDlNum(String.valueOf(allTotalInfoList.size() - allTotalComList.size()));
                        bkInfo.setHasSaveSize(FileOperationUtils.getFormatSize(hasSaveSize + comSaveSize));
                        bkInfo.setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                        startList.add(bkInfo);
                        // Progress percentage counts partial bytes plus completed bytes over the
                        // course total, computed in long before the cast. For example, with 30 MB
                        // partial, 70 MB completed and a 200 MB total, the value is 50.
                        bkInfo.setSavePress(hasSaveSize + comSaveSize == 0 ? 0 : (int) ((hasSaveSize + comSaveSize) * 100 / totalSize));
                    }
                    //缓存完成的
                    if (allTotalComList.size() > 0 && !completeList.contains(bkInfo)) {
                        bkInfo.setBkDlComNum(String.valueOf(allTotalComList.size()));
                        bkInfo.setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                        completeList.add(bkInfo);
                    }
                } else {//只有缓存完成的
                    //缓存完成的
                    if (allTotalComList.size() > 0) {
                        bkInfo.setBkDlComNum(String.valueOf(allTotalComList.size()));
                        if (!completeList.contains(bkInfo)) {
                            bkInfo.setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                            completeList.add(bkInfo);
                        }
                    }
                }
            }
        }
    }

    //渲染adapter
    private void dealAdapter() {
        //全部没有的
        if (startList.size() == 0 && completeList.size() == 0) {
            if (ttRightTv != null && emptyRl != null) {
                ttRightTv.setVisibility(View.GONE);
                emptyRl.setVisibility(View.VISIBLE);
            }

            //释放
            aliDownloadManager.release();
        } else if (ll1 != null && adapter1 != null && adapter2 != null && ll2 != null) {
            // The download manager is also released when nothing is downloading. Only the section
            // visibility changes here; the adapters are still notified below.
            if (startList.size() > 0) {
                ll1.setVisibility(View.VISIBLE);
                adapter1.setNewInstance(startList);
            } else {
                //释放
                aliDownloadManager.release();
                ll1.setVisibility(View.GONE);
            }

            if (completeList.size() > 0) {
                adapter2.setNewInstance(completeList);
                ll2.setVisibility(View.VISIBLE);
            } else {
                ll2.setVisibility(View.GONE);
            }
        }
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    //获取内存大小
    private void getMemorySize() {
        if (memoryTv == null) {
            return;
        }
        memoryTv.setText("");

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("已使用")
                .append(TextStyleUtils
                        .changeTextColor(FileOperationUtils
                                .getFileOrFilesSize(AppUtils.getInstance()
                                        .getCoursePath()), "#2A3036")
                )
                .append("/可用空间")
                .append(
                        TextStyleUtils
                                .changeTextColor(FileOperationUtils.availSize(this), "#2A3036")
                );

        memoryTv.append(builder);
    }

    /**
     * Edit mode is tracked by the button's own text. Leaving edit mode hides the bottom bar and
     * checkboxes and drops both selections. The delete label is reset in either direction.
     */
    private void rightOperation() {
        if (ttRightTv.getText().toString().equals("编辑")) {
            ttRightTv.setText("取消");
            checkAllTv.setText("全选");
            btmRl.setVisibility(View.VISIBLE);
            adapter1.showCheckBox(true);
            adapter2.showCheckBox(true);
        } else {
            ttRightTv.setText("编辑");
            btmRl.setVisibility(View.GONE);
            adapter1.showCheckBox(false);
            adapter2.showCheckBox(false);
            delBkInfoOne.clear();
            delBkInfoTwo.clear();
        }
        delTv.setText("删除");
    }

    private void checkAllOperation() {
        // Select-all copies every row of both lists into the selections. For example, 3
        // downloading and 2 completed rows give a label of "删除（5）". A course shown in both lists
        // is counted once per list.
        if (checkAllTv.getText().toString().equals("全选")) {
            checkAllTv.setText("取消全选");
            adapter1.setCbIsCheck(true);
            adapter2.setCbIsCheck(true);

            //全
            delBkInfoOne.clear();
            delBkInfoTwo.clear();
            delBkInfoOne.addAll(startList);
            delBkInfoTwo.addAll(completeList);

        } else {
            //全
            delBkInfoOne.clear();
            delBkInfoTwo.clear();

            checkAllTv.setText("全选");
            adapter1.setCbIsCheck(false);
            adapter2.setCbIsCheck(false);
        }

        int delNum;
        delNum = delBkInfoOne.size() + delBkInfoTwo.size();
        delTv.setText(delNum > 0 ? "删除（" + delNum + "）" : "删除");
    }

    /**
     * type 1 comes from the first adapter and type 2 from the second. The contains checks keep a
     * course from being added twice to the same selection.
     */
    private void dealDelData(int type, boolean isCheck, DlBkinfoEntity bkinfoEntity) {
        if (isCheck) {
            if (type == 1) {
                if (!delBkInfoOne.contains(bkinfoEntity)) {
                    delBkInfoOne.add(bkinfoEntity);
                }
            } else if (type == 2) {
                if (!delBkInfoTwo.contains(bkinfoEntity)) {
                    delBkInfoTwo.add(bkinfoEntity);
                }
            }

            // The label switches to "取消全选" once the number of selected rows equals the number of
            // rows in both lists.
            if (delBkInfoOne.size() + delBkInfoTwo.size() == startList.size() + completeList.size()) {
                //循环完 全部选中
                if (checkAllTv.getText().toString().equals("全选")) {
                    checkAllTv.setText("取消全选");
                }
            }
        } else {
            // Unchecking an item that is in the selection changes select-all back to "全选".
            // Unchecking an item that was not selected leaves the label as it is.
            if (type == 1) {
                if (delBkInfoOne.contains(bkinfoEntity)) {
                    delBkInfoOne.remove(bkinfoEntity);
                    if (checkAllTv.getText().toString().equals("取消全选")) {
                        checkAllTv.setText("全选");
                    }
                }
            } else if (type == 2) {
                if (delBkInfoTwo.contains(bkinfoEntity)) {
                    delBkInfoTwo.remove(bkinfoEntity);
                    if (checkAllTv.getText().toString().equals("取消全选")) {
                        checkAllTv.setText("全选");
                    }
                }
            }
        }

        int delNum;
        delNum = delBkInfoOne.size() + delBkInfoTwo.size();
        delTv.setText(delNum > 0 ? "删除（" + delNum + "）" : "删除");
    }

    /**
     * Resets and fills the three shared byte fields. The total uses backSize when it is non-zero
     * and size otherwise. A video at 40 percent of 100 MB adds 40 MB to the partial sum, and one
     * at 100 percent adds its full size to the completed sum. When needCountTotal is false,
     * totalSize stays 0.
     */
    private void countSize(List<AliyunDownloadMediaInfo> listNeedCountSize, boolean needCountTotal) {
        totalSize = 0;//总大小
        hasSaveSize = 0;//已缓存部分
        comSaveSize = 0;//已缓存完成

        for (AliyunDownloadMediaInfo infoBean : listNeedCountSize) {
            if (needCountTotal) {
                totalSize = totalSize + (infoBean.getBackSize() == 0 ? infoBean.getSize() : infoBean.getBackSize());
            }
            if (infoBean.getProgress() > 0 && infoBean.getProgress() < 100) {
                hasSaveSize = hasSaveSize + (infoBean.getSize() * infoBean.getProgress()) / 100;
            }
            if (infoBean.getProgress() == 100) {
                comSaveSize = comSaveSize + infoBean.getSize();
            }
        }
        LogUtils.getInstance().d("---" + totalSize + "---" + hasSaveSize + "---" + comSaveSize);
    }

    /**
     * Clicks open details only when the bottom edit bar is hidden. An expired course shows a toast
     * instead of opening.
     */
    private void jumpToDetails(DlBkinfoEntity dlBkinfoEntity) {
        if (btmRl.getVisibility() != View.VISIBLE) {
            if (AppUtils.getInstance().isValidTime(dlBkinfoEntity.getEndTime())) {
                launcher.launch(DlVideoDetailsActivity.actionStart(this, dlBkinfoEntity.getBkName(),dlBkinfoEntity.getBkId()));
            } else {
                showLongToast("课程已失效");
            }
        }
    }

    /**
     * Same checks as jumpToDetails, but opens the completed-download details screen.
     */
    private void jumpToDetailsCom(DlBkinfoEntity dlBkinfoEntity) {
        if (btmRl.getVisibility() != View.VISIBLE) {
            if (AppUtils.getInstance().isValidTime(dlBkinfoEntity.getEndTime())) {
                launcher.launch(DlVideoCompleteDetailsActivity.actionStart(this, dlBkinfoEntity.getBkName(),dlBkinfoEntity.getBkId()));
            } else {
                showLongToast("课程已失效");
            }
        }
    }

    /**
     * With nothing selected, only a toast is shown. The dialog is kept in a field so onPause can
     * dismiss it.
     */
    private void showDelDialog() {
        int delNum = delBkInfoOne.size() + delBkInfoTwo.size();
        if (delNum == 0) {
            showLongToast("请选择需要删除的内容");
        } else {
            dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定删除" + delNum + "个任务？\n(此操作同时会删除已缓存本地文件)", new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    //删除
                    delItem();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * From the downloading list, only unfinished videos are removed, both rows and files. A
     * chapter is kept if it has a completed video, and the course row is removed only when none of
     * its chapters had one, so finished parts stay in the completed list.
     */
    private void delItem() {
        for (DlBkinfoEntity bk :delBkInfoOne) {
            boolean bkHasCom = false;
            List<DlChapterEntity> chapters = DBManager.getAllChapterByBk(this, bk.getBkId());
            for (DlChapterEntity chapter : chapters) {
                List<AliyunDownloadMediaInfo> dls = DBManager.getAllDlInfoByChapter(this, chapter.getChapterId());
                boolean chapterHasCom = false;
                for (AliyunDownloadMediaInfo info : dls) {
                    //删除下载视频
                    if (info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                        DBManager.delOneDl(this, info);
                        aliDownloadManager.deleteFile(info);
                    } else {
                        chapterHasCom = true;
                    }
                }
                if (chapterHasCom) {
                    bkHasCom = true;
                } else {
                    DBManager.delChapter(this, chapter);
                }
            }
            if (!bkHasCom) {
                DBManager.delBKInfo(this, bk);
            }
        }

        // From the completed list, the course, its chapters and every download row are removed,
        // but files are deleted only for completed videos. Chapters are looked up by course id, so
        // removing the course row first does not stop the lookup.
        for (DlBkinfoEntity bk :delBkInfoTwo) {
            DBManager.delBKInfo(this, bk);
            List<DlChapterEntity> chapters = DBManager.getAllChapterByBk(this, bk.getBkId());
            for (DlChapterEntity chapter : chapters) {
                DBManager.delChapter(this, chapter);
                List<AliyunDownloadMediaInfo> dls = DBManager.getAllDlInfoByChapter(this, chapter.getChapterId());
                for (AliyunDownloadMediaInfo info : dls) {
                    DBManager.delOneDl(this, info);
                    //删除下载视频
                    if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        aliDownloadManager.deleteFile(info);
                    }
                }
            }
        }

        // Rebuild first, then leave edit mode. rightOperation sees the button reading "取消" and
        // clears both selections.
        dealView();

        rightOperation();   //操作完 数据还原
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the listener registration from onResume and closes any open delete confirmation
        // dialog.
        DialogUtils.dismissDialog(dialog);
        aliDownloadManager.removeDownloadInfoListener(dlListener);
    }
}
