/*
 * Shows a web page in a WebView under a title bar, taking the title and URL from the intent extras
 * that actionStart sets. A loading dialog covers the page until onPageFinished fires or the
 * activity pauses. File inputs on the page open a permission prompt, then a single-image camera or
 * gallery picker, and the picked file's Uri or null goes back through the WebView's ValueCallback.
 * Back presses walk the web history before closing, tel: links open the dialer, and pages with
 * certificate errors are not loaded.
 */
package com.zk.wangxiao.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.model.HomeModel;

import java.io.File;
import java.util.List;

public class H5KeFuActivity extends BaseActivity<NetPresenter, HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;

    @BindView(R.id.wv)
    WebView wv;

    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.call_iv)
    ImageView call_iv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    private Dialog loadingDialog;
    private Dialog dialog;

    private String mName="";
    private String mUrl = "";

    /**
     * The "name" and "url" keys must match the ones initView reads.
     */
    public static void actionStart(Context context,String name,String url){
        Intent intent = new Intent(context, H5KeFuActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("url",url);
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

        // A missing extra makes getStringExtra return null, which replaces the empty-string
        // default.
        if(getIntent()!=null){
            mName=getIntent().getStringExtra("name");
            mUrl=getIntent().getStringExtra("url");
        }
        ttTitleTv.setText(mName);

        wv.setWebViewClient(new MyWebViewClient());
        wv.setWebChromeClient(new MyChromeClient());
        WebSettings webSettings = wv.getSettings();
        AppUtils.getInstance().webSet(webSettings);
        LogUtils.getInstance().d("url---"+mUrl);
        wv.loadUrl(mUrl);

        // The dialog is shown after loadUrl starts, and onPageFinished or onPause dismisses it.
        loadingDialog = DialogUtils.showLoadingDialog(this);
        loadingDialog.show();

    }


    /**
     * The back icon behaves like onBackPressed: it pops web history first and finishes only when
     * none is left.
     */
    @OnClick({R.id.tt_back_iv, R.id.call_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.call_iv:
                // The dialog is kept in a field so onPause can dismiss it.
                dialog = DialogUtils.showPhoneDialog(this, R.layout.dialog_phone, "400-000-0000");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_kefu;
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {

    }

    @Override
    public void onError(int whichApi, String error) {

    }


    /**
     * Only the file chooser is overridden, and every other WebChromeClient callback keeps its
     * default.
     */
    private class MyChromeClient extends WebChromeClient {


        /**
         * Returning true means this activity must answer through filePathCallback.
         * isCaptureEnabled is true when the page asks for direct capture, and it picks the camera
         * over the gallery.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            //选择照片
            showPermissionsDialog(fileChooserParams.isCaptureEnabled(), filePathCallback);
            return true;
        }
    }

    private void showPermissionsDialog(boolean isTake, ValueCallback<Uri[]> filePathCallback) {
        // If both permissions are not yet granted, an explanation dialog comes first. OK moves on
        // to the request, while cancelling the dialog (back key or outside touch) sends null so
        // the page's chooser is closed.
        if (!XXPermissions.isGranted(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            DialogUtils.showConfirmOneDialog(this, R.layout.dialog_confirm_one, "为了实现图片上传功能，需要访问您的相机和存储权限，" + getString(R.string.permissions_tips), new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    getPermissionsX(isTake, filePathCallback);
                }

                @Override
                public void cancel() {

                }
            }).setOnCancelListener(d -> filePathCallback.onReceiveValue(null));
        } else {
            getPermissionsX(isTake, filePathCallback);
        }
    }

    /**
     * dealPicture is handed to PermissionUtils as the action to run, together with the same two
     * permissions checked above.
     */
    private void getPermissionsX(boolean isTake, ValueCallback<Uri[]> filePathCallback) {
        //CAMERA表示相机，MANAGE_EXTERNAL_STORAGE表示读写SD卡
        PermissionUtils.getInstance().getPermissions(this, () -> dealPicture(isTake, filePathCallback), Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Both branches set up PictureSelector the same way (portrait, no crop, at most one image,
     * returning on the first pick) and differ only in opening the camera or the gallery.
     */
    private void dealPicture(boolean isTake, ValueCallback<Uri[]> filePathCallback) {
        if (isTake) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(false)
                    .maxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (filePathCallback != null) {
                                // Index 0 is the one image that maxSelectNum(1) allows, and its
                                // real path becomes a file Uri for the page.
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (filePathCallback != null) {
                                // Cancelling the picker answers null, which ends the page's
                                // pending chooser request.
                                filePathCallback.onReceiveValue(null);
                            }
                        }
                    });
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(false)
                    .maxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(null);
                            }
                        }
                    });
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            DialogUtils.dismissDialog(loadingDialog);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Returning false lets the WebView load the request itself, so only tel: links are
            // taken over.
            if (request.getUrl() == null)
                return false;

            LogUtils.getInstance().d("---" + request.getUrl());
            // ACTION_DIAL puts the number into the dialer without placing a call. The method
            // returns true even if starting the dialer throws, so the WebView never tries to load
            // the tel: URL.
            if (request.getUrl().toString().startsWith("tel://") || request.getUrl().toString().startsWith("tel:")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(request.getUrl());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled rather than continued, so a site with an invalid certificate
            // shows no page.
            super.onReceivedSslError(view, handler, error);
            LogUtils.getInstance().d("JS调用原生方法   证书错误");
            // 证书无效时不加载页面
            handler.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both dialogs close whenever the activity pauses, and the loading dialog is not shown
        // again on return because only initView shows it.
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(dialog);

    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy(). JavaScript is turned off and a
        // blank page loaded first, so the old page no longer runs.
        if (wv != null) {
            ViewParent parent = wv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }

            wv.stopLoading();
            wv.getSettings().setJavaScriptEnabled(false);
            wv.clearHistory();
            wv.loadUrl("about:blank");
            wv.removeAllViews();
            wv.destroy();
        }
        super.onDestroy();
    }

}
