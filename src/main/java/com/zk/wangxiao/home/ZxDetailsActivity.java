/*
 * Shows one news article: the id from the intent is fetched with request 201, and the title,
 * publish time, read count and HTML body fill the screen, with the body rendered in a WebView.
 * After each page load, injected script makes every image call a JavaScript bridge, which opens
 * that image full screen. Any link the page tries to open is handed to an outside app. A 16-second
 * timer started during view setup sends request 208 with the article title once the article has
 * loaded, and back presses walk the WebView history before closing.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.ZxDetailsBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.view.ShowBigImageActivity;

import java.util.ArrayList;

public class ZxDetailsActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.path)
    TextView path;
    /**
     * Started in timeDown and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    //传递过来的值
    private String re_id = "", re_name = "";
    /**
     * Filled by dealView and empty until request 201 succeeds, which holds back request 208.
     */
    private String netTitle = "";

    public static void actionStart(Context context, String id, String name) {
        Intent intent = new Intent(context, ZxDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zx_details;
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
        StatusBarUtils.setPaddingSmart(this, titleRl);
        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_name = getIntent().getStringExtra("name");
        }
        ttTitleTv.setText("资讯详情");
        mPresenter.getData(201, re_id);
        webview.setWebViewClient(new MyWebViewClient());
        // Registers the bridge under the name that the injected script calls as
        // window.imagelistener.
        webview.addJavascriptInterface(new AndroidJS(), "imagelistener");//绑定图片点击事件
        WebSettings settings = webview.getSettings();
        AppUtils.getInstance().webSet(settings);
        timeDown();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 201:
                ZxDetailsBean bean = (ZxDetailsBean) t[0];
                if (bean.getCode().equals("200")) {
                    dealView(bean.getData());
                }
                break;
        }
    }

    private void dealView(ZxDetailsBean.DataDTO data) {
        netTitle = data.getTitle();
        title.setText(netTitle);
        timeTv.setText("发布时间：" + data.getCreateTime());
        countTv.setText("阅读：" + data.getReadnum());
        setWebView(data.getContent());
    }

    private void setWebView(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Wraps the body in a page whose style caps images at full width so they scale down to
            // fit; empty content loads nothing.
            String htmlorgin = "<html><head><style>* {font-size:16px}{color:#333333;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + data + "</body></html>";
            // With a null base URL, relative links and images in the body have no page address to
            // resolve against.
            webview.loadDataWithBaseURL(null, htmlorgin, "text/html", "UTF-8", null);
        }
    }


    private void timeDown() {
        // The ticks do nothing; only the finish after 16000 ms matters.
        countDownTimer = new CountDownTimer(16000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Skipped when the article has not loaded or the presenter is gone, so a failed
                // fetch never sends request 208.
                if (!TextUtils.isEmpty(netTitle) && mPresenter != null) {
                    mPresenter.getData(208,"16",netTitle);
                }
            }
        }.start();
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick(R.id.tt_back_iv)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The back icon follows the same rule as system back: it goes back in the WebView
                // history first.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and the WebView destroyed before super.onDestroy runs.
        if (webview != null) {
            webview.stopLoading();
            webview.removeJavascriptInterface("imagelistener");
            webview.destroy();
        }
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops the pending finish from sending request 208 after the screen has
            // closed.
            countDownTimer.cancel();
        }
    }

    /**
     * 获取网页图片点击事件
     * 为了方便页面操作，该绑定事件需在html页面加载完后进行，通过onPageFinished方法判断页面是否加载完成
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The script is injected after the page has finished loading, since the img elements
            // may not exist before that.
            addImageClickListener(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //拿到要打开的url
            Uri url = Uri.parse(request.getUrl().toString());
            //意图：跳转到一个新的网页
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            // Every navigation opens in an outside app via ACTION_VIEW; returning true keeps the
            // WebView from loading it itself.
            startActivity(intent);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The base handler cancels the load, and this override only adds a log line.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            LogUtils.getInstance().d("JS调用原生方法   证书错误");
        }

        /**
         * 向图片添加点击事件
         * 遍历所有img，给每张图片的点击事件绑定openImage方法
         */
        private void addImageClickListener(WebView webView) {
            // Sets an onclick on every img present at that moment, which passes the image's src to
            // the bridge's openImage.
            webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) { objs[i].onclick=function()  {  window.imagelistener.openImage(this.src);  } }})()");
        }
    }

    /**
     * js通信接口
     */
    class AndroidJS {

        @JavascriptInterface
        public void openImage(String imgUrl) {
            // Opens the viewer with a one-item list, starting at index 0.
            ShowBigImageActivity.actionStart(ZxDetailsActivity.this, new ArrayList<String>() {{
                add(imgUrl);
            }}, 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
