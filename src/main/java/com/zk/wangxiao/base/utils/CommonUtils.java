/*
 * Collects app-wide helpers behind one lazily created singleton. They start third-party SDKs, open
 * agreement, service and mini-program pages, share through JPUtils by the clicked view id, save
 * images, build empty-state views, and map codes to labels or icons. The HTML helpers share one
 * path, showHtml. It builds spanned text whose images Glide loads later and redraws when ready,
 * using the view's tag to remember what it last set.
 */
package com.zk.wangxiao.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.CommentInit;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;
import com.vhall.business.VhallSDK;
import com.vhall.business.data.UserInfo;
import com.vhall.business.data.source.UserInfoDataSource;
import com.zk.wangxiao.BuildConfig;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.points.PointsMallActivity;
import com.zk.wangxiao.points.bean.PointsTopCalenderBean;
import com.zk.wangxiao.view.H5KeFuActivity;
import com.zk.wangxiao.view.H5UniversalActivity;
import com.zk.wangxiao.view.MyTagHandler;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 公共方法
 */
public class CommonUtils {

    private static class CommonUtilsHolder {
        private static final CommonUtils instance = new CommonUtils();
    }

    public static CommonUtils getInstance() {
        return CommonUtilsHolder.instance;
    }

    /**
     * 同意隐私政策后才初始化的三方SDK
     */
    public void appInit() {
        // Each SDK gets the context held by CommentInit, so CommentInit must be set up before this
        // runs. JPush's debug mode is set before its init.
        Context context = CommentInit.getInstance().getContext();
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(context);
        JShareInterface.init(context);
        UMConfigure.init(context, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        VhallSDK.init(context, Constants.VHOL_APPKEY, Constants.VHOL_APPSK);
    }

    /**
     * 协议页面，type 1用户协议 2隐私政策 5售后细则
     */
    public void showAgreement(Context context, String title, int type) {
        // The type is appended straight to the agreement URL, so type 2 gives that URL followed by
        // "2".
        H5UniversalActivity.actionStart(context, title, HostConfig.getInstance().getAgreementUrl() + type);
    }

    public void jumpXieYi(Context context, String url) {
        jumpXieYiAll(context, "购课协议", url);
    }

    /**
     * pdf协议用pdf页面打开，其他用网页打开
     */
    public void jumpXieYiAll(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "暂无协议", Toast.LENGTH_SHORT).show();
        } else if (url.trim().toLowerCase().endsWith(".pdf")) {
            ShowPdfActivity.actionStart(context, title, url.trim());
        } else {
            H5UniversalActivity.actionStart(context, title, url.trim());
        }
    }

    //在线客服
    public void showBaiduKeFu(Context context) {
        H5KeFuActivity.actionStart(context, "在线客服", HostConfig.getInstance().KF);
    }

    //微吼第三方登录
    public void loginByThirdId(Context context) {
        // Uses the id, nickname and icon stored by DBManager. The result is only logged, so
        // callers learn nothing of a failed login.
        VhallSDK.loginByThirdId(DBManager.getUserId(context), DBManager.getNickName(context), DBManager.getIcon(context),
                new UserInfoDataSource.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo user) {
                        LogUtils.getInstance().d("vhall---登录成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.getInstance().d("vhall---登录失败：" + msg);
                    }
                });
    }

    /**
     * 分享弹窗点击的view id对应的分享平台，没有对应平台返回null
     */
    private String getPlatform(int viewId) {
        if (viewId == R.id.wechat_ll) return Wechat.Name;
        if (viewId == R.id.pyq_ll) return WechatMoments.Name;
        if (viewId == R.id.qq_ll) return QQ.Name;
        if (viewId == R.id.qzone_ll) return QZone.Name;
        return null;
    }

    public void showShare(Context context, int viewId, String title, String text, String url, int type) {
        String platform = getPlatform(viewId);
        // For an id with no matching platform, both share methods return without sharing.
        if (platform != null) {
            JPUtils.getInstance().shareUrl(context, platform, title, text, url, type);
        }
    }

    public void showShareImage(Activity activity, int viewId, String title, String text, Bitmap bitmap, int type) {
        String platform = getPlatform(viewId);
        if (platform != null) {
            JPUtils.getInstance().shareImage(activity, platform, title, text, bitmap, type);
        }
    }

    //保存图片到相册
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // insertImage returns null when the insert fails, which selects the failure toast. The
        // current time in ms keeps the title unique.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
        Toast.makeText(context, uri != null ? "图片已保存至相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }

    //下载网络图片并保存到相册
    public void downLoadImg(Context context, String url) {
        // submit().get() blocks until Glide has the bitmap, hence the io scheduler; the bitmap or
        // any error comes back on the main thread, where saving and toasting run. The application
        // context keeps the load from being tied to the calling screen's lifecycle.
        Observable.fromCallable(() -> Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> saveImageToGallery(context, bitmap),
                        e -> Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show());
    }

    public View getEmptyView(Context context, int drawable, String text) {
        return getEmpty(context, R.layout.view_empty, drawable, text);
    }

    public View getEmptyViewH(Context context, int drawable, String text) {
        return getEmpty(context, R.layout.view_empty_h, drawable, text);
    }

    public View getEmptyViewNoBg(Context context, int drawable, String text) {
        return getEmpty(context, R.layout.view_empty_no_bg, drawable, text);
    }

    private View getEmpty(Context context, int layId, int drawable, String text) {
        // The view is inflated without a parent, so the caller must add it to a container. Each
        // layout must hold views with ids iv and tv.
        View emptyView = LayoutInflater.from(context).inflate(layId, null);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(drawable);
        ((TextView) emptyView.findViewById(R.id.tv)).setText(text);
        return emptyView;
    }

    //选中的tab文字加粗
    public void setTabTextStyle(TabLayout.Tab tab, boolean selected) {
        // Walks the tab view's direct children and restyles every TextView found, so a child of
        // another type is left unchanged.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                ((TextView) tab.view.getChildAt(i)).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    /**
     * 显示html(含图片，图片可点击查看大图)，接在TextView已有的文字后面
     */
    public void textViewShowHtml(Context context, String html, TextView textView) {
        showHtml(context, html, textView, true);
    }

    public void textViewShowHtmlTitle(Context context, String html, TextView textView) {
        showHtml(context, html, textView, true);
    }

    //列表item里的html，替换原有文字
    public void textViewShowItemHtml(Context context, String html, TextView textView) {
        showHtml(context, html, textView, false);
    }

    private void showHtml(Context context, String html, TextView textView, boolean keepText) {
        // With keepText, the current text becomes the prefix. Item views pass false, so recycled
        // rows never carry old text.
        CharSequence prefix = keepText ? textView.getText() : "";
        // 之前由本方法设置的文字不算前缀，重复调用(或复用的item)时替换而不是叠加
        if (textView.getTag() instanceof String && prefix.toString().startsWith((String) textView.getTag())) {
            // Example: a view showing "Q1" gets "Q1<html>" and the tag "Q1<html>". A second call
            // sees text starting with that tag, so its prefix becomes the empty remainder and the
            // new HTML replaces all of it.
            prefix = prefix.subSequence(((String) textView.getTag()).length(), prefix.length());
        }
        Context appContext = context.getApplicationContext();
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        // Html.fromHtml needs a drawable synchronously, so each img gets an empty placeholder at
        // once, which Glide fills in later.
        builder.append(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, source -> {
            HtmlDrawable drawable = new HtmlDrawable();
            Glide.with(appContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Images wider than the text area are scaled down, keeping their ratio: with
                    // 600 px available, a 1200x800 bitmap becomes 600x400. Before the view is laid
                    // out, max is not positive and the bitmap keeps its size.
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    if (max > 0 && w > max) {
                        h = h * max / w;
                        w = max;
                    }
                    drawable.inner = new BitmapDrawable(appContext.getResources(), resource);
                    drawable.inner.setBounds(0, 0, w, h);
                    drawable.setBounds(0, 0, w, h);
                    // The span already holds the placeholder, so setting the same text again
                    // forces a new layout that uses the new bounds.
                    textView.setText(textView.getText());//重新排版显示图片
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }, new MyTagHandler(context)));
        textView.setText(builder);
        // The tag records exactly what this call set, for the prefix check on the next call.
        textView.setTag(builder.toString());
    }

    /**
     * html图片占位，图片加载完成后绘制加载到的图片
     */
    private static class HtmlDrawable extends BitmapDrawable {
        /**
         * This is null until the bitmap arrives; until then the placeholder has zero bounds and
         * draws nothing.
         */
        private Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }
    }

    /**
     * 考试类型 0:章节练习,1.历年真题 2.模拟试卷 3.每日一练 4易错题5:月测试题6:周测试题7:考后估分,8:模考大赛,10:课后训练 11 闯关大挑战 13入学测试
     */
    public String getExamType(String examPaperType) {
        // null, and codes with no entry such as 9 or 12, give an empty label.
        if (TextUtils.isEmpty(examPaperType)) return "";
        switch (examPaperType) {
            case "0": return "章节练习";
            case "1": return "历年真题";
            case "2": return "模拟试卷";
            case "3": return "每日一练";
            case "4": return "易错题";
            case "5": return "月测试题";
            case "6": return "周测试题";
            case "7": return "考后估分";
            case "8": return "模考大赛";
            case "10": return "课后训练";
            case "11": return "闯关大挑战";
            case "13": return "入学测试";
            default: return "";
        }
    }

    //选项序号转字母 0->A
    public String Arabic2English(int num) {
        // Adds the index to the character code of 'A', so 3 gives "D".
        return String.valueOf((char) ('A' + num));
    }

    /**
     * 课程类型图标，-1为没有图标
     */
    public int getCourseTypeDrawable(int saleType) {
        switch (saleType) {
            case 1: return R.drawable.ic_course_type_1;
            case 2: return R.drawable.ic_course_type_2;
            case 3: return R.drawable.ic_course_type_3;
            // Callers must test for -1 before using the value as a resource id.
            default: return -1;
        }
    }

    /**
     * 签到积分，week为Calendar的星期(1周日...7周六)，周一签到+1，每天递增到周日+7
     */
    public String getPointsNumByWeek(int week) {
        // Example: Wednesday is 4 in Calendar, giving "3". Sunday is 1, which would give 0, so it
        // is mapped to "7".
        return String.valueOf(week == Calendar.SUNDAY ? 7 : week - 1);
    }

    /**
     * 顶部七天日历，前三天、今天、后三天
     */
    public List<PointsTopCalenderBean> getCalenderList7() {
        List<PointsTopCalenderBean> list = new ArrayList<>();
        for (int i = -3; i <= 3; i++) {
            // A fresh Calendar on each pass keeps every offset relative to today rather than to
            // the previous day. add rolls months and years over, so three days before the 2nd
            // lands in the previous month.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            // Calendar months are 0-based, hence the +1. Day of week keeps Calendar's numbering of
            // 1 for Sunday to 7 for Saturday.
            list.add(new PointsTopCalenderBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_WEEK)));
        }
        return list;
    }

    public void backToPointsMall(Activity activity) {
        Intent intent = new Intent(activity, PointsMallActivity.class);
        // If the mall is already in the back stack, the screens above it are closed, and that
        // instance gets the intent in onNewIntent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 打开小程序 type 0我的优惠券 1班主任 2学管师 3直播优惠券 5学习群 6公众号，arg为路径参数(空时用当前项目id)
     */
    public void openWxXcx(Context context, int type, String arg) {
        // Only types 5 and 6 use the project id.
        String projectId = TextUtils.isEmpty(arg) ? MMKVUtils.getInstance().getString("classify_id") : arg;
        String path;
        switch (type) {
            case 1:
            case 2:
                // Types 1 and 2 append the type number itself, so type 2 gives the care path
                // followed by "2".
                path = HostConfig.getInstance().getXCXCare() + type;
                break;
            case 5:
                path = HostConfig.getInstance().getXCXCareXXQ() + projectId;
                break;
            case 6:
                path = HostConfig.getInstance().getXCXCare() + projectId;
                break;
            default://优惠券在小程序首页
                path = "";
                break;
        }
        openXcx(context, path);
    }

    //小程序直播订阅，结果由WXEntryActivity广播live_ding_yue返回
    public void openWxDingYue(Context context, String liveId, String title) {
        LogUtils.getInstance().d("openWxDingYue---" + liveId + "---" + title);
        openXcx(context, HostConfig.getInstance().getXCDingYue() + liveId);
    }

    private void openXcx(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APPID);
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constants.WX_XCX_GHID;
        req.path = path;
        // Always opens the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
