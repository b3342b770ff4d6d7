/*
 * First-run guide screen: a three-page ViewPager with a page indicator, plus an overlay asking the
 * user to accept the user agreement and privacy policy. initView builds the clickable consent text
 * and the pages, and wires the start button on the last page to save device info, run app
 * initialisation and open MainActivity. Agreeing hides the overlay and stores "started_is_first"
 * as "not_first", the flag that StartActivity and MyApplication check on later launches. Rejecting
 * closes every tracked activity. The presenter callbacks are empty because this screen makes no
 * requests.
 */
package com.zk.wangxiao;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.SpUtil;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity<NetPresenter, HomeModel> {

    /**
     * These fields are filled by GuideActivity_ViewBinding. startButton and the pages are found by
     * hand because they live in inflated pager layouts, not in the activity layout.
     */
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.guide_point_iv)
    ImageView point;
    @BindView(R.id.reject_tv)
    TextView rejectTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.tips_rl)
    RelativeLayout tipsRl;

    private ButtonZj startButton;

    private View view1, view2, view3;
    /**
     * Holds the three page views in display order. The adapter reuses these same instances rather
     * than creating new ones.
     */
    private List<View> mList = new ArrayList<>();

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
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        StatusBarUtils.hideNavigationBar(this);

        showAppend();
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_two, null);
        view3 = View.inflate(this, R.layout.pager_item_three, null);

        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        // The start button belongs to the third page's layout, so it is looked up on view3.
        startButton = view3.findViewById(R.id.guide_btn_start);
        // Device info and appInit run before MainActivity starts, and the guide is then finished
        // so that back does not return to it.
        startButton.setOnClickListener(view -> {
            AppUtils.getInstance().saveDeviceMsg(GuideActivity.this);
            CommonUtils.getInstance().appInit();
            ActivityUtils.jumpToActivity(GuideActivity.this, MainActivity.class, null);
            ActivityUtils.getAppManager().finishActivity(GuideActivity.this);
        });

        mViewPager.setAdapter(new GuideAdapter());

    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setPointImg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.agree_tv, R.id.reject_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                // Storing "not_first" makes later launches skip this screen: StartActivity routes
                // onward and MyApplication calls appInit.
                SpUtil.setParam(MyApplication.getApplication(), "started_is_first", "not_first");
                tipsRl.setVisibility(View.GONE);
                break;
            case R.id.reject_tv:
                ActivityUtils.getAppManager().exitAll();
                break;
        }

    }

    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // mList is filled only in initView, so the count is three.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the view itself, so an identity comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is added and returned as the page key, and destroyItem removes that
            // same instance.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void showAppend() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder
                .append("请您在使用前仔细阅读")
                .append(setStrStyle("《示例学堂用户协议》", 1))
                .append(setStrStyle("《隐私政策》", 2))
                .append("并充分理解相关条款。示例学堂会通过")
                .append(setStrStyle("《隐私政策》", 3))
                .append("帮助您了解我们如何收集、使用、存储个人信息的情况，以及您享有的相关权利。");
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        // append keeps any text the layout already set and adds the styled text after it.
        tipsTv.append(spannableStringBuilder);
    }

    private SpannableStringBuilder setStrStyle(String typeStr, int type) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(typeStr);
        // The span covers the whole title, for example all six characters of 《隐私政策》, so a tap
        // anywhere on it opens the document.
        spannableStringBuilder.setSpan(new GuideActivity.MyClickableSpan(type), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 设置ViewPage指示小圆点
     */
    private void setPointImg(int position) {
        // Positions 0 and 1 show their indicator image; any other position, here only the last
        // page (2), hides it.
        if (position == 0) {
            point.setVisibility(View.VISIBLE);
            point.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.guide_point_one));
        } else if (position == 1) {
            point.setVisibility(View.VISIBLE);
            point.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.guide_point_two));
        } else {
            point.setVisibility(View.GONE);
        }
    }

    class MyClickableSpan extends ClickableSpan {
        private final int mType;

        public MyClickableSpan(int type) {
            this.mType = type;
        }

        @Override
        public void onClick(View view) {
            // Type 1 opens the user agreement. Types 2 and 3 both take the else branch, so both
            // 《隐私政策》 links open the privacy policy.
            if (mType == 1) {
                CommonUtils.getInstance().showAgreement(GuideActivity.this, "用户协议", 1);
            } else {
                CommonUtils.getInstance().showAgreement(GuideActivity.this, "隐私政策", 2);
            }
            // A transparent highlight colour stops the TextView from tinting the link after it is
            // tapped.
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(ContextCompat.getColor(GuideActivity.this, android.R.color.transparent));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn without an underline, in the app's blue colour.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(GuideActivity.this, R.color.c_blue_f0));
        }
    }
}
