/*
 * Static entry points over the DAOs of MyDatabase, grouped into login, user profile, cache
 * (course, chapter, video) and watch history. Each method gets the database through db(context)
 * and makes one DAO call, and keeps no cache of its own, so every getter reads the tables again.
 * The login helpers turn a missing row or missing token into an empty string, while the user
 * helpers pass a missing row through as null.
 */
package com.torvaro.comment.db;

import android.content.Context;

import java.util.List;

/**
 * Static entry to the local database (MyDatabase). Login and user tables hold one row each; the
 * user getters answer null when nobody is stored, so guest watch records keep a NULL account.
 */
public class DBManager {

    /**
     * Every helper goes through here, so all of them use whatever instance MyDatabase.getInstance
     * returns for the context.
     */
    private static MyDatabase db(Context context) {
        return MyDatabase.getInstance(context);
    }

    // ---------- 登录 ----------
    public static boolean isLogin(Context context) {
        // Relies on getToken never returning null; a stored row whose token is null or empty
        // counts as logged out.
        return !getToken(context).isEmpty();
    }

    /**
     * Sent as a request header, so never null: "" when nobody is logged in.
     */
    public static String getToken(Context context) {
        // The row is checked before its token, so both a missing login row and a null token give
        // "".
        LoginEntity login = getLogin(context);
        return login == null || login.getToken() == null ? "" : login.getToken();
    }

    /**
     * Uses the same null handling as getToken, so callers can test isEmpty() instead of checking
     * for null.
     */
    public static String getRefreshToken(Context context) {
        LoginEntity login = getLogin(context);
        return login == null || login.getRefreshToken() == null ? "" : login.getRefreshToken();
    }

    /**
     * Returns null when no login row is stored; getToken and getRefreshToken guard against that,
     * and direct callers must too.
     */
    public static LoginEntity getLogin(Context context) {
        return db(context).loginDao().getLogin();
    }

    public static void insertLogin(Context context, LoginEntity entity) {
        db(context).loginDao().insertLogin(entity);
    }

    public static void updateLogin(Context context, LoginEntity entity) {
        db(context).loginDao().updateLogin(entity);
    }

    public static void delLogin(Context context) {
        db(context).loginDao().delLogin();
    }

    // ---------- 用户信息 ----------
    public static UserInfoEntity getUser(Context context) {
        return db(context).userInfoDao().getUser();
    }

    public static void insertUserInfo(Context context, UserInfoEntity entity) {
        db(context).userInfoDao().insertUserInfo(entity);
    }

    public static void updateUserInfo(Context context, UserInfoEntity entity) {
        db(context).userInfoDao().updateUserInfo(entity);
    }

    public static void delUserInfo(Context context) {
        db(context).userInfoDao().delUserInfo();
    }

    /**
     * Each of these four getters queries the user table again, so reading several fields costs
     * several queries. Each one returns null when no user row is stored.
     */
    public static String getUserId(Context context) {
        UserInfoEntity user = getUser(context);
        return user == null ? null : user.getId();
    }

    public static String getIcon(Context context) {
        UserInfoEntity user = getUser(context);
        return user == null ? null : user.getIcon();
    }

    public static String getNickName(Context context) {
        UserInfoEntity user = getUser(context);
        return user == null ? null : user.getNickName();
    }

    public static String getPhone(Context context) {
        UserInfoEntity user = getUser(context);
        return user == null ? null : user.getPhone();
    }

    // ---------- 缓存：课程 / 章节 / 视频 ----------
    public static List<DlBkinfoEntity> getAllDlBkInfo(Context context) {
        // Returns every stored course, because the query has no filter on userId.
        return db(context).dlBkinfoDao().getAllDlBkInfo();
    }

    public static void insertBkInfo(Context context, DlBkinfoEntity entity) {
        db(context).dlBkinfoDao().insertBkInfo(entity);
    }

    public static void updateBkInfo(Context context, DlBkinfoEntity entity) {
        db(context).dlBkinfoDao().updateBkInfo(entity);
    }

    public static void delBKInfo(Context context, DlBkinfoEntity entity) {
        db(context).dlBkinfoDao().delBKInfo(entity);
    }

    public static List<DlChapterEntity> getAllChapterByBk(Context context, String bkId) {
        // Returns the chapters of one course in ascending sort order.
        return db(context).dlChapterDao().getAllChapterByBk(bkId);
    }

    public static void insertChapter(Context context, DlChapterEntity entity) {
        db(context).dlChapterDao().insertChapter(entity);
    }

    public static void delChapter(Context context, DlChapterEntity entity) {
        db(context).dlChapterDao().delChapter(entity);
    }

    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapter(Context context, String chapterId) {
        return db(context).downloadDao().getAllDlInfoByChapter(chapterId);
    }

    public static List<AliyunDownloadMediaInfo> getAllDlInfoByChapterStatus(Context context, String chapterId, AliyunDownloadMediaInfo.Status status) {
        // The status is matched by its constant name, which is how DownloadDao_Impl stores it.
        return db(context).downloadDao().getAllDlInfoByChapterStatus(chapterId, status);
    }

    /**
     * stopNetState: 0 waiting, 2 paused, 3 failed.
     */
    public static List<AliyunDownloadMediaInfo> getAllDlInfoByNetState(Context context, int stopNetState) {
        return db(context).downloadDao().getAllDlInfoByNetState(stopNetState);
    }

    /**
     * Adds a cached video or replaces its row (progress, status, file).
     */
    public static void insertDl(Context context, AliyunDownloadMediaInfo info) {
        // With REPLACE, a record saved again with the same vid overwrites its earlier row as a
        // whole.
        db(context).downloadDao().insertDl(info);
    }

    public static void delOneDl(Context context, AliyunDownloadMediaInfo info) {
        // Deletes by vid only; the other fields of info are not compared.
        db(context).downloadDao().delOneDl(info);
    }

    // ---------- 观看记录 ----------
    public static List<WatchHistoryEntity> getAllWatchHistory(Context context, String account) {
        // account may be the null that getUserId returns when no user is stored.
        return db(context).watchHistoryDao().getAllWatchHistory(account);
    }

    public static void insertHistory(Context context, WatchHistoryEntity entity) {
        db(context).watchHistoryDao().insertHistory(entity);
    }

    public static void delHistory(Context context, WatchHistoryEntity entity) {
        db(context).watchHistoryDao().deleteHistory(entity);
    }

    public static void delHistoryNoAccount(Context context) {
        db(context).watchHistoryDao().deleteHistoryNoAccount();
    }
}
