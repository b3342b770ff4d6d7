package com.zk.wangxiao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.MyDatabase;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.CommentInit;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Base of the app's tests: the stand-in backend on this machine, the host setting pointed at it, and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("wangxiao.host", server.url());
    }

    /** Singletons outlive Robolectric's per-test application: point them at this test's one, as a new process would. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setField(CommentInit.getInstance(), "mContext", app());
        ReflectionHelpers.setField(MMKVUtils.getInstance(), "sp", null);
        ReflectionHelpers.setStaticField(MyDatabase.class, "myDatabase", null);
        ((java.util.List<?>) ReflectionHelpers.getField(ActivityUtils.getAppManager(), "activityStack")).clear();
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; replies come in on OkHttp and RxJava threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the view as a user would: it has to be shown with a size once laid out. Then lets the main looper run the clicks' debounce and posted work (see ButterKnife's DebouncingOnClickListener). */
    protected static void click(View v) {
        if (!v.isLaidOut()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !draws(v)) {
            fail("can't tap " + (v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()))
                    + ": shown " + v.isShown() + ", " + v.getWidth() + "x" + v.getHeight() + ", draws " + draws(v));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view or a shown child draws something: a background, text or a hint, an image or a compound/button drawable. */
    static boolean draws(View v) {
        TextView t = v instanceof TextView ? (TextView) v : null;
        if (v.getBackground() != null || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || t != null && (t.length() > 0 || t.getHint() != null || Arrays.stream(t.getCompoundDrawables()).anyMatch(Objects::nonNull))
                || v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && draws(c)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in backend's seed data, which it answers from. */
    protected static JsonObject seed() {
        return ReflectionHelpers.getField(server, "seed");
    }

    /** A field of what the stand-in backend keeps for a member (orders, feedbacks, …). */
    protected static <T> T member(String phone, String field) {
        return ReflectionHelpers.getField(((Map<?, ?>) ReflectionHelpers.getField(server, "users")).get(phone), field);
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the activity starts the screen (null: an intent with no component), as it does on a reply, and gives its intent. */
    protected static Intent waitStarted(Activity a, Class<?> cls) {
        Intent[] got = new Intent[1];
        waitUntil(() -> {
            for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
                if (cls == null ? i.getComponent() == null : i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    /** The privacy notice agreed, as GuideActivity stores it. */
    protected static void consent() {
        SpUtil.setParam(app(), "started_is_first", "not_first");
    }

    /** Logs in on the stand-in backend with an SMS code and stores the login the way the app does. */
    protected static void loginAs(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        String api = server.url() + "/apis/coursera/common/user/";
        http.newCall(new Request.Builder().url(api + "send/msg")
                .post(RequestBody.create(json, "{\"phone\":\"" + phone + "\",\"type\":\"1\"}")).build()).execute().close();
        String body = "{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}";
        String reply = http.newCall(new Request.Builder().url(api + "login/code")
                .post(RequestBody.create(json, body)).build()).execute().body().string();
        JsonObject data = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        DBManager.delLogin(app());
        DBManager.insertLogin(app(), new Gson().fromJson(data, LoginEntity.class));
    }
}
