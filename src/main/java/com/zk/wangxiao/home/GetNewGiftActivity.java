/*
 * Shows the new-user gift screen, where a user claims registration points and picks free courses
 * before a countdown runs out. initData requests the selectable course list (209), reads the
 * launch type and gift bean from the intent, and starts a timer from the time AppUtils.isAfterGap
 * returns for the bean's creation time. Clicks on the points and course images send requests only
 * while isTimeDowning is true. onResponse flips the flags on the shared re_giftBean, and dealBtn
 * redraws both images from those flags. A successful course claim (191) also sends the points
 * request (189) if points are still unclaimed, and the launch type decides where back and
 * navigation lead.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.NewGiftClassesListBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.home.view.NewGiftCheckProjectPop;
import com.zk.wangxiao.study.OpenElDataActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新人注册领好礼：领取积分、选择领取课程，带倒计时
 */
public class GetNewGiftActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.get_points_iv)
    ImageView getPointsIv;
    @BindView(R.id.get_course_iv)
    ImageView getCourseIv;
    @BindView(R.id.go_tk_tv)
    TextView goTkTv;
    @BindView(R.id.go_zl_tv)
    TextView goZlTv;
    @BindView(R.id.hour_tv)
    TextViewZj hourTv;
    @BindView(R.id.minute_tv)
    TextViewZj minuteTv;
    @BindView(R.id.second_tv)
    TextViewZj secondTv;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    /**
     * Created by downTimeView and cancelled in onPause.
     */
    private CountDownTimer startDownTimer;
    /**
     * Launch type from the "type" extra, 0 when absent. Types 1 and 2 send back navigation to
     * MainActivity, and type 3 changes how the question-bank button opens MainActivity.
     */
    private int re_type;
    private NewGiftCheckProjectPop projectPop;
    /**
     * Starts true so claims work at once. It becomes false when one second or less remains at
     * start, or when the timer finishes.
     */
    private boolean isTimeDowning = true;
    /**
     * Course options from response 209. It stays null until that response arrives, and the course
     * popup opens only when it holds at least one entry.
     */
    private List<NewGiftClassesListBean.DataDTO> selectDataBean;
    /**
     * Gift state passed in by the caller. Its registerReceive and giftClass flags choose the
     * button images and are set locally after successful responses.
     */
    private JumpNewGiftBean re_giftBean;

    /**
     * The extras written here are read back in initData under the same "type" and "jumpBean" keys.
     */
    public static void actionStart(Context context, int type, JumpNewGiftBean data) {
        Intent intent = new Intent(context, GetNewGiftActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("jumpBean", data);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_new_gift;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("新人注册领好礼");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // One popup is built here and reused for every course pick.
        projectPop = new NewGiftCheckProjectPop(this);
        // The course list is requested before the intent is read. Course clicks made before
        // response 209 arrives open nothing.
        mPresenter.getData(209);
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
            re_giftBean = getIntent().getParcelableExtra("jumpBean");
        }
        // Remaining countdown in milliseconds. For example, 3,725,000 ms starts a timer whose
        // first tick shows 01:02:05.
        long downTime = AppUtils.isAfterGap(re_giftBean.getCreateTime());
        // The timer starts only when more than one second remains. Otherwise new claims stay
        // blocked from the start.
        if (downTime > 1000) {
            downTimeView(downTime);
        } else {
            isTimeDowning = false;
        }
        // Draws both images for the flags the gift bean arrived with.
        dealBtn();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 189://送积分的接口
                MainBean tBaen = (MainBean) t[0];
                if (tBaen.getCode().equals("200")) {
                    re_giftBean.setRegisterReceive(true);
                    dealBtn();
                    // The points click sends 1 as the extra argument, and the call chained from
                    // case 191 sends 2. The success toast shows only when this second result
                    // element is 1.
                    int re_canTips = (int) t[1];
                    if (re_canTips == 1) {
                        showLongToast("领取成功！");
                    }
                }
                break;
            case 191://获取课程后执行的接口，然后再领取积分
                MainBean tBaen1 = (MainBean) t[0];
                if (tBaen1.getCode().equals("200")) {
                    // Claiming courses also claims the points if they are still unclaimed, using 2
                    // instead of the 1 sent by the points click.
                    if (!re_giftBean.isRegisterReceive()) {
                        mPresenter.getData(189, 2);
                    }
                    // The course flag is set after the chained points request is sent. dealBtn
                    // then switches the course image to its go state.
                    re_giftBean.setGiftClass(true);
                    dealBtn();
                    showLongToast(tBaen1.getMsg());
                }
                break;
            case 209://查询可选的课程列表
                NewGiftClassesListBean tBean = (NewGiftClassesListBean) t[0];
                if (tBean.getCode().equals("200")) {
                    selectDataBean = tBean.getData();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Unclaimed points show the get image and claimed points the plain one. A claimed course shows
     * the go image. The views are null-checked because unbind sets them to null.
     */
    private void dealBtn() {
        if (re_giftBean != null) {
            if (getPointsIv != null) {
                getPointsIv.setBackgroundResource(re_giftBean.isRegisterReceive() ? R.drawable.ic_new_gift_points : R.drawable.ic_new_gift_points_get);
            }
            if (getCourseIv != null) {
                getCourseIv.setBackgroundResource(re_giftBean.isGiftClass() ? R.drawable.ic_new_gift_course_go : R.drawable.ic_new_gift_course_get);
            }
        }
    }

    private void downTimeView(long startTimeDown) {
        startDownTimer = new CountDownTimer(startTimeDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The day count is taken out only so that hours show the remainder. For example,
                // 90,061,000 ms is 1 day, 1 h, 1 min and 1 s and shows 01:01:01.
                long day = (millisUntilFinished / 1000) / (60 * 60 * 24);
                long hour = (millisUntilFinished / 1000 - day * 60 * 60 * 24)
                        / (60 * 60);
                long minute = (millisUntilFinished / 1000 - day * 60 * 60 * 24
                        - hour * 60 * 60)
                        / 60;
                long second = millisUntilFinished / 1000
                        - day * 60 * 60 * 24
                        - hour * 60 * 60
                        - minute * 60;
                // Single-digit values get a leading zero, so 5 shows as "05".
                hourTv.setText(new StringBuilder().append((hour < 10) ? "0" : "").append(hour).toString());
                minuteTv.setText(new StringBuilder().append((minute < 10) ? "0" : "").append(minute).toString());
                secondTv.setText(new StringBuilder().append((second < 10) ? "0" : "").append(second).toString());
            }

            @Override
            public void onFinish() {
                // Disables the points image and clears isTimeDowning, which also blocks opening
                // the course popup.
                getPointsIv.setEnabled(false);
                isTimeDowning = false;
            }
        };
        startDownTimer.start();
    }

    /**
     * 提交选择的课程
     */
    private void submitGetCourse(Map<String, String> checkMap) {
        // Each map entry becomes one object with productClassifyName as the key and subjectName as
        // the value. For example, two checked entries give a two-element
        // saveNewUserOrderDetailDTOList, ordered by map iteration.
        Map<String, Object> map = new HashMap<>();
        List<Map<String, String>> listM = new ArrayList<>();
        checkMap.forEach((k, v) -> {
            Map<String, String> m1 = new HashMap<>();
            m1.put("productClassifyName", k);//传名字
            m1.put("subjectName", v);
            listM.add(m1);
        });
        map.put("saveNewUserOrderDetailDTOList", listM);
        mPresenter.getData(191, map);
    }

    @OnClick({R.id.tt_back_iv, R.id.get_points_iv, R.id.get_course_iv, R.id.go_tk_tv,
            R.id.go_zl_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // Types 1 and 2 open MainActivity before this screen finishes; other types just
                // finish.
                if (re_type == 1 || re_type == 2) {
                    ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                }
                finish();
                break;
            case R.id.get_points_iv:
                // Sends the points request only while the points are unclaimed and the countdown
                // is still running.
                if (!re_giftBean.isRegisterReceive()) {
                    if (isTimeDowning) {
                        mPresenter.getData(189, 1);
                    }
                }
                break;
            case R.id.get_course_iv:
                // A claimed course leads to MainActivity: types 1 and 2 pass a bundle with
                // toWhere=2, other types an intent extra jump=2.
                if (re_giftBean.isGiftClass()) {
                    if (re_type == 1 || re_type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("toWhere", 2);
                        ActivityUtils.jumpToActivity(this, MainActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("jump", 2);
                        startActivity(intent);
                    }
                } else {
                    if (isTimeDowning) {
                        if (selectDataBean != null && selectDataBean.size() > 0) {
                            // The popup is anchored on the points image. Its callback submits only
                            // a non-empty selection and dismisses the popup either way.
                            projectPop.show(getPointsIv, selectDataBean, checkMap -> {
                                if (checkMap.size() > 0) {
                                    submitGetCourse(checkMap);
                                }
                                projectPop.dismiss();
                            });
                        }
                    }
                }
                break;
            case R.id.go_tk_tv:
                // Type 3 passes jump=1 as an intent extra, and every other type passes toWhere=1
                // in a bundle.
                if (re_type == 3) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("jump", 1);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("toWhere", 1);
                    ActivityUtils.jumpToActivity(this, MainActivity.class, bundle);
                }
                break;
            case R.id.go_zl_tv:
                OpenElDataActivity.actionStart(this, "1");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops onTick from writing to the digit views. Nothing in this class restarts
        // the timer on resume.
        if (startDownTimer != null) {
            try {
                startDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Types 1 and 2 open MainActivity instead of the default back behaviour. This class does
        // not call finish on that path.
        if (re_type == 1 || re_type == 2) {
            ActivityUtils.jumpToActivity(this, MainActivity.class, null);
        } else {
            super.onBackPressed();
        }
    }

}
