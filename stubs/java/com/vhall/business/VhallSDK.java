// Stand-in for the Vhall SaaS SDK's VhallSDK (vh-saas-sdk, not served). No Vhall server is reached:
// init keeps the app key; initWatch answers with a WebinarInfo built from its own arguments;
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

public class VhallSDK {
    static final int ERROR_NOT_INIT = 10001, ERROR_PARAM = 10002, ERROR_NOT_LOGIN = 10003;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static UserInfo user;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static void initWatch(String webinarId, String email, String nickName, String k, int type,
                                 WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                callback.onError(ERROR_NOT_INIT, "微吼SDK未初始化");
            } else if (TextUtils.isEmpty(webinarId)) {
                callback.onError(ERROR_PARAM, "活动id为空");
            } else {
                WebinarInfo info = new WebinarInfo();
                info.webinar_id = webinarId;
                info.email = email;
                info.nick_name = nickName;
                info.k = k;
                info.type = type;
                JSONObject json = new JSONObject();
                try {
                    json.put("webinar_id", webinarId).put("email", email).put("nick_name", nickName).put("k", k).put("type", type);
                } catch (JSONException ignored) {
                }
                callback.onWebinarInfoLoaded(json.toString(), info);
            }
        });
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
