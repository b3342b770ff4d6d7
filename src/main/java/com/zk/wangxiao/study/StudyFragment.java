/*
 * Shows the logged-in user's study page: a list of purchased classes, study statistics, an
 * unread-message badge and a card for the most recent course, and it routes taps on these to other
 * screens. Every network call goes through mPresenter.getData with a numeric API id, and every
 * answer arrives in onResponse, which branches on that id and often sends the next request, so
 * most flows are chains of responses. Tapping a class stores its fields in the item* fields and
 * asks API 105 whether an agreement still needs signing. If it does, the agreement and the user's
 * identity are loaded, the agreement is shown, name and ID are collected, a signature is captured,
 * uploaded and submitted through 106. If it does not, API 218 decides whether an entrance-test
 * prompt appears before dealJump opens the target screen.
 */
package com.zk.wangxiao.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TimeUtils;
import com.torvaro.comment.widget.CenteredDrawableTextView;
import com.torvaro.comment.widget.MarqueeTextView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.base.utils.OssUtils;
import com.zk.wangxiao.course.CourseHistoryActivity;
import com.zk.wangxiao.course.CourseQaActivity;
import com.zk.wangxiao.course.QianMingActivity;
import com.zk.wangxiao.course.WatchCourseActivity;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.VideoStateBean;
import com.zk.wangxiao.home.SystemCourseActivity;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.MsgNoReadBean;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.home.bean.PlayerLatestStudyBean;
import com.zk.wangxiao.my.MsgCenterActivity;
import com.zk.wangxiao.my.MyRichTextActivity;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.questionbank.RuXueActivity;
import com.zk.wangxiao.questionbank.bean.ExamHomeBean;
import com.zk.wangxiao.study.adapter.StudyAdapter;
import com.zk.wangxiao.study.adapter.StudyDialogAdapter;
import com.zk.wangxiao.study.bean.Exam13PopStateBean;
import com.zk.wangxiao.study.bean.StudyStatesBean;
import com.zk.wangxiao.study.bean.StudyYgListBean;
import com.zk.wangxiao.study.model.StudyModel;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.msg_iv)
    ImageView msg_iv;
    @BindView(R.id.record_iv)
    ShapeableImageView recordIv;
    @BindView(R.id.record_title_tv)
    MarqueeTextView record_title_tv;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.record_name_tv)
    TextView recordNameTv;
    @BindView(R.id.record_keep_tv)
    TextView recordKeepTv;
    @BindView(R.id.record_rl)
    RelativeLayout recordRl;
    @BindView(R.id.record_last_time_tv)
    TextView recordLastTimeTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.tv_1_3)
    TextView tv13;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter for the class list; its data is replaced as a whole by each successful API 42 answer
     * that has at least one item.
     */
    private StudyAdapter adapter;
    /**
     * Empty-state header, inflated once in initView without a parent. It sits in the adapter only
     * while there is no class to list; see addHeadView.
     */
    private View headView;

    /**
     * Agreement content returned by API 107. showQmDialog treats a value containing ".pdf" as a
     * document to open in ShowPdfActivity and anything else as rich text.
     */
    private String xieyiStr;
    //签名Launcher
    private ActivityResultLauncher<Intent> launcher, launcherQm;
    /**
     * The item* fields are copied from the last tapped class and read later by response handlers.
     * For example, 106 takes itemOrderId, 117 takes itemLastCourseId and itemLastSeriesId, and
     * dealJump takes itemName and itemStudentId, so they must be set before those requests are
     * sent.
     */
    private String itemName = "";
    private String itemStudentId = "";
    private String itemOrderId = "";
    private String itemClassId = "";
    private String itemLastCourseId = "";
    private String itemLastSeriesId = "";
    private String itemEpt13State = "";
    /**
     * Read again from MMKV key classify_id each time getHomeNetData runs; when it is empty, API 77
     * is skipped.
     */
    private String projectId = "";
    /**
     * Real name and ID number. They are prefilled from the API 15 answer, overwritten by what the
     * user confirms in showPeopleMsgDialog, and sent with the signature in API 106.
     */
    private String peopleNameStr = "";
    private String peopleIdStr = "";
    //统计协议弹窗
    private Dialog studyListDialog, dialog, tipsDialog, showRuXueTipsDialog;
    /**
     * Last API 42 answer. Case 203 declares a local variable of the same name, which hides this
     * field there.
     */
    private StudyYgListBean ygListBean;

    @BindView(R.id.states_tv1)
    CenteredDrawableTextView statesTv1;;
    @BindView(R.id.states_tv2)
    TextView statesTv2;
    @BindView(R.id.states_tv3)
    CenteredDrawableTextView statesTv3;
    @BindView(R.id.tv_badge_num)
    TextView tv_badge_num;
    @BindView(R.id.top_state_ll)
    LinearLayout topStateLl;
    @BindView(R.id.tag_title_tv)
    TextView tagTitleTv;
    @BindView(R.id.no_login_ll)
    RelativeLayout noLoginLl;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    /**
     * Class that was tapped last. dealJump returns early while it is still null, so no jump
     * happens before any list item has been tapped.
     */
    private StudyYgListBean.DataDTO dto;
    /**
     * Latest API 202 statistics. onBindClick reads them for the first state button and for the
     * total-hours tap; they stay null until 202 first succeeds.
     */
    private StudyStatesBean.DataDTO statesData;
    /**
     * Most recent course record set by dealLastCourse; the record_keep_tv click does nothing while
     * it is null.
     */
    private PlayerLatestStudyBean.DataDTO playerLatestBean;

    /**
     * Host callback. It is null-checked before every use, so the fragment still works when no host
     * has set one.
     */
    private UpdateListener updateListener;
    public void setUpdateListener(UpdateListener updateListener) {
        LogUtils.getInstance().d("---------setUpdateListener");
        this.updateListener = updateListener;
    }
    /**
     * Lets the host mirror the unread-message state as a red dot (true when the unread count is
     * above zero) and switch to the question bank when the third state button is tapped.
     */
    public  interface UpdateListener{
        void upDateRedDot(boolean b);
        void jumpQB();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Launchers must be registered before the fragment is created, so onAttach is where they
        // first get set up; the null checks in initLauncher make later calls do nothing.
        initLauncher();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), titleView);
        ttTitleTv.setText("学习");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StudyAdapter(getContext());
        rv.setAdapter(adapter);
        // Inflated with a null parent because the adapter attaches it as a header later. The
        // tuijian_tv inside it is hidden here for good.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_study_head, null);
        headView.findViewById(R.id.tuijian_tv).setVisibility(View.GONE);
        initLauncher();
        projectId = MMKVUtils.getInstance().getString("classify_id");
    }

    /**
     * Registers the two launchers that chain the signing flow: launcherQm receives the result of
     * the agreement screen, and launcher receives the result of the signature screen.
     */
    private void initLauncher(){
        if (launcher == null) {
            // Any result of the signature screen, including a cancel, triggers API 21. The case 21
            // handler then uploads the file at getQmLocalPath and submits it through 106.
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                //签名完成后获取上传配置
                mPresenter.getData(21);
            });
        }

        if (launcherQm == null){
            // Runs only when the agreement screen returns RESULT_OK. If the extra "tan" is "1",
            // the identity dialog is shown first; any other value goes straight to the signature
            // screen.
            launcherQm = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String strFz ="";
                    if (result.getData() != null) {
                        strFz = result.getData().getStringExtra("tan");
                    }
                    if (!TextUtils.isEmpty(strFz) && "1".equals(strFz)) {
                        //弹窗展示详情
                        showPeopleMsgDialog();
                    } else {
                        // Guards against a missing launcher even though onAttach already
                        // registered it, so launch never runs on null.
                        if (launcher == null) {
                            initLauncher();
                        }
                        launcher.launch(QianMingActivity.actionStart(getContext(), 1));
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The no-login layer is shown whenever the login check fails. The check is repeated below
        // to decide which requests to send.
        noLoginLl.setVisibility(!IconJumpUtils.getInstance().isLogin(getContext()) ? View.VISIBLE : View.GONE);
        // Nothing is requested while logged out. The no-login layer stays visible instead, and the
        // unread badge and the host's red dot are cleared.
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            // Four answers update the page independently: 42 the class list, 202 the statistics,
            // 109 the unread badge, and getHomeNetData adds 77 and 58.
            mPresenter.getData(42);
            mPresenter.getData(202);
            mPresenter.getData(109);
            getHomeNetData();
        } else {
            tv_badge_num.setVisibility(View.GONE);
            if (updateListener != null) {
                updateListener.upDateRedDot(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending refresh spinner and closes three of the dialog fields, so none stays on
        // screen while the fragment is not in front.
        if (refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
        DialogUtils.dismissDialog(dialog);
        DialogUtils.dismissDialog(tipsDialog);
        DialogUtils.dismissDialog(showRuXueTipsDialog);
    }

    @Override
    protected void initListener() {
        // Listeners go on the header view directly because it is not an adapter item and gets no
        // item-click callback.
        headView.findViewById(R.id.to_choose_tv).setOnClickListener(v -> {
            ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
        });

        // Only these child views reach setOnItemChildClickListener; taps elsewhere on a row go to
        // setOnItemClickListener below.
        adapter.addChildClickViewIds(R.id.go_course_tv, R.id.last_study_tv,R.id.keep_tv, R.id.gkl_ll, R.id.tv_rxcs_v);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every child tap first copies the row into dto and the item* fields, because the 105
            // answer and the chain after it rely on them.
            dto = (StudyYgListBean.DataDTO) adapter.getData().get(position);
            itemName = dto.getName();
            itemStudentId = dto.getStudentId();
            itemOrderId = dto.getOrderId();
            itemClassId = dto.getId();
            itemLastCourseId = dto.getLastStudyCourseId();
            itemLastSeriesId = dto.getLastStudyCourseSeriesId();
            MMKVUtils.getInstance().put("share_bk_id", dto.getId());
            itemEpt13State = dto.getEpt13State();
            // The last argument of each 105 request is the jump type that the 105 handler reads
            // back from results[1]: 6 entrance test, 1 enter the course system, 4 resume last
            // study.
            switch (view.getId()) {
                case R.id.tv_rxcs_v://入学测试
                    mPresenter.getData(105, dto.getOrderId(), 6);
                    break;
                case R.id.go_course_tv://去选课
                    mPresenter.getData(105, dto.getOrderId(), 1);
                    break;
                case R.id.keep_tv:
                case R.id.last_study_tv://上次学习
                    // Without a last-course id there is nothing to resume, so the request falls
                    // back to type 1 and the class's course system opens instead.
                    if (!TextUtils.isEmpty(itemLastCourseId)){
                        mPresenter.getData(105, dto.getOrderId(), 4);
                    }else {
                       mPresenter.getData(105, dto.getOrderId(), 1);
                    }
                    break;
                case R.id.gkl_ll://查看详情
                    // Shows a static tip and makes no request, so the fields set above are only
                    // updated here.
                    showTipsDialog();
                    break;
            }
        });
        // A tap on the row body always asks for type 1 and, like the child taps, stores the row
        // first.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            dto = (StudyYgListBean.DataDTO) adapter.getData().get(position);
            itemName = dto.getName();
            itemStudentId = dto.getStudentId();
            itemOrderId = dto.getOrderId();
            itemClassId = dto.getId();
            itemClassId = dto.getId();
            mPresenter.getData(105, dto.getOrderId(), 1);
            MMKVUtils.getInstance().put("share_bk_id", dto.getId());
            itemEpt13State = dto.getEpt13State();
        });
        // Pull-to-refresh reloads the list, the statistics and the home data but not the unread
        // count (109). The spinner is stopped right away instead of waiting for the answers.
        refresh.setOnRefreshListener(() -> {
            if (IconJumpUtils.getInstance().isLogin(getContext())) {
                mPresenter.getData(42);
                mPresenter.getData(202);
                getHomeNetData();
            }
            refresh.setRefreshing(false);
        });
        msg_iv.setOnClickListener(v -> {
            ActivityUtils.jumpToActivity(getContext(), MsgCenterActivity.class, null);
        });
    }

    private void showTipsDialog(){
        // The dialog is kept in a field so onPause can dismiss it.
        tipsDialog = DialogUtils.showTipsDialog(getActivity(), R.layout.dialog_tips_msg,getString(R.string.gkl_tips_msg));
    }

    private void showQmDialog(){
        // Part of the 105 "not signed" branch. The confirm button opens the agreement in
        // launcherQm, and its result continues the signing chain.
        dialog = DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one, "您未签署协议，为了保障您的权益请先认真阅读协议并签名", "阅读并签订", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                // The text comes from API 107, sent at the same moment this dialog is shown. An
                // empty or null value only shows a toast, and the user must tap again once the
                // text has arrived.
                if (!TextUtils.isEmpty(xieyiStr)){
                    if (xieyiStr.contains(".pdf")) {
                        launcherQm.launch(ShowPdfActivity.actionStart(getContext(), "产品购买协议", xieyiStr, itemOrderId, 1));
                    }else {
                        launcherQm.launch(MyRichTextActivity.actionStart(getContext(), "产品购买协议", xieyiStr, itemOrderId, 1));
                    }
                }else {
                    showLongToast("暂无协议，请稍后查看");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showRuTipsDialog(int from){
        // The from value goes to DialogUtils: 0 after a successful signature upload, 1 when API
        // 218 asks for the prompt. The confirm button opens the entrance test for itemStudentId.
        showRuXueTipsDialog = DialogUtils.showConfirmTwoTipsDialogCanCancel(getActivity(), from, R.layout.dialog_tips_msg_two, "温馨提示", "您还未完成【入学测试】考试，为了更好的为您提供服务，建议您先完成入学测试。", "下次再说","去做题", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                RuXueActivity.actionStart(getContext(), itemStudentId);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        // results[0] is always cast to the bean type of the API id. For 105, 117 and 218,
        // results[1] is read as the int flag that was passed with the request.
        switch (whichApi) {
            case 15:
                //用户信息
                UserInfoBean userInfoBean = (UserInfoBean) results[0];
                if (userInfoBean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // Round-trips the user data through JSON to turn it into UserInfoEntity. A
                    // missing name or ID becomes "" so the identity dialog gets no null text.
                    UserInfoEntity entity = gson.fromJson(gson.toJson(userInfoBean.getData()), UserInfoEntity.class);
                    if (entity != null) {
                        peopleNameStr = TextUtils.isEmpty(entity.getRealName()) ? "" : entity.getRealName();
                        peopleIdStr = TextUtils.isEmpty(entity.getIdentity()) ? "" : entity.getIdentity();
                    }
                }
                break;
            case 21:
                OssBean bean = (OssBean) results[0];
                if (bean.getCode().equals("200")) {
                    // The OSS client is set up from the returned config before upload; the local
                    // signature file is deleted only after a successful upload, so a failed upload
                    // leaves it for another try.
                    OssUtils.getInstance().init(bean.getData());
                    // The remote name is the current millisecond time, a slash, a random int from
                    // 0 to 999999 and ".png", for example "<millis>/482913.png".
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String url) {
                            //上传完成
                            //删除图片
                            FileOperationUtils.deleteFile(getQmLocalPath());
                            //请求接口
                            mPresenter.getData(106, itemOrderId, url,peopleNameStr,peopleIdStr);
                        }

                        @Override
                        public void Fail() {
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + ((int) (Math.random() * 1E06)) + ".png");
                }
                break;
            case 42:
                ygListBean = (StudyYgListBean) results[0];
                // At least one item is required; a successful answer with an empty list is treated
                // like a failure and shows the empty-state header.
                if (ygListBean.getCode().equals("200") && ygListBean.getData().size() > 0) {
                    // The header is removed before new data is set, so it never sits above a
                    // non-empty list.
                    adapter.removeHeaderView(headView);
                    adapter.setNewInstance(ygListBean.getData());
                    topStateLl.setVisibility(View.VISIBLE);
                    tagTitleTv.setVisibility(View.VISIBLE);
                } else {
                    // Only hides the header and labels and adds the header; the list's previous
                    // data is left in the adapter.
                    addHeadView();
                }
                break;
            case 58:
                PlayerLatestStudyBean playerLatestBean = (PlayerLatestStudyBean) results[0];
                if (playerLatestBean.getCode().equals("200")) {
                    // The card needs a course id; without one, or on a non-200 code, it is hidden.
                    if (playerLatestBean.getData() != null && !TextUtils.isEmpty(playerLatestBean.getData().getCourseId())) {
                        //最新学习记录
                        dealLastCourse(playerLatestBean.getData());
                    } else {
                        recordRl.setVisibility(View.GONE);
                    }
                } else {
                    recordRl.setVisibility(View.GONE);
                }
                break;
            case 77:
                ExamHomeBean examHomeBean = (ExamHomeBean) results[0];
                if (examHomeBean.getCode().equals("200")) {
                    if (examHomeBean.getData() != null) {
                        // Shows the ratio exactly as the API returns it, without formatting.
                        tv12.setText(String.valueOf(examHomeBean.getData().getAnswerCorrectRatio()));
                    }
                }
                break;
            case 105:
                MainBean jcBean = (MainBean) results[0];
                if (jcBean.getCode().equals("200")) {
                    // Data true means signing is still needed. The agreement text (107) and user
                    // info (15) are requested together with showing the dialog, so the later steps
                    // depend on those answers arriving first.
                    if (jcBean.getData().equals(true)) {
                        //未签名，去签名
                        mPresenter.getData(107, itemClassId, itemOrderId);
                        mPresenter.getData(15);
                        //三个动作 注明身份，展示协议，签名确认
                        showQmDialog();
                    }else {
                        //已签署
                        if ((int)results[1] == 6) {
                            //入学测试
                            RuXueActivity.actionStart(getContext(), itemStudentId);
                        } else {
                            // All types other than 6 go through API 218 first, which decides
                            // between the entrance-test prompt and an immediate dealJump.
                            checkExam13Pop((int) results[1]);
                        }
                    }
                }
                break;
            case 106:
                //提交签名
                MainBean chuanbean = (MainBean) results[0];
                if (chuanbean.getCode().equals("200")) {
                    showLongToast("签名上传成功");
                    // After a successful upload, the entrance-test prompt appears only when the
                    // tapped class's ept13State is "1"; otherwise nothing more happens.
                    if (!TextUtils.isEmpty(itemEpt13State) && "1".equals(itemEpt13State)){
                        showRuTipsDialog(0);
                    }
                } else {
                    showLongToast("签名上传失败");
                }
                break;
            case 107:
                MainBean xieyiBean = (MainBean) results[0];
                if (xieyiBean.getCode().equals("200")){
                    // The data is cast straight to String, so this answer is expected to carry the
                    // agreement content or its address.
                    xieyiStr = (String) xieyiBean.getData();
                }
                break;
            case 109:
                //消息数
                MsgNoReadBean msgNoReadBean = (MsgNoReadBean) results[0];
                if (msgNoReadBean.getCode().equals("200")) {
                    // A null data object counts as no unread messages. The badge and the host's
                    // red dot always get the same value.
                    boolean b = msgNoReadBean.getData() != null && msgNoReadBean.getData().getNotRead() > 0;
                    if (updateListener != null) {
                        updateListener.upDateRedDot(b);
                    }
                    tv_badge_num.setVisibility(b ? View.VISIBLE : View.GONE);
                }
                break;
            case 117:
                VideoStateBean videoStateBean = (VideoStateBean) results[0];
                // Valid only when data and valid are present and valid is "1". Otherwise flag 1
                // (sent by the recent-course card) just shows a toast, and flag 0 (sent by
                // dealJump case 4) shows a toast and opens the class's course system through
                // dealJump(1).
                if (videoStateBean.getCode().equals("200") && videoStateBean.getData()!=null && videoStateBean.getData().getValid()!=null && videoStateBean.getData().getValid().equals("1")){
                    //跳播放页
                    PlayerLatestBean.DataDTO dto1 = new PlayerLatestBean.DataDTO();
                    dto1.setCourseId(itemLastCourseId);
                    dto1.setCourseSeriesId(itemLastSeriesId);
                    WatchCourseActivity.actionStart(getContext(), dto1, itemStudentId);
                }else {
                    //课程失效
                    if ((int) results[1] == 1){
                        showLongToast("课程已失效");
                    }else {
                        showLongToast("课程有更新，已为您切换到最新课程");
                        dealJump(1);
                    }
                }
                break;
            case 202:
                //学习状态统计
                StudyStatesBean statesBean = (StudyStatesBean) results[0];
                // The code is compared as "200".equals(...), so a null code just skips the update.
                if ("200".equals(statesBean.getCode())) {
                    statesData = statesBean.getData();
                    dealStates(statesData);
                }
                break;
            case 203:
                //学习时长统计列表
                StudyYgListBean ygListBean = (StudyYgListBean) results[0];
                if (ygListBean.getCode().equals("200")) {
                    // An empty list opens no dialog; showTotalStudyDialog also filters its rows
                    // and returns without a dialog if none remain.
                    if (!ygListBean.getData().isEmpty()) {
                        showTotalStudyDialog(ygListBean.getData());
                    }
                }
                break;
            case 218:
                Exam13PopStateBean exam13PopStateBean = (Exam13PopStateBean) results[0];
                if ("200".equals(exam13PopStateBean.getCode())){
                    // A non-200 answer, null data or a popState other than "1" all lead straight
                    // to dealJump with the type passed to 218.
                    if (exam13PopStateBean.getData() != null && "1".equals(exam13PopStateBean.getData().getPopState())){
                        //展示入学测试弹窗
                        showRuTipsDialog(1);
                    }else {
                        //不用弹窗
                        dealJump((int) results[1]);
                    }
                }else {
                    dealJump((int) results[1]);
                }
                break;
        }
    }

    //处理最近学习记录
    private void dealLastCourse(PlayerLatestStudyBean.DataDTO data) {
        // Kept so that a later tap on record_keep_tv knows which course to resume and how.
        playerLatestBean = data;
        recordRl.setVisibility(View.VISIBLE);
        recordNameTv.setText(data.getCourseSeriesTitle());
        record_title_tv.setText(data.getCourseTitle());
        GlideEngine.getInstance().loadImage(getContext(), data.getCourseCoverPicture(), R.drawable.bg_zw_item, recordIv);
        // The duration string is parsed to a long and formatted by TimeUtils.formatMs, so it is
        // taken to be in milliseconds.
        recordLastTimeTv.setText("上次学习到" + TimeUtils.formatMs(AppUtils.getInstance().stToLong(data.getSeriesLearnDuration())));
    }

    //处理最近学习状态统计
    private void dealStates(StudyStatesBean.DataDTO data) {
        tv13.setText(data.getLearnHour7Day());
        tv11.setText(data.getLearnHourTotal());
        // The button text follows toPurchase, and onBindClick reads the same flag to pick what the
        // button does.
        statesTv1.setText("1".equals(data.getToPurchase())?"去选课":"去学习");
    }

    private void checkExam13Pop(int from){
        //获取入学测弹窗类型
        mPresenter.getData(218, itemStudentId, from);
    }

    private void dealJump(int type){
        // Guards every case, including those that only use item* fields, against running before
        // any row was tapped.
        if (dto == null){
            return;
        }
        switch (type) {
            case 1:
                //直接进入课程体系
                EnterCourseActivity.actionStart(getContext(), itemName, itemStudentId, dto.getProjectId(), dto.getProjectName());
                break;
            case 2:
                //课程问答
                CourseQaActivity.actionStart(getContext(), itemStudentId, dto.getProjectId(), dto.getProjectName());
                break;
            case 3:
                //历史课程
                CourseHistoryActivity.actionStart(getContext(), itemStudentId);
                break;
            case 4:
                //上次学习
                if (dto != null && dto.getLastStudyCourseType()!=null && dto.getLastStudyCourseType().equals("0")){
                    LiveBean liveBean = new LiveBean();
                    liveBean.setId(dto.getLastStudyCourseId());
                    liveBean.setWebinarId(dto.getLastStudyCourseWebinarId());
                    liveBean.setCurrKi("");
                    VhallPlayBackActivity.actionStart(getContext(), liveBean, 2);
                } else {
                    mPresenter.getData(117, itemLastCourseId, 0);
                }
                break;
            case 5:
                //每日复习课程
                ElDataActivity.actionStart(getContext(), itemStudentId);
                break;
            case 6:
                //入学测试
                RuXueActivity.actionStart(getContext(), itemStudentId);
                break;
        }
    }

    private String getQmLocalPath() {
        // Fixed path, so each signature overwrites the previous file, and the upload in case 21
        // reads from the same place.
        return Constants.QM_FILEPATH + "/" + "qm" + ".png";
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed list request shows the empty state only if nothing is listed yet, so an earlier
        // list stays on screen after a failure.
        if (whichApi == 42) {
            if (adapter.getData().size() == 0) {
                addHeadView();
            }
        }
        showLongToast(errorMsg);
        LogUtils.getInstance().d(errorMsg);
    }

    private void addHeadView() {
        topStateLl.setVisibility(View.GONE);
        tagTitleTv.setVisibility(View.GONE);
        // hasHeaderLayout keeps the header from being added twice when several empty or failed
        // answers arrive in a row.
        if (!adapter.hasHeaderLayout()) {
            adapter.addHeaderView(headView);
        }
    }

    /**
     * The first failing check wins, in this order: empty name, empty ID, ID rejected by
     * AppUtils.IDCardValidate. Each one shows its own toast and returns false.
     */
    private boolean checkPeopleMsg(String nameStr, String idStr) {
        if (TextUtils.isEmpty(nameStr)) {
            showLongToast("请输入真实姓名");
            return false;
        } else if (TextUtils.isEmpty(idStr)) {
            showLongToast("请输入身份证号");
            return false;
        } else if (!TextUtils.isEmpty(idStr) && !AppUtils.IDCardValidate(idStr)) {
            showLongToast("请输入正确身份证号");
            return false;
        } else {
            return true;
        }
    }

    private void showPeopleMsgDialog() {
        // Bottom sheet for confirming real name and ID. It is kept in a local variable, not the
        // dialog field, so onPause does not dismiss it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qm_sure_people_msg, null);
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Gravity, zero decor padding and MATCH_PARENT width make the dialog span the full width
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogBottomAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        view.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        EditText nameEt = view.findViewById(R.id.people_name_et);
        EditText idEt = view.findViewById(R.id.people_id_et);
        LogUtils.getInstance().d("peopleNameStr----"+peopleNameStr);
        // Only a placeholder is logged for the ID number, never the number itself.
        LogUtils.getInstance().d("peopleIdStr----"+(TextUtils.isEmpty(peopleIdStr) ? "" : "***"));
        nameEt.setText(peopleNameStr);
        idEt.setText(peopleIdStr);
        //提交
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            String nameStr = nameEt.getText().toString().trim();
            String idStr = idEt.getText().toString().trim();
            // The dialog closes and the signature screen starts only after validation passes. The
            // confirmed values are saved to the fields before the launcher's result can arrive, so
            // API 106 sends them.
            if (checkPeopleMsg(nameStr, idStr)) {
                dialog.dismiss();
                if (launcher == null) {
                    initLauncher();
                }
                launcher.launch(QianMingActivity.actionStart(getContext(), 1));
                peopleNameStr = nameEt.getText().toString().trim();
                peopleIdStr = idEt.getText().toString().trim();
            }
        });
    }

    @OnClick({R.id.states_tv1, R.id.states_tv2, R.id.states_tv3, R.id.record_keep_tv, R.id.login_btn, R.id.tv_1_1})
    public void onBindClick(View view) {
            switch (view.getId()) {
                case R.id.record_keep_tv:
                    // Nothing happens until API 58 has filled the record.
                    if (playerLatestBean != null) {
                        // Live-type records ("0") open playback directly. Others copy their ids
                        // into the item* fields, because the 117 success handler builds the DTO
                        // for WatchCourseActivity from those fields.
                        if (playerLatestBean.getCourseType() != null && playerLatestBean.getCourseType().equals("0")){
                            LiveBean liveBean = new LiveBean();
                            liveBean.setId(playerLatestBean.getCourseId());
                            liveBean.setWebinarId(playerLatestBean.getWebinarId());
                            liveBean.setCurrKi("");
                            VhallPlayBackActivity.actionStart(getContext(), liveBean, 2);
                        } else {
                            itemStudentId = playerLatestBean.getStudentId();
                            itemLastCourseId = playerLatestBean.getCourseId();
                            itemLastSeriesId = playerLatestBean.getCourseSeriesId();
                            //校验课程是否有效
                            mPresenter.getData(117, playerLatestBean.getCourseId(), 1);
                        }
                    }
                    break;
                case R.id.login_btn:
                    IconJumpUtils.getInstance().jumpToLogin(getContext());
                    break;
                case R.id.states_tv1: //学习首页是否可选课
                    // With toPurchase "1" the button opens course selection. Otherwise, including
                    // before 202 answers, it scrolls to the class list.
                    if (statesData != null && "1".equals(statesData.getToPurchase())) {
                        ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
                    } else {
                        int[] location = new int[2];
                        tagTitleTv.getLocationOnScreen(location);
                        // Takes the tag title's on-screen y and subtracts 44dp and the status bar
                        // height, so the scroll leaves that much room above the title. For
                        // example, y 1200px, 44dp at 132px and a 72px status bar give 996.
                        int target = location[1] - SysUtils.dp2px(getContext(), 44) - StatusBarUtils.getStatusBarHeight(getContext());
                        nsv.smoothScrollTo(0, target);
                    }
                    break;
                case R.id.states_tv2:
                    // An empty student id is passed, unlike dealJump case 3, which passes the
                    // tapped class's id.
                    CourseHistoryActivity.actionStart(getContext(), "");
                    break;
                case R.id.states_tv3:
                    //题库
                    if (updateListener != null) {
                        updateListener.jumpQB();
                    }
                    break;
                case R.id.tv_1_1:
                    if (statesData != null && AppUtils.getInstance().stToNumDou(statesData.getLearnHourTotal()) > 0) {
                        //学习总时长为0时不弹框
                        mPresenter.getData(203);
                    }
                    break;
        }
    }

    private void showTotalStudyDialog(List<StudyYgListBean.DataDTO> jcList) {
        List<StudyYgListBean.DataDTO> list = new ArrayList<>();
        // A row is kept only when both learnDuration and totalDuration are non-empty and not "0",
        // so classes with no recorded study are left out.
        for (StudyYgListBean.DataDTO dto : jcList) {
            if (!TextUtils.isEmpty(dto.getLearnDuration()) && !"0".equals(dto.getLearnDuration()) && !TextUtils.isEmpty(dto.getTotalDuration()) && !"0".equals(dto.getTotalDuration())) {
                list.add(dto);
            }
        }
        // If filtering leaves nothing, no dialog is shown.
        if (list.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_all_list, null);
        studyListDialog = new AlertDialog.Builder(getContext(), R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        studyListDialog.show();
        Window window = studyListDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        RecyclerView dialogRv = view.findViewById(R.id.rv);
        dialogRv.setLayoutManager(new LinearLayoutManager(getContext()));
        StudyDialogAdapter adapter = new StudyDialogAdapter(getContext());
        dialogRv.setAdapter(adapter);
        adapter.setNewInstance(list);
        LinearLayout topLl = view.findViewById(R.id.top_ll);
        if (statesData != null && !TextUtils.isEmpty(statesData.getLearnDurationTotal())) {
            topLl.setVisibility(View.VISIBLE);
            TextView topHourTv = view.findViewById(R.id.hour_tv);
            TextView topMinTv = view.findViewById(R.id.min_tv);
            // The total is in milliseconds and is divided down to seconds. Hours take every full
            // 3600 s; minutes are what is left within the hour. For example, 5,430,000 ms gives
            // 5430 s, so 1 hour and 30 minutes.
            long l = AppUtils.getInstance().stToLong(statesData.getLearnDurationTotal()) / 1000;
            int min = (int) (l / 60 % 60);
            topHourTv.setText((int) (l / 3600) + "");
            topMinTv.setText(min + "");
        } else {
            topLl.setVisibility(View.INVISIBLE);
        }

        // The width and height set above take effect only here, after the dialog is already
        // showing.
        window.setAttributes(attributes);
    }

    //获取首页数据
    private void getHomeNetData() {
        // The key is read again on every call, so a project changed elsewhere is picked up on the
        // next resume or refresh.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        if (!TextUtils.isEmpty(projectId)) {
            mPresenter.getData(77, projectId,"");
        }
        // The recent-course record (58) is requested whether or not a project id exists.
        mPresenter.getData(58);
    }
}
