/*
 * Wraps the JiGuang share SDK for text, image and link sharing and for WeChat authorization. The
 * public share methods fill a ShareParams and pass it, with a points type, to share. share sends
 * it when the target client is valid and, on completion, asks NetNormalUtils.sharePoints to award
 * points unless the type is -1. When the client is not valid, it shows a toast that depends on
 * whether the WeChat or QQ app is installed. The authorize and removeAuthorize methods act only on
 * WeChat and check the current state first.
 */
package com.zk.wangxiao.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.net.NetNormalUtils;

import java.util.HashMap;

public class JPUtils {
    private static class JPUtilsHolder {
        private static JPUtils instance = new JPUtils();
    }

    public static JPUtils getInstance() {
        return JPUtilsHolder.instance;
    }

    public void shareText(Context context, String nameType, int type) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(1);
        shareParams.setText("Text");
        share(context, nameType, shareParams, type);
    }

    public void shareImage(Context context, String nameType, String title, String flag, Bitmap bitmap, int type) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImageData(bitmap);
        shareParams.setTitle(title);
        shareParams.setText(flag);
        share(context, nameType, shareParams, type);
    }

    public void shareUrl(Context context, String nameType, String title, String text, String url, int type) {
        String titleNew = title;
        String textNew = text;
        // Title is cut to its first 29 characters and text to its first 39, e.g. a 40-character
        // title keeps characters 0 to 28.
        if (title.length() > 29) {
            titleNew = title.substring(0, 29);
        }
        if (text.length() > 39) {
            textNew = text.substring(0, 39);
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(titleNew);
        shareParams.setText(textNew);
        shareParams.setShareType(3);
        shareParams.setUrl(url);
        // type为-1时分享成功后不增加积分
        if (type == 1) {
            // Types 1, 2 and 0 each pick their own image and are turned into -1, so they earn no
            // points. Any other type uses the launcher icon and keeps its value, e.g. type 13
            // shares with the icon and later posts type 13 with the title. A passed -1 also takes
            // the icon branch and stays -1.
            shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_share_1));
            type = -1;
        } else if (type == 2) {
            shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.tk_share_2));
            type = -1;
        } else if (type != 0) {
            shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else {
            shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_old_new_share));
            type = -1;
        }
        share(context, nameType, shareParams, type);
    }

    private void share(Context context, String nameType, ShareParams shareParams, int type) {
        LogUtils.getInstance().d("share---nameType : " + nameType);
        // Only a valid client leads to the SDK call and to a possible points request.
        if (JShareInterface.isClientValid(nameType)) {
            JShareInterface.share(nameType, shareParams, new PlatActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                    LogUtils.getInstance().d("share---onComplete : " + nameType);
                    if (type == -1) {
                        return;
                    }
                    // The points request sends the title held in shareParams, which shareUrl has
                    // already cut to 29 characters.
                    LogUtils.getInstance().d("share---title : " + type + "----" + shareParams.getTitle());
                    NetNormalUtils.sharePoints(type, shareParams.getTitle());
                }

                @Override
                public void onError(Platform platform, int action, int errorCode, Throwable error) {

                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
        } else {
            // For WeChat or QQ targets, the toast asks the user to install the app when its
            // package is missing and otherwise just reports failure. Every other platform gets the
            // failure text.
            String toastString = "";
            if (nameType.equals(Wechat.Name) || nameType.equals(WechatMoments.Name)) {
                if (SysUtils.isAppInstall(context, "com.tencent.mm")) {
                    toastString = "分享失败";
                } else {
                    toastString = "请先安装微信";
                }
            } else if (nameType.equals(QQ.Name) || nameType.equals(QZone.Name)) {
                if (SysUtils.isAppInstall(context, "com.tencent.mobileqq")) {
                    toastString = "分享失败";
                } else {
                    toastString = "请先安装QQ";
                }
            } else {
                toastString = "分享失败";
            }
            showToast(context, toastString);
        }
    }

    public boolean isAuthorize() {
        if (JShareInterface.isAuthorize(Wechat.Name)) {
            return true;
        } else {
            return false;
        }
    }

    public void authorize(AuthListener mAuthListener) {
        // Each auth call checks the current state first. Calling authorize when already
        // authorized, or removeAuthorize when not authorized, does nothing, and the listener is
        // not passed on.
        if (!JShareInterface.isAuthorize(Wechat.Name)) {
            JShareInterface.authorize(Wechat.Name, mAuthListener);
        }
    }

    public void removeAuthorize(AuthListener mAuthListener) {
        if (JShareInterface.isAuthorize(Wechat.Name)) {
            JShareInterface.removeAuthorize(Wechat.Name, mAuthListener);
        }
    }

    public void JpGetUserInfo(AuthListener mAuthListener) {
        // Unlike the calls above, this asks the SDK for WeChat user info with no authorization
        // check.
        JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
    }

    private void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
    }

}
