/*
 * Shows a web page in an embedded WebView, taking the title text and the page address from the
 * launching intent. actionStart packs both values into the intent, and initView reads them back,
 * sets up the WebView and loads the address. initView also registers AndroidJS under the name
 * nativeApp, so page script can open course, points-goods and task-center screens. The back icon
 * and the system back key both step back through the WebView's history, and leave the screen only
 * when no earlier page is left. onDestroy detaches and tears down the WebView before the base
 * class finishes its own teardown.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.points.PointsGoodsDetailsActivity;
import com.zk.wangxiao.points.TaskCenterActivity;

/**
 * 通用网页展示
 */
public class H5UniversalActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    /**
     * Both fields start empty so the title has text when no intent exists; an intent that lacks an
     * extra sets the field to null, because getStringExtra returns null for a missing key.
     */
    private String mName = "";
    private String mUrl="";

    /**
     * 启动本页面的方法
     */
    public static void actionStart(Context context, String mName, String mUrl) {
        // The keys "name" and "url" must match the ones initView reads, so changing one side means
        // changing the other.
        Intent intent = new Intent(context, H5UniversalActivity.class);
        intent.putExtra("name", mName);
        intent.putExtra("url", mUrl);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        if (getIntent() != null) {
            mName = getIntent().getStringExtra("name");
            mUrl = getIntent().getStringExtra("url");
        }
        ttTitleTv.setText(mName);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser, which is what lets history-based back navigation work.
        wv.setWebViewClient(new WebViewClient());
        WebSettings webSettings = wv.getSettings();
        AppUtils.getInstance().webSet(webSettings);
        // The object is registered before loadUrl so the first page already sees nativeApp. Script
        // calls to AndroidJS arrive on a WebView background thread, not the UI thread.
        wv.addJavascriptInterface(new AndroidJS(), "nativeApp");
        LogUtils.getInstance().d("url---" + mUrl);
        LogUtils.getInstance().d("mName---" + mName);
        wv.loadUrl(mUrl);
    }

    @OnClick({R.id.tt_back_iv,R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // Same rule as onBackPressed: go back one page while history exists, otherwise
                // close the screen.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_universal;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    // 点击返回上一页面而不是退出浏览器
    @Override
    public void onBackPressed() {
        // Example: after following two links from the first page, two presses return to the first
        // page and a third closes the activity.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the view binding never assigned wv.
        if (wv != null) {
            // The view is removed from its parent first because WebView.destroy is meant to run on
            // a view that is no longer in the hierarchy.
            ViewParent parent = wv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }
            // Stopping the load, disabling JavaScript and switching to about:blank halt page work
            // and script calls into AndroidJS before the native WebView is released.
            wv.stopLoading();
            wv.getSettings().setJavaScriptEnabled(false);
            wv.clearHistory();
            wv.loadUrl("about:blank");
            wv.removeAllViews();
            wv.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each method marked JavascriptInterface can be called from page script as
     * nativeApp.methodName(...), and each one starts another screen with this activity as the
     * context.
     */
    class AndroidJS {
        @JavascriptInterface
        public void isInner() {
        }

        @JavascriptInterface
        public void toCourse(String couId) {
            // A null or empty id from the page is ignored, so a bad call opens nothing.
            if (!TextUtils.isEmpty(couId)) {
                SystemCourseDetailsActivity.actionStart(H5UniversalActivity.this, couId, "");
            }
        }

        @JavascriptInterface
        public void toPointsGoods(String goodId) {
            if (!TextUtils.isEmpty(goodId)) {
                PointsGoodsDetailsActivity.actionStart(H5UniversalActivity.this, goodId, "0");
            }
        }

        @JavascriptInterface
        public void toPointsTask() {
            ActivityUtils.jumpToActivity(H5UniversalActivity.this, TaskCenterActivity.class, null);
        }
    }
}
