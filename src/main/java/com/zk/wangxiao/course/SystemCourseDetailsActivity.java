/*
 * Shows one system course. initView reads the id, requests its details (api 29) and builds three
 * pager pages. dealView fills the header, price, discount, tags and flash-sale countdown from the
 * reply. Choosing a trial lesson in the catalogue page requests play authorization (api 57) and
 * plays it in the video view. Buying goes through the subject picker, which stores a pending order
 * and asks for the details again with the chosen ids. When that reply arrives, openOrder adds the
 * first usable discount and opens order confirmation. The fields data, playerData and pendingNeed
 * carry state between these callbacks.
 */
package com.zk.wangxiao.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;
import com.zk.wangxiao.aliyun.view.PlayInfoBean;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.course.bean.SpecNeedListBean;
import com.zk.wangxiao.course.bean.SubmitNeedBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.course.view.SpecPop;
import com.zk.wangxiao.home.bean.TeacherListBean;
import com.zk.wangxiao.my.QaSubmitActivity;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;
import com.zk.wangxiao.view.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 体系课（班课）详情：详情、目录（试听）、讲师；选科目和价格后下单，已购买则去学习。
 */
public class SystemCourseDetailsActivity extends BaseActivity<NetPresenter, CourseModel> {
    BKVideoView videoView;
    TextView priceTv, kefuTv, bottomRightBtn, nameTv, typeTv, couponTv, teacher_name_tv, no_start_tv;
    TabLayout tabLayout;
    ViewPager2 vp2;
    LinearLayout promotionLl, ptLl, fwLl, cenLl, down_time_ll;
    ImageView fBackIv, fShareIv;
    MarqueeTextView fTitleTv;
    androidx.appcompat.widget.Toolbar toolBar;
    CollapsingToolbarLayout collbar;
    AppBarLayout appBar;
    RelativeLayout bottomRl, rootRl, sceTimeRl;
    View promotionLine;
    TagFlowLayout fwFt, topFt;
    TextViewZj toAskTv, dayTv, hourTv, minuteTv, secondTv;

    /**
     * The titles are matched to pages by index, so their order must follow the order of the
     * fragments list.
     */
    private final List<String> titles = Arrays.asList("详情", "目录", "讲师");
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * dealView writes the description into this page, so the field must be the instance the pager
     * shows.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private CourseTwoFragment courseTwoFragment;
    private String re_id;
    /**
     * The last detail reply. It stays null until api 29 succeeds, and most actions check for that
     * first.
     */
    private SystemDetailBean.DataDTO data;
    /**
     * The lesson whose play authorization was last requested. The api 57 reply reads its media id
     * and title.
     */
    private ChildrenDTO1 playerData;
    private SpecPop specPop;
    private Dialog shareDialog;
    private CountDownTimer cdTimer;
    /**
     * Set when a subject is picked and cleared when its detail reply arrives, fails or has a
     * non-200 code. While it is non-null, a successful api 29 reply opens the order.
     */
    private SubmitNeedBean pendingNeed;

    public static void actionStart(Context context, String id, String name) {
        Intent intent = new Intent(context, SystemCourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        videoView.setKeepScreenOn(true);
        re_id = getIntent().getStringExtra("id");
        fTitleTv.setText(getIntent().getStringExtra("name"));
        // The details reply arrives in onResponse case 29, which fills the view through dealView.
        mPresenter.getData(29, re_id);

        courseTwoFragment = CourseTwoFragment.newInstance(2, re_id);
        // After a process restore the pager shows the pages it restored, so the fields take those.
        courseOneFragment = shownPage(CourseOneFragment.class, courseOneFragment);
        courseTwoFragment = shownPage(CourseTwoFragment.class, courseTwoFragment);
        fragments.add(courseOneFragment);
        fragments.add(courseTwoFragment);
        // Only the third page has no field, since nothing here calls into it later.
        fragments.add(CourseThreeFragment.newInstance(re_id));
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The adapter returns the prebuilt instances rather than new ones, so the fields
                // above keep pointing at the pages on screen.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With three pages and a limit of two, every page stays created once the pager has built
        // it.
        vp2.setOffscreenPageLimit(2);
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            // The title bar shows only past half the collapse. For example, with a scroll range of
            // 400 and offset -300, 300 > 200, so the title alpha is 0.75. A range of 0 can only
            // come with offset 0, which fails the test, so the division is never reached with
            // zero.
            if (Math.abs(i) > layout.getTotalScrollRange() / 2) {
                fTitleTv.setAlpha(Math.abs(i * 1f) / layout.getTotalScrollRange());
                toolBar.setVisibility(View.VISIBLE);
                // The alpha byte grows with the collapse. In the example above, 300*255/400 = 191,
                // giving 0xBFFFFFFF: white at about 75% opacity.
                toolBar.setBackgroundColor((int) (Math.abs(i * 1f) * 255 / layout.getTotalScrollRange()) << 24 | 0xffffff);
            } else {
                toolBar.setVisibility(View.GONE);
            }
        });
        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            public void onCoverClickListener() {
            }

            public void onShareClickListener() {
                showShareDialog();
            }

            public void onStart() {
            }

            public void onStop() {
            }

            public void onRestart() {
                // Restarting asks again for authorization of the last chosen lesson. Before any
                // lesson is chosen there is nothing to replay.
                if (playerData != null) mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
            }

            public void onNext() {
            }

            public void onScore() {
            }

            public void onMenuClickListener() {
            }
        });
        // 试听：可试听的小节播放，其余的打开选科目购买
        courseTwoFragment.setStartPlayByClickBack(new CourseTwoFragment.StartPlayByClickBack() {
            @Override
            public void back(ChildrenDTO1 lesson) {
                // The lesson is stored before the request, because the api 57 reply uses its media
                // id and title.
                playerData = lesson;
                mPresenter.getData(57, lesson.getMediaId(), lesson.getId());
            }

            @Override
            public void showSpec() {
                SystemCourseDetailsActivity.this.showSpec();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 29:
                SystemDetailBean bean = (SystemDetailBean) t[0];
                if (bean.getCode().equals("200") && bean.getData() != null) {
                    dealView(bean.getData());
                    // The order opens only after the details are refreshed for the chosen
                    // subjects, so openOrder sees their discounts.
                    if (pendingNeed != null) openOrder();
                } else {
                    // Clearing the pending order keeps a later detail refresh, such as the
                    // countdown's, from opening an order by surprise.
                    pendingNeed = null;
                    showLongToast(bean.getMsg());
                }
                break;
            case 57:
                PlayerAuthBean auth = (PlayerAuthBean) t[0];
                if (auth.getCode().equals("200")) {
                    PlayInfoBean playInfoBean = new PlayInfoBean();
                    playInfoBean.setPlayAuth(auth.getData().getPlayAuth());
                    playInfoBean.setWatermarkState(auth.getData().getWatermarkState());
                    playInfoBean.setWatermarkUrl(auth.getData().getWatermarkUrl());
                    playInfoBean.setTitlesState(auth.getData().getTitlesState());
                    playInfoBean.setTitlesUrl(auth.getData().getTitlesUrl());
                    playInfoBean.setMediaId(playerData.getMediaId());
                    playInfoBean.setTitle(playerData.getTitle());
                    // Progress "0" with auto-play starts each trial lesson from its beginning as
                    // soon as it is loaded.
                    playInfoBean.setProgress("0");
                    playInfoBean.setAutoPlay(true);
                    videoView.setPlayInfo(playInfoBean);
                } else {
                    showLongToast(auth.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only a failed detail request made for a pending order is reported here, and that order
        // is dropped. Other failures are left as they are.
        if (whichApi == 29 && pendingNeed != null) {
            pendingNeed = null;
            showLongToast(errorMsg);
        }
    }

    private void dealView(SystemDetailBean.DataDTO data) {
        this.data = data;
        nameTv.setText(data.getName());
        fTitleTv.setText(data.getName());
        // Type "1" shows as physical goods; any other value, including null, shows as an online
        // course.
        typeTv.setText("1".equals(data.getType()) ? "实物" : "网课");
        // A single price shows when min and max match, e.g. "￥99". Otherwise it shows a range,
        // e.g. min 99 and max 199 give "￥99-199".
        priceTv.setText(TextUtils.equals(data.getMinPrice(), data.getMaxPrice()) ? "￥" + data.getMinPrice()
                : "￥" + data.getMinPrice() + "-" + data.getMaxPrice());
        videoView.setCover(data.getCoverPicture());
        courseOneFragment.setWebView(data.getDescription());
        if (data.getTeacherList() != null && data.getTeacherList().size() > 0) {
            List<String> names = new ArrayList<>();
            for (TeacherListBean teacher : data.getTeacherList()) names.add(teacher.getName());
            // Teacher names are joined with "、". With no teachers the label keeps its layout text.
            teacher_name_tv.setText("讲师：" + AppUtils.getInstance().listToSt(names, "、"));
        }
        List<String> subjects = new ArrayList<>();
        if (data.getClassesSubjectData() != null && data.getClassesSubjectData().getAllClassesPriceList() != null) {
            for (SystemDetailBean.DataDTO.ClassesSubjectDataDTO.ClassesPriceListDTO p : data.getClassesSubjectData().getAllClassesPriceList())
                subjects.add(p.getName());
        }
        // The top tags list the names of all subject price entries. An empty list is set when
        // there are none.
        topFt.setAdapter(tags(subjects));
        fwLl.setVisibility(data.getAfterSalesLabels() != null && data.getAfterSalesLabels().size() > 0 ? View.VISIBLE : View.GONE);
        if (data.getAfterSalesLabels() != null) fwFt.setAdapter(tags(data.getAfterSalesLabels()));
        // 优惠：第一个可用的活动
        SystemDetailBean.DataDTO.ClassesActivityDTO activity = usableActivity();
        promotionLl.setVisibility(activity != null ? View.VISIBLE : View.GONE);
        promotionLine.setVisibility(activity != null ? View.VISIBLE : View.GONE);
        if (activity != null) {
            // A fold discount shows as the coupon list does (0.9 → "9折"); the threshold only where there is one.
            String threshold = AppUtils.getInstance().nullToEmpty(activity.getThreshold());
            // A threshold that is empty or numerically zero adds no prefix. For example, "0.00"
            // gives "", and "100" gives "满100".
            String limit = TextUtils.isEmpty(threshold) || new BigDecimal(threshold).signum() == 0 ? "" : "满" + threshold;
            // With discount type 2 and money "0.85", the text is 0.85×10 = 8.5, giving "满1008.5折".
            // Any other type gives, e.g., "满100减20".
            couponTv.setText(activity.getDiscountType() != null && activity.getDiscountType() == 2
                    ? limit + new BigDecimal(activity.getMoney()).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折"
                    : limit + "减" + activity.getMoney());
        }
        boolean isBuy = "1".equals(data.getIsBuy());
        bottomRightBtn.setText(isBuy ? "去学习" : "立即购买");
        // The flash-sale block is rebuilt on every detail reply, so it follows the latest
        // remaining durations.
        dealSecKill(data.getClassesActivitySec());
    }

    /**
     * Each tag is a text view inflated from the flow item layout and filled with the string.
     */
    private TagAdapter<String> tags(List<String> list) {
        return new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SystemCourseDetailsActivity.this).inflate(R.layout.flow_historty_tv, parent, false);
                tv.setText(s);
                return tv;
            }
        };
    }

    /**
     * Returns the first activity whose canUse is 2, or null. It reads the data field, so it
     * reflects the latest dealView. dealView and openOrder therefore agree on the discount.
     */
    private SystemDetailBean.DataDTO.ClassesActivityDTO usableActivity() {
        if (data == null || data.getClassesActivity() == null) return null;
        for (SystemDetailBean.DataDTO.ClassesActivityDTO a : data.getClassesActivity()) {
            if (a.getCanUse() == 2) return a;
        }
        return null;
    }

    /**
     * 抢课：未开始时倒计时到开始，进行中倒计时到结束。
     */
    private void dealSecKill(SystemListBean.DataDTO.DataDTO1.ClassesActivitySecDTO sec) {
        sceTimeRl.setVisibility(sec == null ? View.GONE : View.VISIBLE);
        if (sec == null) return;
        // The remaining duration is passed to CountDownTimer as milliseconds. A value above zero
        // means the sale has not begun.
        long begin = AppUtils.getInstance().stToLong(sec.getBeginSecRemainDuration());
        boolean notStarted = begin > 0;
        no_start_tv.setVisibility(notStarted ? View.VISIBLE : View.GONE);
        down_time_ll.setVisibility(View.VISIBLE);
        // dealView can run again (for example, after the start countdown ends), so the old timer
        // is cancelled to keep one timer writing to the fields.
        if (cdTimer != null) cdTimer.cancel();
        cdTimer = new CountDownTimer(notStarted ? begin : AppUtils.getInstance().stToLong(sec.getEndSecRemainDuration()), 1000) {
            @Override
            public void onTick(long ms) {
                // For example, 90061000 ms gives 90061 s, which is 1 day, 01 hour, 01 minute and
                // 01 second (86400 + 3600 + 60 + 1).
                long s = ms / 1000;
                dayTv.setText(String.valueOf(s / 86400));
                hourTv.setText(String.format("%02d", s % 86400 / 3600));
                minuteTv.setText(String.format("%02d", s % 3600 / 60));
                secondTv.setText(String.format("%02d", s % 60));
            }

            @Override
            public void onFinish() {
                // When the start countdown ends, the details are fetched again. The new reply then
                // carries the end countdown. When the end countdown finishes, the block is hidden.
                if (notStarted) mPresenter.getData(29, re_id);
                else sceTimeRl.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * 选科目 → 确认订单
     */
    private void showSpec() {
        // Nothing opens until details are loaded. If checkLoginAndJump returns true, the method
        // also returns without showing the picker.
        if (data == null || IconJumpUtils.getInstance().checkLoginAndJump(this)) return;
        // A new pop each time: SpecPop keeps its sums, as PointsGoodsDetailsActivity's does.
        specPop = new SpecPop(this);
        specPop.show(bottomRl, data.getName(), data.getMinPrice(), data.getClassesSubjectData(), null, new SpecPop.OnBottomClickListener() {
            @Override
            public void onBottomClick(SpecNeedListBean spec) {
                specPop.dismiss();
                SubmitNeedBean need = new SubmitNeedBean();
                need.setClassesId(re_id);
                need.setName(data.getName());
                need.setPicUrl(data.getCoverPicture());
                need.setType(AppUtils.getInstance().nullToEmpty(data.getType()));
                need.setValidTime(data.getValidTime());
                need.setEndTime(data.getEndTime());
                need.setXieyiUrl(data.getXieyiUrl());
                need.setAdUrl(data.getAdUrl());
                // Market total, price total, ids, subject ids and names all come from the chosen
                // spec. The remaining fields come from the loaded course.
                need.setOldPrice(spec.getMarketTotal());
                need.setTotalPrice(spec.getPriceTotal());
                need.setSpecId(spec.getIds());
                need.setSubjectIds(spec.getSubjectIds());
                need.setWorthName(spec.getNames());
                // The discounts priced for the chosen subjects come with the details asked for them (29), then the order opens.
                pendingNeed = need;
                // The chosen ids are joined with commas, e.g. [3, 7] becomes "3,7", and sent as
                // the extra argument of the details request.
                mPresenter.getData(29, re_id, TextUtils.join(",", spec.getIds()));
            }

            @Override
            public void showToastTips(String msg) {
                showLongToast(msg);
            }
        });
    }

    private void openOrder() {
        // The pending order is taken and cleared first, so one selection opens at most one order
        // confirmation.
        SubmitNeedBean need = pendingNeed;
        pendingNeed = null;
        SystemDetailBean.DataDTO.ClassesActivityDTO activity = usableActivity();
        if (activity != null) {
            need.setObj(activity.getId());
            // Discount type 2 is sent as "2"; every other type, including null, is sent as "1".
            need.setObjType(activity.getDiscountType() != null && activity.getDiscountType() == 2 ? "2" : "1");
            need.setObjPrice(activity.getMoney());
            need.setThreshold(activity.getThreshold());
        }
        // The course's whole activity list is stored under "couponList" in DataBaseHolder before
        // the order screen starts.
        DataBaseHolder.getInstance().setData("couponList", data.getClassesActivity());
        OrderConfirmActivity.actionStart(this, need);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefu_tv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.bottom_right_btn:
                // A bought course opens MainActivity with jump=2 instead of the picker. Until
                // details load, the button always leads to the picker.
                if (data != null && "1".equals(data.getIsBuy())) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("jump", 2);
                    startActivity(intent);
                } else {
                    showSpec();
                }
                break;
            case R.id.promotion_ll:
                showSpec();
                break;
            case R.id.f_back_iv:
                finish();
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.to_ask_tv:
                // Asking a question needs the login check to return false. Otherwise
                // checkLoginAndJump decides where to go.
                if (!IconJumpUtils.getInstance().checkLoginAndJump(this)) QaSubmitActivity.actionStart(this);
                break;
        }
    }

    private void showShareDialog() {
        // Sharing before the details load uses an empty name. The link always ends with the course
        // id.
        String name = data == null ? "" : data.getName();
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1,
                pos -> CommonUtils.getInstance().showShare(this, pos, name, "我正在学习：" + name + " 快来看看吧！",
                        HostConfig.getInstance().getShareClassUrl() + re_id, 13));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // In landscape the player fills the screen whichever way the sizes are reported, e.g.
        // 1080×2340 gives a height of 1080 and a width of 2340. In portrait it is 222dp high and
        // as wide as the screen.
        lp.height = land ? Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this)) : SysUtils.dp2px(this, 222);
        lp.width = land ? Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this)) : SysUtils.getScreenWidth(this);
        videoView.setLayoutParams(lp);
        // The tabs, pages and bottom bar are hidden in landscape, so only the player remains.
        tabLayout.setVisibility(land ? View.GONE : View.VISIBLE);
        vp2.setVisibility(land ? View.GONE : View.VISIBLE);
        bottomRl.setVisibility(land ? View.GONE : View.VISIBLE);
        if (land) getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // While the player reports mode 2, back switches it to mode 1 instead of closing the
        // activity.
        if (videoView != null && videoView.getCurrentScreenMode() == 2) {
            videoView.changeScreenMode(1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The share dialog is dismissed and the player stopped whenever the activity leaves the
        // screen.
        DialogUtils.dismissDialog(shareDialog);
        if (videoView != null) videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so onFinish cannot request details after destruction. Then the
        // player is released.
        if (cdTimer != null) cdTimer.cancel();
        if (videoView != null) videoView.release();
        super.onDestroy();
    }
}
