/*
 * Application entry point. It keeps itself in a static field for global access, initialises the
 * shared library, runs appInit only after the user has agreed on the guide screen, and sets the
 * host configuration.
 */
package com.zk.wangxiao;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torvaro.comment.utils.CommentInit;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SpUtil;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.utils.CommonUtils;

/**
 * 全局管理
 */

public class MyApplication extends Application {
    private static MyApplication application;


    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first because the getApplication() call below resolves to the static
        // method and would otherwise return null.
        application = this;
        CommentInit.getInstance().init(this);
        String startTag = (String) SpUtil.getParam(getApplication(), "started_is_first", "");
        LogUtils.getInstance().d("MyApplication --- startTag : " + startTag);
        // appInit runs here only when the flag is "not_first"; on a first launch GuideActivity
        // calls it instead.
        if (!TextUtils.isEmpty(startTag) && startTag.equals("not_first")) {
            CommonUtils.getInstance().appInit();
        }

        int states = (int) SpUtil.getParam(application, "host_state", -1);
        LogUtils.getInstance().d("MyApplication --- states : " + states);
        LogUtils.getInstance().d("当前环境： 正式");
        //线上
        HostConfig.getInstance().init(3);
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }
}
