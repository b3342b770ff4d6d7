/*
 * Gathers app-wide constants: string keys, tags and identifiers, integer flags, and file paths
 * under the app's external files directory. The path fields and jspStr are computed when the class
 * initializes. ROOT_FILEPATH reads the Context held by CommentInit, so CommentInit.init must have
 * run before any of those fields is first read.
 */
package com.torvaro.comment.define;

import com.torvaro.comment.utils.CommentInit;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Fields set from literals, like this one, are compile-time constants. Callers copy the value
     * when they are compiled, so a change here needs dependent classes recompiled. Reading them
     * does not run the class initializer that computes ROOT_FILEPATH.
     */
    public static final String examRemainDays = "examRemainDays";
    public static final String account = "account";
    public final static String corpId = "123456789";
    public final static int SPLIT_PAGE_SIZE = 200;

    public final static String WX_APPID = "YOUR_WX_APPID";//微信ID
    public final static String WX_SECRET = "YOUR_WX_SECRET";//微信SECRET
    public final static String WX_XCX_GHID = "YOUR_WX_XCX_GHID";//小程序ID
    public final static String QQ_APPKEY = "YOUR_QQ_APPKEY";//QQ APPKEY
    public final static String QQ_APPKID = "YOUR_QQ_APPID";//QQ APPID

    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";//bugly id
    public static final String UM_KEY = "YOUR_UM_KEY";//友盟

    public final static String VHOL_APPKEY = "YOUR_VHOL_APPKEY";
    public final static String VHOL_APPSK = "YOUR_VHOL_APPSK";
    public final static String VHOL_SK = "YOUR_VHOL_SK";


    public final static String wxToken = "wechat_token";
    public final static String wxOpenId = "wechat_openId";
    public final static String QQPackage = "com.tencent.mobileqq";
    public final static String WXPackage = "com.tencent.mm";

    public final static int NET_WIFI_2_4G = 2;
    public final static int NET_OFF = 3;

    public final static String ALI_AUTO_AUTH_SECRET ="YOUR_ALI_AUTO_AUTH_SECRET";

    /**
     * These codes are Strings, not numbers, so callers compare them with equals.
     */
    public final static String DL_START = "0x01";//开始下载
    public final static String DL_PAUSE = "0x02";//暂停下载
    public final static String DL_CANCEL = "0x03";//结束下载

    public final static String BC_DOWN = "bc_down";
    public final static String BC_DOWN_SUC = "bc_down_suc";
    public final static String BC_DOWN_PAUSE = "bc_down_pause";
    public final static String BC_UPDATE_ORDER = "bc_update_order";

    public final static String REFRESH_TOKEN_TAG = "refresh_token";
    public final static String LOGIN_TAG = "login_again";
    public final static String PAY_SUCCESS = "pay_success";
    public final static String LIVE_DING_YUE = "live_ding_yue";
    public final static String SEARCH_HISTORY = "search_history";//搜索历史

    public final static String projectId = "project_id";//项目ID
    public final static String classifyId = "classify_id";//学科ID
    public final static String classifyName = "classify_name";//学科名称
    public final static String projectName = "project_name";//项目名称

    public final static String home_qrcodeImage = "qrcodeImage";

    public final static int VIDEO_SCREEN_SMALL = 1;
    public final static int VIDEO_SCREEN_FULL = 2;

    public final static int VP_TIME = 200;
    public final static int VP_SWITCH_TIME_VALUE = 300;

    /**
     * Evaluated once during class initialization. If CommentInit has no Context yet, getContext
     * returns null and this throws, which surfaces as ExceptionInInitializerError and leaves
     * Constants unusable for the rest of the process.
     */
    public final static String ROOT_FILEPATH = CommentInit.getInstance().getContext().getExternalFilesDir("zkwx").getAbsolutePath();
    public final static String APK_FILEPATH = ROOT_FILEPATH +"/apk";
    public final static String COURSE_FILEPATH = ROOT_FILEPATH +"/course";
    public final static String KJ_FILEPATH = ROOT_FILEPATH +"/kj";
    public final static String AD_FILEPATH = ROOT_FILEPATH +"/ad";
    public final static String QM_FILEPATH = ROOT_FILEPATH +"/qm";
    public final static String ALI_ASSETS_FILEPATH = ROOT_FILEPATH + File.separator +"/assets";

    /**
     * Arrays.asList gives a fixed-size list of these 24 tokens in this order: set works, but add
     * or remove throws UnsupportedOperationException.
     */
    public final static List<String> jspStr = Arrays.asList("(",")","√","^","C","$","Ans","÷","7","8","9","×","4","5","6","-","1","2","3","+","%","0",".","=");
}
