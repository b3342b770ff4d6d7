/*
 * Shows a course's chapter list, its teacher line and a download entry, and drives offline caching
 * through the shared ADownloadManager. The host passes course data in through setData or
 * updateData, and it is held in re_data, which the list adapter, the download pop and the database
 * record all read. A download click passes a permission check and a network check, and on mobile
 * data a confirmation dialog, before the course is recorded with DBManager and DlCoursePop opens.
 * Choices in the pop start downloads on the manager. A download listener is added in onResume and
 * removed in onPause, and it refreshes the pop while the pop is showing.
 */
package com.zk.wangxiao.course;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.dlvideo.ADownloadManager;
import com.zk.wangxiao.aliyun.download.AliyunDownloadInfoListener;
import com.zk.wangxiao.aliyun.download.NetWatchdog;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CourseMenuAdapter;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.OpenChapterBean;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.course.view.DlCoursePop;
import com.zk.wangxiao.my.DlVideoDetailsActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseMenuFragment extends BaseFragment<NetPresenter, CourseModel> {

    /**
     * Course id and type read from the arguments; a type of 2 keeps the download entry hidden in
     * setData. If the bundle lacks "id", getString returns null and replaces the empty default.
     */
    private String re_id = "";
    private int re_type;

    public void setClickEvent(ClickEventListener l) {
        this.clickEvent = l;
    }

    /**
     * Stores id and type in the arguments bundle so initView can read them back, including after
     * the system recreates the fragment.
     */
    public static CourseMenuFragment newInstance(String id, int type) {
        CourseMenuFragment fragment = new CourseMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Host callback for teacher, play and evaluation clicks; every use is null-checked, so the
     * fragment works without one.
     */
    private ClickEventListener clickEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_menu;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.down_tv)
    TextViewZj downTv;
    @BindView(R.id.tea_ping_tv)
    TextViewZj teaPingTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.teacher_rl)
    RelativeLayout teacherRl;

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            re_id = arguments.getString("id");
            re_type = arguments.getInt("type");
        }
        LogUtils.getInstance().d("---re_type = " + re_type);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so a setData or updateData call made before this point only
        // sets re_data and leaves the list empty.
        adapter = new CourseMenuAdapter(getContext());
        rv.setAdapter(adapter);

        // The pop and the manager reference are set up here; initListener and the download
        // listener both rely on them.
        dlCoursePop = new DlCoursePop(getActivity());
        mAliyunDownloadManager = ADownloadManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers a new listener on every resume and keeps it in dlListener, so onPause removes
        // that same instance and listeners don't pile up across resume cycles.
        if (mAliyunDownloadManager != null) {
            initAliListener();
        }
    }

    private CourseMenuAdapter adapter;

    @Override
    protected void initListener() {
        // Passes a tapped chapter item to the host for playback; nothing is played here.
        adapter.setTwoClickListener(data -> {
            if (clickEvent != null) {
                clickEvent.playItemClick(data);
            }
        });

        dlCoursePop.setOnPopClickListener(new DlCoursePop.OnPopClickListener() {
            @Override
            public void onPopItemClick(AliyunDownloadMediaInfo mediaInfo) {
                // Keeps the chosen item, then starts that single item on the manager.
                dlItemInfo = mediaInfo;
                mAliyunDownloadManager.startItem(dlItemInfo, true);
            }

            @Override
            public void onPopAllClick(List<AliyunDownloadMediaInfo> mediaInfoList) {
                LogUtils.getInstance().d("onPopAllClick---" + mediaInfoList.size());
                // Replaces the held list with the list the pop passed in before walking it.
                CourseMenuFragment.this.mediaInfoList = mediaInfoList;
                for (int i = 0; i < CourseMenuFragment.this.mediaInfoList.size(); i++) {
                    // start unfinished items that have no auth yet or are still idle
                    if (CourseMenuFragment.this.mediaInfoList.get(i).getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                        // For example, an Idle item is started even if it already has an auth,
                        // while an unfinished item that has an auth and any status other than Idle
                        // is left alone.
                        if (CourseMenuFragment.this.mediaInfoList.get(i).getVidAuth() == null || CourseMenuFragment.this.mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Idle) {
                            mAliyunDownloadManager.startAll(CourseMenuFragment.this.mediaInfoList.get(i));
                        }
                    }
                }
            }

            @Override
            public void onPopJumpClick() {
                // Opens the downloaded-videos screen for this course, using re_data's title and
                // id.
                startActivity(DlVideoDetailsActivity.actionStart(getContext(), re_data.getTitle(), re_data.getId()));
            }
        });
    }

    private AliyunDownloadMediaInfo dlItemInfo;
    private ADownloadManager mAliyunDownloadManager;
    /**
     * The listener now registered with the manager; replaced on each onResume and removed in
     * onPause.
     */
    private AliyunDownloadInfoListener dlListener;
    /**
     * The last list the pop handed over through its start-all action.
     */
    private List<AliyunDownloadMediaInfo> mediaInfoList = new ArrayList<>();

    private void initAliListener() {
        mAliyunDownloadManager.addDownloadInfoListener(dlListener = new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> list, VidAuth vidAuth) {
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo downloadMediaInfo) {
                // The pop refresh waits 1.5 seconds and is skipped if the pop was dismissed
                // meanwhile. new Handler() binds to the calling thread's Looper, so this callback
                // must arrive on a thread that has one.
                new Handler().postDelayed(() -> {
                    if (dlCoursePop != null && dlCoursePop.isShowing()) {
                        LogUtils.getInstance().d("onStart ---" + downloadMediaInfo.getTitle());
                        dlCoursePop.notifyPopData();
                    }
                }, 1500L);
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo downloadMediaInfo, int i) {
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo downloadMediaInfo) {
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo downloadMediaInfo) {
                // A finished download refreshes the open pop at once, without the delay used in
                // onStart.
                if (dlCoursePop != null && dlCoursePop.isShowing()) {
                    LogUtils.getInstance().d("onCompletion ---" + downloadMediaInfo.getTitle());
                    dlCoursePop.notifyPopData();
                }
            }

            @Override
            public void onError(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode errorCode, String s, String s1) {

            }

            @Override
            public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo downloadMediaInfo) {
            }

            @Override
            public void onDeleteAll() {
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only the API numbered 49 is examined; t[0] is cast to OpenChapterBean, so that slot must
        // hold one.
        if (whichApi == 49) {
            OpenChapterBean bean = (OpenChapterBean) t[0];
            if (bean.getCode().equals("200")) {

            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.teacher_name_tv, R.id.down_tv, R.id.tea_ping_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_name_tv:
                if (clickEvent != null) {
                    clickEvent.sideClick();
                }
                break;
            case R.id.down_tv://下载
                // With no course data there is nothing to cache, so a toast is shown and no
                // permission is requested.
                if (re_data == null) {
                    showLongToast("暂无可缓存");
                    return;
                }
                // The network checks run inside the callback given to the permission request for
                // the storage-management permission.
                PermissionUtils.getInstance().getPermissions(getContext(), () -> {
                    if (!NetWatchdog.isConnected(getContext())) {
                        showNetTips(false);
                    } else if (NetWatchdog.isWifi(getContext()) || isCan4GDown) {
                        // Records the course in the local database (user id, course id, cover,
                        // title, and end time with null turned into an empty string) before the
                        // pop opens.
                        DBManager.insertBkInfo(getContext(), new DlBkinfoEntity(DBManager.getUserId(getContext()), re_id, re_data.getCoverImage(), re_data.getTitle(), AppUtils.getInstance().nullToEmpty(re_data.getEndTime())));
                        dlCoursePop.show(downTv, re_data);
                    } else {
                        showNetTips(true);
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");

                break;
            case R.id.tea_ping_tv://教师评价
                if (clickEvent != null) {
                    clickEvent.jumpTeaPing();
                }
                break;
        }
    }

    /**
     * Set once the user accepts mobile-data caching. It stays true while this fragment exists, so
     * later clicks skip the dialog.
     */
    private boolean isCan4GDown;
    /**
     * The last dialog shown, dismissed in onPause.
     */
    private Dialog dialog;

    private void showNetTips(boolean isCon) {
        // A true isCon means connected but not on Wi-Fi and asks about mobile data; false shows
        // the no-network notice, whose confirm button does nothing.
        dialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, isCon ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络", "取消", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                if (isCon) {
                    isCan4GDown = true;
                    // Also allows mobile-data downloads on the shared manager, then does the same
                    // record-and-show steps as the Wi-Fi path.
                    mAliyunDownloadManager.setCan4G(true);
                    DBManager.insertBkInfo(getContext(), new DlBkinfoEntity(DBManager.getUserId(getContext()), re_id, re_data.getCoverImage(), re_data.getTitle(), AppUtils.getInstance().nullToEmpty(re_data.getEndTime())));
                    dlCoursePop.show(downTv, re_data);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private OpenDetailsBean.DataDTO re_data;

    /**
     * Stores the course data, then fills the list or, for null data or no children, shows the
     * empty placeholder. Views are null-checked because this can run before they are bound.
     */
    public void setData(OpenDetailsBean.DataDTO data) {
        re_data = data;
        if (adapter != null) {
            if (data == null || data.getChildren() == null || re_data.getChildren().size() == 0) {
                adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewH(getContext(), R.drawable.empty_course, "课程持续录制中~"));
            }else {
                adapter.setNewInstance(re_data.getChildren());
            }
        }
        // From here on data is non-null, so the teacher and download steps below can read it.
        if (re_data == null) return;
        if (teacherNameTv != null) {
            teacherNameTv.setVisibility(View.VISIBLE);
        }
        // The download entry is shown for every type except 2.
        if (downTv != null && re_type != 2) {
            downTv.setVisibility(View.VISIBLE);
        }
        // A separator is added after each teacher's name and the last character is then cut off.
        // For teachers A and B the text builds as A、B、 and is shown as A、B after the label prefix.
        if (data.getTeacherList() != null && data.getTeacherList().size() > 0) {
            if (teacherNameTv != null && teacherRl != null) {
                teacherRl.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                List<OpenDetailsBean.DataDTO.TeacherDTO> teacherList = data.getTeacherList();
                for (OpenDetailsBean.DataDTO.TeacherDTO dto : teacherList) {
                    stringBuffer.append(dto.getName()).append("、");
                }
                String s = stringBuffer.toString();
                teacherNameTv.setText("讲师：" + s.substring(0, s.length() - 1));
            }
        }
    }

    /**
     * Replaces re_data and redraws the list, but gives the adapter no new items, so the rows keep
     * the list the adapter already holds. Null data, or an adapter not yet created, is ignored.
     */
    public void updateData(OpenDetailsBean.DataDTO data) {
        if (data != null && adapter != null) {
            re_data = data;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the pop and any confirmation dialog, and removes the listener added in onResume, so
     * no download callback touches the pop while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dlCoursePop != null && dlCoursePop.isShowing()) dlCoursePop.dismiss();
        DialogUtils.dismissDialog(dialog);
        mAliyunDownloadManager.removeDownloadInfoListener(dlListener);
    }

    /**
     * Shows or hides the teacher-evaluation entry; has no effect before the views are bound.
     */
    public void showPing(boolean b) {
        if (teaPingTv != null)
            teaPingTv.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Callbacks to the host: sideClick from the teacher name, playItemClick from a chapter row,
     * and jumpTeaPing from the evaluation entry.
     */
    public interface ClickEventListener {
        void sideClick();

        void playItemClick(ChildrenDTO1 data);

        void jumpTeaPing();

        void jumpDownload();
    }

    private DlCoursePop dlCoursePop;
}
