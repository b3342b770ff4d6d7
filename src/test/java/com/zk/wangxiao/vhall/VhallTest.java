/*
 * Robolectric tests that drive the live and replay video screens as a signed-in user, against the
 * local server that the tests reach through server.url(). setUp builds the session in a fixed
 * order: consent, app init, login, then fetching, storing and signing in with the user info. Each
 * test launches its screen from the intent that the screen's own actionStart sent. It then polls
 * view state with waitUntil and reads private fields by reflection where the UI shows nothing. The
 * cases cover chat, quality, orientation and the rating dialog on a live, a live that has not
 * started, and replay seeking, speed, swipes and resuming.
 */
package com.zk.wangxiao.vhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.vhall.business.WatchLive;
import com.vhall.business.WatchPlayback;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.ScoreDialogFragment;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.my.QaSubmitActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class VhallTest extends AppTest {

    /**
     * Each step needs the one before it: the user-info request carries the token that loginAs
     * stored, and loginByThirdId runs only after the fetched record is in the database.
     */
    @Before
    public void setUp() throws Exception {
        consent();
        CommonUtils.getInstance().appInit();
        loginAs("13800000001");
        // what LoginActivity does with the login's user info (15): store it, then sign in to Vhall
        String info = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/user/info/detail")
                .addHeader("xtoken", DBManager.getToken(app())).build()).execute().body().string();
        // The old stored user info is deleted before the reply's "data" object, parsed as a
        // UserInfoEntity, is inserted.
        DBManager.delUserInfo(app());
        DBManager.insertUserInfo(app(), new Gson().fromJson(JsonParser.parseString(info).getAsJsonObject().get("data"), UserInfoEntity.class));
        CommonUtils.getInstance().loginByThirdId(app());
    }

    /**
     * Builds the bean through Gson from JSON so its fields are set as a server reply would set
     * them. The values are spliced in unescaped, so they must not contain quotes. state becomes
     * webinarState, e.g. "1" for the playing live, "2" for the one not started and "4" for the
     * replay.
     */
    private static LiveBean live(String id, String webinarId, String state) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"webinarId\":\"" + webinarId + "\",\"currKi\":\"\",\"title\":\"t\",\"webinarState\":\""
                + state + "\"}", LiveBean.class);
    }

    /** The intent the screens' actionStart sends from a list screen. */
    private static Intent started(java.util.function.Consumer<Activity> actionStart) {
        // A plain set-up Activity acts as the caller so actionStart has a real context;
        // getNextStartedActivity then returns the intent it sent, or null if nothing was started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        actionStart.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Casts without checking, so the id must name a TextView inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks item i of the speed / definition pop the screen keeps in vhallSwitchFPop. */
    private static void pick(Object screen, int i) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not inherited. Index i counts children of the pop's content view: 0 picks
        // quality, 3 picks speed in these tests.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("vhallSwitchFPop");
        f.setAccessible(true);
        click(((ViewGroup) ((VhallSwitchFPop) f.get(screen)).getContentView()).getChildAt(i));
    }

    @Test
    public void liveWatchesChatsSwitchesQualityAndAsksForRatingOnStop() throws Exception {
        // The intent carries live lv3 in state "1" with type 1, exactly as a list screen would
        // send it.
        Intent i = started(f -> VhallLiveActivity.actionStart(f, live("lv3", "900003", "1"), 1));
        VhallLiveActivity a = Robolectric.buildActivity(VhallLiveActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // Waits until the cover is gone and the bottom controls show, which marks the player as
        // ready.
        waitUntil(() -> root.findViewById(R.id.cover_rl).getVisibility() == View.GONE
                && root.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);

        // chat on the discussion tab
        ((ViewPager2) root.findViewById(R.id.vp2)).setCurrentItem(2, false);
        // chat_view appears only once the third page (index 2) is current.
        waitUntil(() -> root.findViewById(R.id.chat_view).getVisibility() == View.VISIBLE);
        // The first send has no text; the later wait for exactly one item shows that it adds
        // nothing.
        click(root.findViewById(R.id.test_send_custom));
        ((EditText) root.findViewById(R.id.text_chat_content)).setText("老师好");
        click(root.findViewById(R.id.test_send_custom));
        // "f2" is the tag ViewPager2's FragmentStateAdapter gives the fragment of item 2 under
        // default item ids. Its view exists only after the fragment is created.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("f2") != null
                && a.getSupportFragmentManager().findFragmentByTag("f2").getView() != null);
        RecyclerView chat = a.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.rv);
        waitUntil(() -> chat.getAdapter().getItemCount() == 1);
        // A RecyclerView makes child views only during layout, so it is measured and laid out by
        // hand before getChildAt(0) is read.
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 1000);
        assertEquals("老师好", text(chat.getChildAt(0), R.id.content_tv));

        // picture quality
        click(root.findViewById(R.id.fluency_tv));
        // Item 0 of the quality pop should relabel fluency_tv as "原画".
        pick(a, 0);
        waitUntil(() -> text(root, R.id.fluency_tv).equals("原画"));

        // full screen and back (portrait is the manifest's screenOrientation, which Robolectric doesn't apply)
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // the controls hide after 3 s: a tap on the video (a see-through area over it) brings them back
        root.findViewById(R.id.click_view).performClick();
        // Runs the tasks the tap posted, so the controls are visible again before fullscreen is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(root.findViewById(R.id.fullscreen));
        // Fullscreen requests landscape; back then restores portrait instead of closing the
        // screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        // stop: the rating dialog
        click(root.findViewById(R.id.play_iv));
        // The rating dialog is looked up by the empty tag it is shown under.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("") instanceof ScoreDialogFragment);
    }

    @Test
    public void liveNotStartedKeepsTheNoticeAndPlaysNothing() {
        VhallLiveActivity a = Robolectric.buildActivity(VhallLiveActivity.class,
                started(f -> VhallLiveActivity.actionStart(f, live("lv1", "900001", "2"), 1))).setup().get();
        // the details (66) say "2": the notice, no play button on the blurred cover
        waitUntil(() -> a.findViewById(R.id.big_play_iv).getVisibility() == View.GONE);
        // the webinar's state reached the player, which started nothing
        waitUntil(() -> ReflectionHelpers.getField(a, "watchLive") != null
                && ReflectionHelpers.getField(ReflectionHelpers.getField(a, "watchLive"), "webinarInfo") != null);
        // Drains posted work so the assertions see the settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_start_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cover_rl).getVisibility());
        // The player was given a not-started webinar and must not be playing.
        assertFalse(((WatchLive) ReflectionHelpers.getField(a, "watchLive")).isPlaying());
    }

    @Test
    public void replayPlaysSeeksChangesSpeedSwipesAndResumesFromSavedPosition() throws Exception {
        // State "4" with type 2 opens lv2 as a replay.
        Intent i = started(f -> VhallPlayBackActivity.actionStart(f, live("lv2", "900002", "4"), 2));
        ActivityController<VhallPlayBackActivity> c = Robolectric.buildActivity(VhallPlayBackActivity.class, i).setup();
        VhallPlayBackActivity a = c.get();
        // The title appears once the server's details for lv2 are loaded.
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.name_tv).equals("经济法重点回放"));
        // the Q&A tab asks about the live's subject
        ((ViewPager2) a.findViewById(R.id.vp2)).setCurrentItem(2, false);
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("f2") != null
                && a.getSupportFragmentManager().findFragmentByTag("f2").getView() != null);
        click(a.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.to_ask_tv));
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(QaSubmitActivity.class.getName(), ask.getComponent().getClassName());
        // The question screen must receive the live's subject id, "1012", from those details.
        assertEquals("1012", ask.getStringExtra("subjectId"));
        click(a.findViewById(R.id.big_play_iv));
        SeekBar bar = a.findViewById(R.id.progress);
        // SeekBar clamps setProgress to its max, so the seek below is meaningful only once the max
        // has been set from the player's duration.
        waitUntil(() -> bar.getMax() == WatchPlayback.STANDIN_DURATION);
        bar.setProgress(600000);
        // setProgress alone does not seek; calling onStopTrackingTouch runs the screen's seek path
        // as a finger release would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Uses >= because playback may move past 600000 (ten minutes in milliseconds) before the
        // check.
        waitUntil(() -> bar.getProgress() >= 600000);

        click(a.findViewById(R.id.speed_tv));
        // Item 3 of the speed pop is 1.5x.
        pick(a, 3);
        assertEquals("1.5x", text(a.getWindow().getDecorView(), R.id.speed_tv));
        // The controls hide as the pick closes: a tap on the video brings them back.
        View g = a.findViewById(R.id.view_gesture);
        long t = SystemClock.uptimeMillis();
        g.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 100, 0));
        // A down and up at the same point 50 ms apart form a tap; advancing the looper 600 ms runs
        // the delayed work it schedules before fluency_tv is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(a.findViewById(R.id.fluency_tv));
        pick(a, 0);
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.fluency_tv).equals("原画"));

        // swipe left: +5 s with the seek tip shown
        g.layout(0, 0, 1000, 500);
        t = SystemClock.uptimeMillis();
        int before = bar.getProgress();
        g.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 800, 250, 0));
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 600, 250, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.gesture_tips2).getVisibility());
        waitUntil(() -> bar.getProgress() >= before + 5000);
        g.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 600, 250, 0));
        // Lifting the finger hides the seek tip again.
        assertEquals(View.GONE, a.findViewById(R.id.gesture_tips2).getVisibility());

        // leaving reports the position (125); the replay then starts from it
        c.pause().stop().destroy();
        VhallPlayBackActivity b = Robolectric.buildActivity(VhallPlayBackActivity.class, i).setup().get();
        waitUntil(() -> text(b.getWindow().getDecorView(), R.id.name_tv).equals("经济法重点回放"));
        click(b.findViewById(R.id.big_play_iv));
        SeekBar bar2 = b.findViewById(R.id.progress);
        waitUntil(() -> bar2.getProgress() >= 600000);
        assertTrue(text(b.getWindow().getDecorView(), R.id.current).length() > 0);
    }
}
