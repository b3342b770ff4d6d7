/*
 * Shows a points task center: a reminder switch, a daily sign-in, task rows with progress and
 * buttons, an invite progress strip, and a sign-in calendar that switches between a one-row date
 * strip and a month view. Requests go out through mPresenter.getData with a numeric api id and
 * their replies arrive in onResponse. Request 168 replies go to dealView and request 176 replies
 * go to dealViewUserPoints. onResume reloads both, using the strip range that initTopDateNet
 * builds from topCalenderBeanList in initData. The month view requests its own range through
 * getCalenderStartAndEnd, and a successful sign-in (169) re-requests the visible view's range so
 * its marks refresh.
 */
package com.zk.wangxiao.points;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.LatelyLiveActivity;
import com.zk.wangxiao.home.SystemCourseActivity;
import com.zk.wangxiao.home.bean.ClassesExistBean;
import com.zk.wangxiao.my.PersonalInfoActivity;
import com.zk.wangxiao.points.adapter.InvatePointsNodeAdapter;
import com.zk.wangxiao.points.adapter.PointsCalenderAdapter;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsCenterBean;
import com.zk.wangxiao.points.bean.PointsInviteNodeBean;
import com.zk.wangxiao.points.bean.PointsModel;
import com.zk.wangxiao.points.bean.PointsSignSuccessBean;
import com.zk.wangxiao.points.bean.PointsTopCalenderBean;
import com.zk.wangxiao.questionbank.GatherActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCenterActivity extends BaseActivity<NetPresenter, PointsModel> implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.points_tv)
    TextView pointsTv;
    @BindView(R.id.points_mall_tv)
    TextView pointsMallTv;
    @BindView(R.id.points_all_rl)
    RelativeLayout pointsAllRl;
    @BindView(R.id.remind_tv)
    TextView remindTv;
    @BindView(R.id.one_sw)
    SwitchCompat oneSw;
    @BindView(R.id.tv1_1)
    TextView tv1_1;
    @BindView(R.id.btn_tv1_1)
    TextView btnTv11;
    @BindView(R.id.head_tv1)
    TextView headTv1;
    @BindView(R.id.head_tv2)
    TextView headTv2;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_tv1_2)
    TextView btnTv12;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btn_tv1_3)
    TextView btnTv13;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.btn_tv1_4)
    TextView btnTv14;
    @BindView(R.id.btn_tv1_5)
    TextView btnTv15;
    @BindView(R.id.btn_tv2_1)
    TextView btnTv21;
    @BindView(R.id.btn_tv2_2)
    TextView btnTv22;
    @BindView(R.id.node_rv)
    RecyclerView nodeRv;
    @BindView(R.id.tv3_1)
    TextView tv31;
    @BindView(R.id.btn_tv3_1)
    TextView btnTv31;
    @BindView(R.id.tv3_2)
    TextView tv32;
    @BindView(R.id.btn_tv3_2)
    TextView btnTv32;
    @BindView(R.id.tv3_3)
    TextView tv33;
    @BindView(R.id.btn_tv3_3)
    TextView btnTv33;
    @BindView(R.id.tv3_4)
    TextView tv34;
    @BindView(R.id.btn_tv3_4)
    TextView btnTv34;
    @BindView(R.id.tv3_5)
    TextView tv35;
    @BindView(R.id.btn_tv3_5)
    TextView btnTv35;
    @BindView(R.id.top_date_rv)
    RecyclerView topDateRv;
    @BindView(R.id.year_month_tv)
    TextView yearMonthTv;
    @BindView(R.id.month_left_iv)
    ImageView monthLeftIv;
    @BindView(R.id.month_right_iv)
    ImageView monthRightIv;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendar_ll)
    LinearLayout calendarLl;
    @BindView(R.id.handle_ll)
    LinearLayout handleLl;

    /**
     * Invite progress taken from the type "0" entry of the points list in dealView; inviteCur
     * drives the node strip, and both values are handed to PointsInviteActivity when the invite
     * button is tapped.
     */
    private int inviteCur;
    private int inviteTotal;
    /**
     * Days shown in the top strip; the list is replaced in initData, and dealTopCalender flags the
     * entries that appear in the server's month list.
     */
    private List<PointsTopCalenderBean> topCalenderBeanList = new ArrayList<>();
    //顶部七天日历的起止时间
    private String startTimeNet, endTimeNet;
    private Dialog signDialog, signSucDialog;

    /**
     * Range of the month last requested from the month view, in the same year-month-day text as
     * startTimeNet; empty until the first request, so the first month change always passes the
     * comparison in getCalenderStartAndEnd.
     */
    private String CalenderStartDate = "", CalenderEndDate = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people, headIv);
        // Five columns, one per node that initProgressData builds.
        nodeRv.setLayoutManager(new GridLayoutManager(this, 5));

    }

    @Override
    protected void initData() {
        // The label starts at the calendar's current month; onMonthChange keeps it in step after
        // paging.
        yearMonthTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        // Offset 1 is used for this "tomorrow" line, while initNoNet and the sign dialog pass 0
        // for today's figure.
        headTv2.setText("明日来领" + CommonUtils.getInstance().getPointsNumByWeek(DateUtils.getWeekStr(1)) + "积分");
        topCalenderBeanList = CommonUtils.getInstance().getCalenderList7();
        // The list must be assigned before initTopDateNet reads its first and last entries, and
        // both must run before onResume's request uses startTimeNet and endTimeNet.
        initNoNet();
        initTopDateNet();
    }

    private void initTest() {
        List<PointsSignSuccessBean.DataDTO> list = new ArrayList<>();
        list.add(new PointsSignSuccessBean.DataDTO(true, "1"));
        list.add(new PointsSignSuccessBean.DataDTO(true, "2"));
        list.add(new PointsSignSuccessBean.DataDTO(true, "3"));
        list.add(new PointsSignSuccessBean.DataDTO(false, "4"));
        list.add(new PointsSignSuccessBean.DataDTO(true, "5"));
        list.add(new PointsSignSuccessBean.DataDTO(true, "6"));
        list.add(new PointsSignSuccessBean.DataDTO(false, "7"));

        showSignSuccessDialog(list);
    }

    @Override
    protected void initListener() {
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        oneSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked in dealViewUserPoints also fires this listener; only a real tap leaves
            // the switch pressed, so syncing the switch from server data does not send request 183
            // back.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    mPresenter.getData(183, "1");
                } else {
                    mPresenter.getData(183, "0");
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] responseArray) {
        switch (whichApi) {
            case 123:
                // For the class check started by the live-course button: code "200" with state "1"
                // opens MainActivity with jump 2 and closes this screen; any other code or state
                // opens LatelyLiveActivity and leaves this screen open beneath it.
                ClassesExistBean bean = (ClassesExistBean) responseArray[0];
                Bundle bundle = new Bundle();
                if (bean.getCode().equals("200") && bean.getData().getState().equals("1")) {
                    bundle.putInt("jump", 2);
                    ActivityUtils.jumpToActivity(this, MainActivity.class, bundle);
                    finish();
                } else {
                    ActivityUtils.jumpToActivity(this, LatelyLiveActivity.class, null);
                }
                break;
            case 169:
                PointsSignSuccessBean signSuccessBean = (PointsSignSuccessBean) responseArray[0];
                if ("200".equals(signSuccessBean.getCode())) {
                    // The dialog shows the returned day list first; then request 168 is sent again
                    // with the strip range when the month view is hidden, or with the month view's
                    // last range when it is shown, so the new sign-in day gets marked.
                    showSignSuccessDialog(signSuccessBean.getData());
                    //刷新日历
                    if (calendarLl.getVisibility() == View.GONE) {
                        mPresenter.getData(168, startTimeNet, endTimeNet);
                    } else {
                        mPresenter.getData(168, CalenderStartDate, CalenderEndDate);
                    }
                } else {
                    showLongToast(signSuccessBean.getMsg());
                }
                break;
            case 168:   //任务中心
                PointsCenterBean centerBean = (PointsCenterBean) responseArray[0];
                // A non-"200" code leaves every view as it was, with no message.
                if ("200".equals(centerBean.getCode()))
                    dealView(centerBean.getData());
                break;
            case 176: //积分总数
                PointsAllBean allBean = (PointsAllBean) responseArray[0];
                if ("200".equals(allBean.getCode()))
                    dealViewUserPoints(allBean.getData());
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only the class check has an error path: a failed check falls back to LatelyLiveActivity
        // just as a negative answer does; other failures are ignored here.
        if (whichApi == 123) {
            ActivityUtils.jumpToActivity(this, LatelyLiveActivity.class, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat on each resume, so points and task states update after returning
        // from the screens the buttons open; the strip range is used even if the month view is
        // open.
        mPresenter.getData(176);
        mPresenter.getData(168, startTimeNet, endTimeNet);
    }

    private void initNoNet() {
        // Today's sign-in reward, read the same way as the figure shown in the sign dialog.
        tv1_1.setText("+" + CommonUtils.getInstance().getPointsNumByWeek(DateUtils.getWeekStr(0)));
    }

    /**
     * 计算顶部日历的起止时间
     */
    private void initTopDateNet() {
        // Precondition: topCalenderBeanList is non-empty, since get(0) throws on an empty list.
        PointsTopCalenderBean firstBean = topCalenderBeanList.get(0);
        PointsTopCalenderBean lastBean = topCalenderBeanList.get(topCalenderBeanList.size() - 1);
        // Month and day are zero-padded: month 3 and day 7 become "03" and "07"; month 12 and day
        // 25 stay as they are. Start uses 00:00:00 and end 23:59:59 so both boundary days are
        // covered whole.
        startTimeNet = firstBean.getYear() + "-" + (firstBean.getMonth() < 10 ? "0" + firstBean.getMonth() : firstBean.getMonth()) + "-"
                + (firstBean.getDate() < 10 ? "0" + firstBean.getDate() : firstBean.getDate()) + " 00:00:00";
        endTimeNet = lastBean.getYear() + "-" + (lastBean.getMonth() < 10 ? "0" + lastBean.getMonth() : lastBean.getMonth()) + "-"
                + (lastBean.getDate() < 10 ? "0" + lastBean.getDate() : lastBean.getDate()) + " 23:59:59";
    }

    /**
     * 获取日历当前月的起止时间，变化时请求数据
     */
    private void getCalenderStartAndEnd() {
        List<Calendar> calendars = calendarView.getCurrentMonthCalendars();

        String startNet = "", endNet = "";
        // If the calendar returns null, both strings stay empty and the check below sends nothing.
        if (null != calendars) {
            Calendar firstCalender = calendars.get(0);
            // The end date is taken from the last entry of the month list.
            Calendar lastCalender = calendars.get(calendars.size() - 1);

            startNet = firstCalender.getYear() + "-" + (firstCalender.getMonth() < 10 ? "0" + firstCalender.getMonth() : firstCalender.getMonth()) + "-"
                    + (firstCalender.getDay() < 10 ? "0" + firstCalender.getDay() : firstCalender.getDay()) + " 00:00:00";
            endNet = lastCalender.getYear() + "-" + (lastCalender.getMonth() < 10 ? "0" + lastCalender.getMonth() : lastCalender.getMonth()) + "-"
                    + (lastCalender.getDay() < 10 ? "0" + lastCalender.getDay() : lastCalender.getDay()) + " 23:59:59";
        }

        // Sends a request only when the month's start differs from the last one requested, so a
        // repeat call for the same month (collapsing and expanding the month view without paging)
        // sends nothing; the end date is stored alongside but never compared.
        if (!TextUtils.isEmpty(startNet) && !CalenderStartDate.equals(startNet)) {
            CalenderStartDate = startNet;
            CalenderEndDate = endNet;
            mPresenter.getData(168, CalenderStartDate, CalenderEndDate);

        }
    }

    /**
     * 处理用户当前积分
     */
    private void dealViewUserPoints(PointsAllBean.DataDTO data) {
        // Remindtype "1" sets the switch on; any other value, including null, sets it off.
        boolean oneSwisOn = "1".equals(data.getRemindtype());
        // The dialog opens by itself only when the reminder is on and todaySign is "0"; the
        // isShowing check keeps a second copy from stacking when a later resume requests 176 while
        // one is still open.
        if (oneSwisOn && "0".equals(data.getTodaySign()) && (signDialog == null || !signDialog.isShowing())) {
            //未签到 且 打开提醒
            showSignDialog();
        }
        // Both the 176 and 168 replies write pointsTv, so whichever arrives last sets the shown
        // total.
        pointsTv.setText("" + data.getScoreResidue());//总数
        oneSw.setChecked(oneSwisOn);
        remindTv.setText(oneSwisOn ? "已设提醒" : "签到提醒");
    }

    /**
     * 处理积分按钮
     */
    private void dealView(PointsCenterBean.DataDTO data) {
        pointsTv.setText("" + data.getScoreResidue());//总数
        headTv1.setText("已连续签到 " + data.getSignNum() + " 天");
        // Each entry's type picks a row; isCur (num below maxNum) keeps the button enabled with an
        // action label, otherwise it reads as done and is disabled. Unlisted types are ignored.
        for (PointsCenterBean.DataDTO.DayVoListDTO curDay : data.getDayVoList()) {
            boolean isCur = curDay.getNum() < curDay.getMaxNum();
            switch (curDay.getType()) {
                case "0":
                    setTvState(btnTv11, isCur ? "签到" : "已签到", isCur);
                    break;
                case "1":
                    // Multiplying before dividing keeps integer precision: num 1 and maxNum 3 give
                    // 100 / 3 = 33%, whereas dividing first would give 0.
                    tv2.setText("完善个人资料（进度" + curDay.getNum() * 100 / curDay.getMaxNum() + "%）");
                    setTvState(btnTv12, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "2":
                    tv3.setText("分享页面（" + curDay.getNum() + "/" + curDay.getMaxNum() + ")");
                    setTvState(btnTv13, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "3":
                    tv4.setText("预约直播课程（" + curDay.getNum() + "/" + curDay.getMaxNum() + ")");
                    setTvState(btnTv14, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "4":
                    setTvState(btnTv15, isCur ? "去完成" : "已完成", isCur);
                    break;
            }
        }

        // Only type "0" uses isCur, for its label; neither button in this group is disabled here,
        // and type "1" always reads "去完成".
        for (PointsCenterBean.DataDTO.LntegralVoListDTO jifenOne : data.getLntegralVoList()) {
            boolean isCur = jifenOne.getNum() < jifenOne.getMaxNum();
            switch (jifenOne.getType()) {
                case "0":
                    btnTv21.setText(isCur ? "去邀请" : "已完成");
                    inviteTotal = jifenOne.getMaxNum();
                    inviteCur = jifenOne.getNum();
                    initProgressData(inviteCur);
                    break;
                case "1":
                    btnTv22.setText("去完成");
                    break;
            }
        }

        // Same pattern as the daily list: type picks the row, isCur decides label and enabled
        // state.
        for (PointsCenterBean.DataDTO.LearnVoListDTO oneDay : data.getLearnVoList()) {
            boolean isCur = oneDay.getNum() < oneDay.getMaxNum();
            switch (oneDay.getType()) {
                case "0":
                    tv31.setText("做题奖励（" + oneDay.getNum() + "/" + oneDay.getMaxNum() + "题)");
                    setTvState(btnTv31, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "1":
                    tv32.setText("试卷奖励（" + oneDay.getNum() + "/" + oneDay.getMaxNum() + "题)");
                    setTvState(btnTv32, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "2":
                    tv33.setText("参加模考大赛（" + oneDay.getNum() + "/" + oneDay.getMaxNum() + ")");
                    setTvState(btnTv33, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "3":
                    tv34.setText("观看课程（" + oneDay.getNum() + "/" + oneDay.getMaxNum() + "分钟)");
                    setTvState(btnTv34, isCur ? "去完成" : "已完成", isCur);
                    break;
                case "4":
                    tv35.setText("观看直播（" + oneDay.getNum() + "/" + oneDay.getMaxNum() + ")");
                    setTvState(btnTv35, isCur ? "去完成" : "已完成", isCur);
                    break;
            }
        }
        // The same month list marks both the top strip and the month view.
        dealTopCalender(data.getMonthVoList());
        dealCalenderScheme(data.getMonthVoList());
    }

    /**
     * 处理高亮日期
     */
    private void dealTopCalender(List<PointsCenterBean.DataDTO.MonthVoListDTO> monthVoList) {
        // A match needs year, month and date all equal. Marks are only ever set to true, never
        // cleared, so a day once marked stays marked in topCalenderBeanList for the life of the
        // activity.
        for (PointsCenterBean.DataDTO.MonthVoListDTO one : monthVoList) {
            for (int i = 0; i < topCalenderBeanList.size(); i++) {
                if (one.getDate().equals(topCalenderBeanList.get(i).getDate())
                        && one.getMonth().equals(topCalenderBeanList.get(i).getMonth())
                        && one.getYear().equals(topCalenderBeanList.get(i).getYear())) {
                    topCalenderBeanList.get(i).setSign(true);
                }
            }
        }
        // A layout manager and a new adapter are set on every dealView call, seven columns to a
        // row.
        topDateRv.setLayoutManager(new GridLayoutManager(this, 7));
        PointsCalenderAdapter adapter = new PointsCalenderAdapter(this);
        topDateRv.setAdapter(adapter);
        adapter.setNewInstance(topCalenderBeanList);
    }

    private void setTvState(TextView tv, String str, boolean enabled) {
        tv.setText(str);
        tv.setEnabled(enabled);
    }

    /**
     * 设置邀请进度条
     */
    private void initProgressData(int curSi) {
        List<PointsInviteNodeBean> data = new ArrayList<>();
        // Each node gets two flags: the first turns true once curSi exceeds 0, 2, 4, 9 or 19, the
        // second stays true while curSi is below 3, 5, 10 or 20 (always for node 5). For curSi =
        // 4: node 1 (true, false), node 2 (true, true), nodes 3 to 5 (false, true).
        data.add(new PointsInviteNodeBean(curSi > 0, curSi < 3, 1));
        data.add(new PointsInviteNodeBean(2 < curSi, curSi < 5, 2));
        data.add(new PointsInviteNodeBean(4 < curSi, curSi < 10, 3));
        data.add(new PointsInviteNodeBean(9 < curSi, curSi < 20, 4));
        data.add(new PointsInviteNodeBean(19 < curSi, true, 5));
        InvatePointsNodeAdapter nodeAdapter = new InvatePointsNodeAdapter(this);
        nodeRv.setAdapter(nodeAdapter);
        nodeAdapter.setNewInstance(data);
    }

    /**
     * 签到弹框
     */
    private void showSignDialog() {
        // okClick sends sign-in request 169, whose reply in onResponse opens the success dialog;
        // cancel does nothing. The field keeps the dialog so dealViewUserPoints can check
        // isShowing and onDestroy can dismiss it.
        signDialog = DialogUtils.showPointSignDialog(this, CommonUtils.getInstance().getPointsNumByWeek(DateUtils.getWeekStr(0)), new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                mPresenter.getData(169); //每日签到
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 签到领积分 签到成功 展示奖励弹窗
     */
    private void showSignSuccessDialog(List<PointsSignSuccessBean.DataDTO> data) {
        // Kept in a field so onDestroy can dismiss it.
        signSucDialog = DialogUtils.showPointSignSuccessDialog(this, data, DateUtils.getWeekStr(0));
    }

    /**
     * 日历红点标记
     */
    private void dealCalenderScheme(List<PointsCenterBean.DataDTO.MonthVoListDTO> monthVoList) {
        // Keys are each Calendar's toString(), so duplicate days in monthVoList collapse into one
        // entry.
        Map<String, Calendar> map = new HashMap<>();
        for (PointsCenterBean.DataDTO.MonthVoListDTO one : monthVoList) {
            int year = one.getYear();
            int month = one.getMonth();
            int day = one.getDate();
            // Two Calendar objects are built per day: one only for its key string, one as the
            // stored value.
            map.put(getSchemeCalendar(
                    year,
                    month,
                    day).toString(),
                    getSchemeCalendar(
                            year,
                            month,
                            day));
        }
        calendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here so they do not outlive the activity's window.
        DialogUtils.dismissDialog(signDialog);
        DialogUtils.dismissDialog(signSucDialog);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // The label is updated first; getCalenderStartAndEnd then reads the new month's days and
        // requests them if the range changed.
        yearMonthTv.setText(year + "年" + month + "月");
        getCalenderStartAndEnd();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only taps show the toast; selections the calendar makes by itself arrive with isClick
        // false.
        if (isClick) {
            showLongToast(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.points_mall_tv, R.id.points_all_rl,
            R.id.btn_tv1_1, R.id.btn_tv1_2, R.id.btn_tv1_3, R.id.btn_tv1_4, R.id.btn_tv1_5,
            R.id.btn_tv2_1, R.id.btn_tv2_2,
            R.id.btn_tv3_1, R.id.btn_tv3_2, R.id.btn_tv3_3, R.id.btn_tv3_4, R.id.btn_tv3_5,
            R.id.month_left_iv, R.id.month_right_iv, R.id.handle_ll})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.btn_tv1_1:
                showSignDialog();
                break;
            case R.id.btn_tv1_2:
                ActivityUtils.jumpToActivity(this, PersonalInfoActivity.class, null);
                break;
            case R.id.btn_tv1_3:
                ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                break;
            case R.id.btn_tv1_4:
                ActivityUtils.jumpToActivity(this, LatelyLiveActivity.class, null);
                break;
            case R.id.btn_tv1_5:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", 3);
                intent.putExtra("innerJump", 1);
                startActivity(intent);
                break;
            case R.id.btn_tv2_1:
                // Passes the invite progress from the most recent dealView.
                PointsInviteActivity.actionStart(this, DBManager.getNickName(this), inviteCur, inviteTotal);
                break;
            case R.id.btn_tv2_2:
                ActivityUtils.jumpToActivity(this, SystemCourseActivity.class, null);
                break;
            case R.id.btn_tv3_1:
            // Both question rewards lead to MainActivity with jump 1.
            case R.id.btn_tv3_2:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("jump", 1);
                startActivity(intent1);
                break;
            case R.id.btn_tv3_3:
                GatherActivity.actionStart(this, 12);
                break;
            case R.id.btn_tv3_4:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("jump", 2);
                startActivity(intent2);
                break;
            case R.id.btn_tv3_5:
                // No navigation happens here: the reply to request 123 in onResponse, or its
                // failure in onError, decides which screen opens.
                mPresenter.getData(123);
                break;
            case R.id.points_all_rl:
                PointsDetailsActivity.actionStart(this, 0);
                break;
            case R.id.points_mall_tv:
                ActivityUtils.jumpToActivity(this, PointsMallActivity.class, null);
                break;
            case R.id.month_left_iv:
                // Paging fires onMonthChange, which requests the new month's range.
                calendarView.scrollToPre();
                break;
            case R.id.month_right_iv:
                calendarView.scrollToNext();
                break;
            case R.id.handle_ll:
                // Swaps the month view and the strip; the handle's rotation flips between -90 and
                // 90 to match the state.
                if (calendarLl.getVisibility()==View.VISIBLE) {
                    calendarLl.setVisibility(View.GONE);
                    topDateRv.setVisibility(View.VISIBLE);
                    handleLl.setRotation(-90);
                } else {
                    topDateRv.setVisibility(View.GONE);
                    calendarLl.setVisibility(View.VISIBLE);
                    handleLl.setRotation(90);
                    // The month range is read 200 ms after the month view becomes visible rather
                    // than at once; a range equal to the last request sends nothing.
                    new Handler().postDelayed(
                            () -> {
                                getCalenderStartAndEnd();
                            },
                            200
                    );
                }
                break;
        }
    }

}
