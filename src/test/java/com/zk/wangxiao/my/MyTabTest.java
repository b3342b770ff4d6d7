package com.zk.wangxiao.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.zk.wangxiao.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the "my" tab tests: started screens, toasts, a fragment host and direct backend calls. */
public abstract class MyTabTest extends AppTest {

    /** Logs in and keeps the account's details locally, as the app does after a log-in. */
    static void login(String phone) throws Exception {
        loginAs(phone);
        JsonObject info = api("coursera/user/info/detail", null).getAsJsonObject("data");
        DBManager.insertUserInfo(app(), new Gson().fromJson(info, UserInfoEntity.class));
    }

    static Intent started(Activity a, Class<?> cls) {
        for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits while letting the app's clock run on, for work it posts with a delay. */
    static void waitLater(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i == null ? new Intent(app(), cls) : i).setup().get();
    }

    /** Shows the fragment in a plain host activity, as MainActivity shows its tab pages. */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> true);
        return a;
    }

    /** The first view under root showing the text. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A menu entry of the my tab's grid, scrolled into view. */
    static View menu(MyInfoFragment f, String name) {
        for (int pos = 0; pos < 3; pos++) {
            f.rv.scrollToPosition(pos);
            waitUntil(() -> true);
            View tv = text(f.rv, name);
            if (tv != null) {
                return (View) tv.getParent();
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** A call to the stand-in backend as the logged-in user (for setting up data the tests start from). */
    static JsonObject api(String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + "/apis/" + path).header("xtoken", DBManager.getToken(app()));
        if (json != null) {
            b.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
        }
        String reply = new OkHttpClient().newCall(b.build()).execute().body().string();
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    /** An unpaid order of class c1 with one subject; returns its id. */
    static String newOrder() throws Exception {
        return api("coursera/order/save/order", "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"}]}")
                .getAsJsonObject("data").get("id").getAsString();
    }
}
