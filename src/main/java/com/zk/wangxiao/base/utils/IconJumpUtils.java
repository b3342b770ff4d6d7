/*
 * Routes taps from the profile, home icon, banner and live lists to the matching screens. Each
 * method picks a destination from an int or string code and starts it with the given context.
 * Banner type 2 first fetches the target URL over the network, and live jumps first require login.
 * One shared instance is reached through getInstance.
 */
package com.zk.wangxiao.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.zk.wangxiao.base.net.NetManagerUtil;
import com.zk.wangxiao.base.net.NetNormalUtils;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.home.LatelyLiveActivity;
import com.zk.wangxiao.home.LoginActivity;
import com.zk.wangxiao.home.bean.AdUrlBean;
import com.zk.wangxiao.my.FeedbackActivity;
import com.zk.wangxiao.my.HelpCenterActivity;
import com.zk.wangxiao.my.InvoiceAndReceiptActivity;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.MyOrderActivity;
import com.zk.wangxiao.my.PersonalInfoActivity;
import com.zk.wangxiao.questionbank.GatherNewActivity;
import com.zk.wangxiao.view.H5UniversalActivity;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;

/**
 * 跳转公共类
 */

public class IconJumpUtils {
    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final IconJumpUtils instance = new IconJumpUtils();
    }

    public static IconJumpUtils getInstance() {
        return SingletonHolder.instance;
    }

    //我的界面点击事件
    public void myIconJump(Context context, int position) {
        // Positions not listed, such as 1, do nothing.
        switch (position) {
            case 0:
                //全部订单
                MyOrderActivity.actionStart(context, 0);
                break;
            case 2:
                //发票收货单
                ActivityUtils.jumpToActivity(context, InvoiceAndReceiptActivity.class, null);
                break;
            case 3:
                //地址管理
                ActivityUtils.jumpToActivity(context, MyAddressActivity.class, null);
                break;
            case 4:
                ActivityUtils.jumpToActivity(context, PersonalInfoActivity.class, null);

                break;
            case 5:
                //联系客服
                CommonUtils.getInstance().showBaiduKeFu(context);
                break;
            case 6:
                FeedbackActivity.actionStart(context, 1);
                break;
            case 7:
                ActivityUtils.jumpToActivity(context, HelpCenterActivity.class, null);
                break;

        }
    }

    public void homeIconJump(Context context, int tag) {
        // Tags 0 to 29 open GatherNewActivity with the tag itself, and 30 opens
        // LatelyLiveActivity. Negative tags and tags above 30 are ignored.
        if (tag >= 0 && tag < 30) {
            GatherNewActivity.actionStart(context, tag);
        } else if (tag == 30) {
            ActivityUtils.jumpToActivity(context, LatelyLiveActivity.class, null);

        }
    }

    /**
     * @param context
     * @param fromUri    androidUrl 跳转的链接或id
     * @param msg        简介
     * @param androidSo  "0" 打开H5链接
     *                   "1" 打开课程详情，fromUri为课程id
     *                   "2" 先请求广告链接，再打开H5
     */
    public void bannerJump(Context context, String fromUri, String msg, String androidSo) {
        // A null or empty androidSo, or any value other than 0, 1 or 2, does nothing. A missing
        // msg becomes an empty string before the H5 page opens.
        if (!TextUtils.isEmpty(androidSo)) {
            if ("0".equals(androidSo)) {
                H5UniversalActivity.actionStart(context, TextUtils.isEmpty(msg) ? "" : msg, fromUri);
            } else if ("1".equals(androidSo)) {
                SystemCourseDetailsActivity.actionStart(context, fromUri, "");
            } else if ("2".equals(androidSo)) {

                // Only a response code of "200" opens the page. Other codes, an empty body (non-2xx)
                // and failures do nothing.
                NetNormalUtils.getNormal(NetManagerUtil.getNetManager().getNetService().getAdUrl(fromUri), new NetNormalUtils.NetNormalBack() {
                    @Override
                    public void onResponse(Object... t) {
                        // getNormal delivers the body as t[0], so this cast must match the reply
                        // type of getAdUrl.
                        AdUrlBean adUrlBean = (AdUrlBean) t[0];
                        if (adUrlBean != null && "200".equals(adUrlBean.getCode())) {
                            H5UniversalActivity.actionStart(context, TextUtils.isEmpty(msg) ? "" : msg, adUrlBean.getData().getWebUrl());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    //跳转登录界面
    public void jumpToLogin(Context context) {
        ActivityUtils.jumpToActivity(context, LoginActivity.class, null);
    }


    /**
     * Returns true when the user is not logged in, after opening the login screen, so callers stop
     * on true. False means the user is logged in, and nothing happens.
     */
    public boolean checkLoginAndJump(Context context) {
        if (!DBManager.isLogin(context)) {
            jumpToLogin(context);
            return true;
        }
        return false;
    }

    /**
     * 直播状态 1直播中 2预约中 3已结束、回放生成中 4、5回放; the button of state 2 subscribes.
     */
    public void liveJump(Context context, LiveBean liveBean, boolean btn) {
        if (checkLoginAndJump(context)) return;
        // Trace: btn true with state 2 subscribes, and state 1, or state 2 without btn, opens the
        // live room. State 4 or 5 opens playback. State 3 shows the replay-being-generated toast,
        // and any other state, e.g. 6, shows the plain ended toast.
        String webinarState = liveBean.getWebinarState();
        if (btn && webinarState.equals("2")) {
            CommonUtils.getInstance().openWxDingYue(context, liveBean.getId(), liveBean.getTitle());
        } else if (webinarState.equals("1") || webinarState.equals("2")) {
            VhallLiveActivity.actionStart(context, liveBean, 1);
        } else if (webinarState.equals("4") || webinarState.equals("5")) {
            VhallPlayBackActivity.actionStart(context, liveBean, 1);
        } else {
            Toast.makeText(context, webinarState.equals("3") ? "直播已结束，回放生成中" : "直播已结束", Toast.LENGTH_SHORT).show();
        }
    }

    //判断是否登录
    public boolean isLogin(Context context) {
        return DBManager.isLogin(context);
    }


}
