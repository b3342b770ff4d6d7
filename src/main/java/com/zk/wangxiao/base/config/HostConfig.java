/*
 * Builds server and share addresses from one base host chosen at run time. A JVM-wide singleton
 * keeps the environment code set by init. Each URL getter calls getHostEnvironment afresh, which
 * prefers the wangxiao.host system property and otherwise returns baseURLCS for CLOUD and baseURLW
 * for any other code. Call init before the first getter, or the default 0, which is CLOUD,
 * applies. The mini-program getters at the end return bare paths with no host.
 */
package com.zk.wangxiao.base.config;

public class HostConfig {

    /**
     * Only CLOUD is ever compared, so KJ, FORMAL and any other int all fall to the baseURLW
     * branch.
     */
    public static final int CLOUD = 0;
    public static final int KJ = 2;
    public static final int FORMAL = 3;

    public static final String baseURLCS = "http://203.0.113.10";
    public static final String baseURLW = "https://www.edu-portal.example";
    public static final String baseURLIp = "http://203.0.113.20";
    public String KF = "https://live.easyliao.com/live/chat.do?c=YOUR_C_ID&g=YOUR_G_ID&config=YOUR_CONFIG_ID";

    /**
     * Starts at 0, equal to CLOUD, so without init every URL uses baseURLCS.
     */
    private int mEnvironment = 0;

    public void init(int environment) {
        this.mEnvironment = environment;
    }

    public static HostConfig getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, creating the single
     * instance once without explicit locking.
     */
    static class SingletonHolder {
        private static final HostConfig sInstance = new HostConfig();
    }


    /**
     * 获取当前环境的服务器地址
     */
    private String getHostEnvironment() {
        // The system property wangxiao.host (e.g. http://127.0.0.1:8088) points every URL at that host.
        String host = System.getProperty("wangxiao.host");
        // The property is read on every call, so setting it later redirects later URLs without
        // calling init.
        if (host != null) {
            return host;
        }
        if (mEnvironment == HostConfig.CLOUD) {
            return baseURLCS;
        } else {
            return baseURLW;
        }
    }

    /**
     * Depends only on mEnvironment and not on the system property, so a host override still yields
     * "cloud/" or "www/" from the stored code.
     */
    public String getOosPrefix() {
        if (mEnvironment == HostConfig.CLOUD) {
            return "cloud/";
        } else {
            return "www/";
        }
    }

    public String getMainHost() {
        return getHostEnvironment();
    }


    public String getHost() {
        // The trailing slash lets callers append an endpoint path directly.
        return getHostEnvironment() + "/apis/";
    }

    public String getTkHost() {
        return getHostEnvironment() + "/courseraApi/cloud/apis/";
    }

    public String getAgreementUrl() {
        return getHostEnvironment() + "/zj-app-h5/zj_content/";
    }

    /**
     * 试题分享
     */
    public String getShareUrl() {
        return getHostEnvironment() + "/zj-wx-web-mp/pagesImp/learn/public/detail/detail?id=";
    }

    public String getShareClassUrl() {
        return getHostEnvironment() + "/zj-wx-web-mp/pagesImp/course/detail/detail?id=";

    }

    /**
     * 回放分享
     */
    public String getShareWatchUrl() {
        return getHostEnvironment() + "/zj-app-h5/zj_classShare/";

    }

    /**
     * 直播回放分享
     */
    public String getShareAppUrl() {
        return getHostEnvironment() + "/zj-app-h5/zj_detail";

    }

    public String getShareNoticeUrl() {
        return getHostEnvironment() + "/zj-app-h5/zj_notify/";

    }


    /**
     * Any type not listed, such as 0 or 3, keeps the default question index path. Tokens like
     * projectIdStr stay as literal text, and most branches end in subjectId= waiting for a value.
     * For example, type 5 under CLOUD with no property gives baseURLCS, then /zj-wx-web-mp/, then
     * the day-practice path.
     */
    public String getTkShareUrl(int mType) {
        String typeUrl = "pages/question/index";
        switch (mType) {
            case -1:
                typeUrl = "pages/question/index?projectId=projectIdStr&projectName=projectNameStr&subjectId=";
                break;
            case 4:
                typeUrl = "pagesImp/question/chapter/chapter?type=chapter&projectId=projectIdStr&subjectId=";
                break;
            case 5:
                typeUrl = "pagesImp/question/day/day?projectId=projectIdStr&subjectId=";
                break;
            case 6:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=real&projectId=projectIdStr&subjectId=";
                break;
            case 7:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=mock&projectId=projectIdStr&subjectId=";
                break;
            case 8:
                typeUrl = "pagesImp/question/chapter/chapter?type=easyError&projectId=projectIdStr&subjectId=";
                break;
            case 9:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=week&projectId=projectIdStr&subjectId=";
                break;
            case 10:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=month&projectId=projectIdStr&subjectId=";
                break;
            case 11:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=estimate&projectId=projectIdStr&subjectId=";
                break;
            case 12:
                typeUrl = "pagesImp/question/mock/mock-list/mock-list?projectName=projectNameStr&projectId=projectIdStr&competitionId=competitionIdStr";
                break;
            case 13:
                typeUrl = "pagesImp/question/exam-list/exam-list?examType=afterClass&projectId=projectIdStr&subjectId=";
                break;
            case 14:
                typeUrl = "pagesImp/question/knowledge/knowledge?projectId=projectIdStr&subjectId=";
                break;
        }
        return getHostEnvironment() + "/zj-wx-web-mp/" + typeUrl;
    }

    /**
     * 普通分享
     */
    public String getNormalShareUrl(int mType) {
        // Only type 0 adds a path. For any other type typeUrl stays empty and the bare host is
        // returned.
        String typeUrl = "";
        switch (mType) {
            case 0:
                typeUrl = "/zk-tg/pull-new/userId";
                break;
        }
        return getHostEnvironment() + typeUrl;
    }


    /**
     * 小程序直播订阅
     */
    public String getXCDingYue() {
        // Returns a path only, with no host, unlike the URL getters above. The trailing liveId=
        // expects an id to be appended.
        return "/pagesImp/living-subscribe/living-subscribe?liveId=";
    }

    /**
     * 小程序关注
     */
    public String getXCXCare() {
        return "/pagesImp/user/qrcodegz/index?id=";
    }


    /**
     * 小程序星星圈
     */
    public String getXCXCareXXQ() {
        return "/pagesImp/question/mock/wechat-group/wechat-group?projectId=";
    }

    /**
     * 小程序星星圈首页
     */
    public String getXCXHomeXXQ() {
        return "/pagesImp/study-group/study-group?projectId=123&fromScan=true";
    }

}
