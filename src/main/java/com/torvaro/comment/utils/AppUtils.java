package com.torvaro.comment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaro.comment.define.Constants;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * App-wide helpers. Times are read with DateUtils.strToDate ("yyyy-MM-dd HH:mm:ss", GMT+8). The
 * string-to-number helpers never throw: bad or empty input gives 0.
 */
public class AppUtils {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final int HISTORY_MAX = 10;
    private static long lastClickTime;

    private static final class SingleHolder {
        static AppUtils mInstance = new AppUtils();
    }

    public static AppUtils getInstance() {
        return SingleHolder.mInstance;
    }

    /**
     * Click throttle shared by the whole app: true when at least ms have passed since the last
     * accepted click.
     */
    public static boolean isCanClick(long ms) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < ms) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Shows the fragment in the container; a fragment already there is replaced.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, @IdRes int frameId) {
        fragmentManager.beginTransaction().replace(frameId, fragment).commitAllowingStateLoss();
    }

    public static Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Milliseconds left of the 24 hours that follow createTime; 0 or less once they have passed
     * or when the time can't be read.
     */
    public static long isAfterGap(String createTime) {
        Date date = DateUtils.strToDate(createTime);
        if (date == null) {
            return 0;
        }
        return date.getTime() + DAY_MS - System.currentTimeMillis();
    }

    /**
     * Mainland ID card: 18 digits (last may be X) with a valid birth date and check digit, or the
     * old 15-digit form with a valid date.
     */
    public static boolean IDCardValidate(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dXx]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Stores the device id and an OS description for the request headers. Called only after the
     * user agreed to the privacy notice. Header values must be ASCII, so other characters go.
     */
    public void saveDeviceMsg(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String osMsg = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        MMKVUtils.getInstance().put("AndroidId", nullToEmpty(androidId).replaceAll("[^\\x20-\\x7e]", ""));
        MMKVUtils.getInstance().put("osMsg", osMsg.replaceAll("[^\\x20-\\x7e]", ""));
    }

    /**
     * Keys "AndroidId" and "osMsg"; "" until saveDeviceMsg has run, never null.
     */
    public String getDeviceMsg(String key) {
        return MMKVUtils.getInstance().getString(key);
    }

    /**
     * Courseware/material download folder, created when missing.
     */
    public String getKJPath() {
        new File(Constants.KJ_FILEPATH).mkdirs();
        return Constants.KJ_FILEPATH;
    }

    /**
     * Video cache folder.
     */
    public String getCoursePath() {
        new File(Constants.COURSE_FILEPATH).mkdirs();
        return Constants.COURSE_FILEPATH;
    }

    public void webSet(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public int stToNum(String st) {
        try {
            return Integer.parseInt(st.trim());
        } catch (Exception e) {
            return (int) stToNumDou(st);
        }
    }

    public long stToLong(String st) {
        try {
            return Long.parseLong(st.trim());
        } catch (Exception e) {
            return (long) stToNumDou(st);
        }
    }

    public double stToNumDou(String st) {
        try {
            double d = Double.parseDouble(st.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (Exception e) {
            return 0;
        }
    }

    public String nullToEmpty(String st) {
        return st == null ? "" : st;
    }

    public String listToSt(List<String> list) {
        return listToSt(list, ",");
    }

    public String listToSt(List<String> list, String sep) {
        return list == null ? "" : TextUtils.join(sep, list);
    }

    /**
     * Choice answers: right when both hold the same options, in any order.
     */
    public boolean listValueIsEqual(List<String> answer, List<String> trueAnswer) {
        if (answer == null || trueAnswer == null || answer.isEmpty() || answer.size() != trueAnswer.size()) {
            return false;
        }
        return new HashSet<>(answer).equals(new HashSet<>(trueAnswer));
    }

    /**
     * Comma-separated text to a fixed-size list (copy it before removing items).
     */
    public List<String> splitToList(String st) {
        return splitToList(st, ",");
    }

    /**
     * sep is a regular expression; "" splits into single characters.
     */
    public List<String> splitToList(String st, String sep) {
        if (st == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(st.split(sep));
    }

    /**
     * Like splitToList, but a modifiable list without blank entries, so empty text gives an
     * empty list.
     */
    public List<String> splitToList1(String st) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(st)) {
            for (String s : st.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    public boolean isPhone(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }

    public boolean isEmail(String email) {
        return email != null && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 13812341234 -> 138****1234; shorter text is returned as it is.
     */
    public String setHideTelNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return nullToEmpty(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * True once 24 hours have passed since createTime (or when it can't be read).
     */
    public boolean isAfter24(String createTime) {
        return isAfterGap(createTime) <= 0;
    }

    /**
     * True while endTime lies ahead. An empty end time means the course never ends.
     */
    public boolean isValidTime(String endTime) {
        Date date = DateUtils.strToDate(endTime);
        return date == null || date.getTime() > System.currentTimeMillis();
    }

    public void closeInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Newest first, at most HISTORY_MAX entries.
     */
    public List<String> getSearchHistory() {
        String json = MMKVUtils.getInstance().getString(Constants.SEARCH_HISTORY);
        try {
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void saveSearchHistory(String key) {
        List<String> list = getSearchHistory();
        list.remove(key);
        list.add(0, key);
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        MMKVUtils.getInstance().put(Constants.SEARCH_HISTORY, new Gson().toJson(list));
    }

    public void clearHistory() {
        MMKVUtils.getInstance().clear(Constants.SEARCH_HISTORY);
    }
}
