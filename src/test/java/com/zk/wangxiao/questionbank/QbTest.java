package com.zk.wangxiao.questionbank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the question-bank tests. */
abstract class QbTest extends AppTest {

    /** Logged in with the 初级会计 project chosen, as ChooseProjectActivity stores it. */
    static void start(String phone) throws Exception {
        consent();
        loginAs(phone);
        MMKVUtils.getInstance().put("classify_id", "101");
        MMKVUtils.getInstance().put("classify_name", "初级会计");
        // The subject tab last chosen is kept for the whole process; each test starts from 全部.
        com.torvaro.comment.utils.GlobalDataManager.getInstance().setQbHomeSubjectId("");
        // So is the time of the last throttled tap (AppUtils.isCanClick); a fresh start has none.
        try {
            java.lang.reflect.Field f = com.torvaro.comment.utils.AppUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the condition while letting the screens' delayed steps (postDelayed) come due. */
    static void waitLater(java.util.function.BooleanSupplier c) {
        waitUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return c.getAsBoolean();
        });
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Calls the stand-in exam API as the logged-in user (state set up without the screens). */
    static com.google.gson.JsonObject api(String path, String json) throws Exception {
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.url() + "/courseraApi/cloud/apis/exam-api/" + path)
                .header("xtoken", com.torvaro.comment.db.DBManager.getToken(app()))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** A submitted attempt of paper e1 with question q1 answered wrong, so q1 is a wrong question. */
    static void wrongAnswer() throws Exception {
        attempt("e1", "q1=B");
    }

    /** A submitted attempt of the paper by the logged-in user, with answers such as "q1=B" or "q3=A,B". */
    static void attempt(String paper, String... answers) throws Exception {
        String rec = api("AnswerRecord/initPaper", "{\"id\":\"" + paper + "\",\"answerMode\":\"0\"}").getAsJsonObject("data").get("id").getAsString();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String a : answers) {
            String[] qa = a.split("=");
            list.add(stubserver.StubServer.o("answerQuestionRecordId", rec + "_" + qa[0], "answerContent", new com.google.gson.Gson().toJson(qa[1].split(","))));
        }
        api("AnswerRecord/savePaper", stubserver.StubServer.o("id", rec, "savePaperRecordDTOList", list).toString());
    }

    /** Opens the screen the activity last asked for, checking its class. */
    @SuppressWarnings("unchecked")
    /**
     * Opens the results page that the screen starts (req[0] keeps its request), holding meanwhile the report handed on
     * under "paperSuccess": DataBaseHolder keeps it only weakly, and a GC while the page is built would clear it.
     */
    static <T extends Activity> T report(Activity from, Class<T> c, Intent[] req) {
        Object[] held = new Object[1];
        waitLater(() -> {
            Object o = com.zk.wangxiao.questionbank.view.DataBaseHolder.getInstance().getData("paperSuccess");
            held[0] = o != null ? o : held[0];
            return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null;
        });
        req[0] = nextStarted(from);
        org.junit.Assert.assertEquals(c.getName(), req[0].getComponent().getClassName());
        T t = open(c, req[0]);
        java.lang.ref.Reference.reachabilityFence(held);
        return t;
    }

    static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent i = nextStarted(from);
        org.junit.Assert.assertNotNull("nothing started from " + from, i);
        org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    /** The first fragment of the given class the activity holds. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Row i of a list once it is laid out. */
    static View row(RecyclerView rv, int i) {
        waitUntil(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 5000);
            // Until the rows arrive a list may show its empty view.
            RecyclerView.Adapter<?> a = rv.getAdapter();
            boolean rows = !(a instanceof com.chad.library.adapter.base.BaseQuickAdapter)
                    || ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a).getData().size() > i;
            return rows && rv.getChildCount() > i;
        });
        return rv.getChildAt(i);
    }

    /** Presses the confirm button of the dialog last shown. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.ok_tv));
    }

    /** A private field of the screen (lists, popups and adapters the code keeps to itself). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field fl = c.getDeclaredField(name);
                fl.setAccessible(true);
                return (T) fl.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
