// Stand-in for the Vhall SaaS SDK's VhallSDK (vh-saas-sdk, not served). No Vhall server is reached:
// init keeps the app key; initWatch answers with a WebinarInfo built from its own arguments and the
// webinar's state, which the stand-in backend gives at <wangxiao.host>/vhall/webinar/<id>;
// loginByThirdId signs the given user in locally until logout. Answers come on the main looper.
package com.vhall.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vhall.business.data.UserInfo;
import com.vhall.business.data.WebinarInfo;
import com.vhall.business.data.source.UserInfoDataSource;
import com.vhall.business.data.source.WebinarInfoDataSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class VhallSDK {
    static final int ERROR_NOT_INIT = 10001, ERROR_PARAM = 10002, ERROR_NOT_LOGIN = 10003, ERROR_NO_WEBINAR = 10004;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static UserInfo user;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static void initWatch(String webinarId, String email, String nickName, String k, int type,
                                 WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        new Thread(() -> {
            Integer status = webinarStatus(webinarId);
            main.post(() -> {
                if (TextUtils.isEmpty(appKey)) {
                    callback.onError(ERROR_NOT_INIT, "微吼SDK未初始化");
                } else if (TextUtils.isEmpty(webinarId)) {
                    callback.onError(ERROR_PARAM, "活动id为空");
                } else if (status == null) {
                    callback.onError(ERROR_NO_WEBINAR, "活动信息获取失败");
                } else {
                    WebinarInfo info = new WebinarInfo();
                    info.webinar_id = webinarId;
                    info.email = email;
                    info.nick_name = nickName;
                    info.k = k;
                    info.type = type;
                    info.status = status;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("webinar_id", webinarId).put("email", email).put("nick_name", nickName).put("k", k).put("type", type)
                                .put("status", status);
                    } catch (JSONException ignored) {
                    }
                    callback.onWebinarInfoLoaded(json.toString(), info);
                }
            });
        }).start();
    }

    /** The webinar's state from the stand-in backend, or null when it has no such webinar or can't be reached. */
    private static Integer webinarStatus(String webinarId) {
        try {
            URL url = new URL(System.getProperty("wangxiao.host") + "/vhall/webinar/" + URLEncoder.encode(String.valueOf(webinarId), "UTF-8"));
            try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
                return new JSONObject(in.useDelimiter("\\A").next()).getJSONObject("data").getInt("status");
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static void loginByThirdId(String userId, String nickName, String avatar, UserInfoDataSource.UserInfoCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                callback.onError(ERROR_NOT_INIT, "微吼SDK未初始化");
            } else if (TextUtils.isEmpty(userId)) {
                callback.onError(ERROR_PARAM, "用户id为空");
            } else {
                UserInfo info = new UserInfo();
                info.user_id = userId;
                info.account = userId;
                info.nick_name = nickName;
                info.avatar = avatar;
                user = info;
                callback.onSuccess(info);
            }
        });
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static void logout() {
        user = null;
    }

    static UserInfo getUser() {
        return user;
    }
}
