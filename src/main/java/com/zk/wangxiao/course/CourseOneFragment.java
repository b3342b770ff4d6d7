/*
 * Shows a course description as HTML in a WebView, or an empty placeholder when there is none. The
 * host supplies the text through setWebView. newInstance stores a description in the arguments,
 * and initView reads it into re_des.
 */
package com.zk.wangxiao.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.model.CourseModel;

public class CourseOneFragment extends BaseFragment<NetPresenter, CourseModel> {

    public static CourseOneFragment newInstance(String des) {
        CourseOneFragment fragment = new CourseOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("des", des);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_one;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * If the WebView is not bound yet, the placeholder is shown when possible and nothing loads,
     * so a call made before binding loses its content.
     */
    public void setWebView(String arg) {
        if (webview == null) {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (!TextUtils.isEmpty(arg)) {
            // Wraps the text in a page whose style sets a 16px font and scales images to fit the
            // width, then loads it as UTF-8 HTML with a null base URL.
            String re_html = "<html><head><style>* {font-size:16px}{color:#333333;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + arg + "</body></html>";
            webview.loadDataWithBaseURL(null, re_html, "text/html", "UTF-8", null);
        } else {
            // An empty or null description hides the WebView and shows the placeholder instead.
            webview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_des = getArguments().getString("des");
        }
    }

    private String re_des;

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


}
