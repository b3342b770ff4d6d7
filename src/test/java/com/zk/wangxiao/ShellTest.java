/*
 * Drives MainActivity against StubServer to check its work around the tabs. That covers advert
 * dialogs shown once per project and day, the list of today's lives for a member who owns a class,
 * the version dialog and its APK download, start-up syncs, and the replies to an expired or
 * invalid token. Each test agrees the notice, seeds or changes server state, builds the activity
 * with Robolectric and polls with waitUntil until the network replies have reached the main
 * looper. The server seed and GlobalDataManager's ad set live for the whole JVM, so both are reset
 * around every test.
 */
package com.zk.wangxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.zk.wangxiao.home.bean.AddDataHolder;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.course.bean.LiveBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** MainActivity's jobs beyond the tabs: pop-up adverts, today's lives, the update check, start-up syncs, session expiry. */
public class ShellTest extends AppTest {

    /**
     * GlobalDataManager's set records which adverts this process has already shown. Emptying it
     * makes each test start like a new process, while what MMKV has stored is left alone.
     */
    @Before
    public void freshAdSet() {
        ((Set<?>) ReflectionHelpers.getField(GlobalDataManager.getInstance(), "set")).clear();
    }

    /** The seed and the ad set are shared by every test of this JVM: no update on offer, adverts unseen. */
    @After
    public void noUpdate() {
        // Replaces any seeded version with JSON null, so the next test's version check finds
        // nothing newer to offer.
        seed().add("version", null);
        freshAdSet();
    }

    /**
     * Moves the main looper's clock forward by ms and runs everything that falls due. MainActivity
     * shows its dialogs only after a delay, so tests call this before expecting one.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() runs create, start and resume and makes the activity visible, so the start-up
     * requests have been sent by the time this returns.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the advert's picture once it has come in. */
    private static void tapPicture(Dialog ad) {
        ImageView iv = ad.findViewById(R.id.ad_iv);
        // The advert picture loads asynchronously. Until it has a drawable, the ImageView may have
        // nothing to draw, and click's draws check would fail.
        waitUntil(() -> iv.getDrawable() != null);
        click(iv);
    }

    /** A member who bought class c1 (live lv1 on air, lv2 ended with a replay). */
    private static void memberWithClass(String phone) throws Exception {
        // loginAs stores the token that the order request below sends in its xtoken header.
        loginAs(phone);
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/order/save/order")
                .header("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(json, "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"},{\"id\":\"p12\"}]}")).build()).execute().body().string();
        // The new order's id is read from data.id in the reply. markPaid returns whether the
        // server knew that order, and paying it gives this member class c1 and its lives.
        assertTrue(server.markPaid(JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsString()));
    }

    /** The showing advert dialog other than the given one, or null. */
    private static Dialog advert(Dialog except) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ad_iv tells advert dialogs apart from the lives list and the version dialog. Because
            // isShowing is checked, dismissed dialogs still held in ShadowDialog's list are
            // skipped.
            if (d != except && d.isShowing() && d.findViewById(R.id.ad_iv) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void popUpAdvertsShowTheFirstThenTheSecondAndTapsOpenTheirPages() {
        consent();
        MainActivity m = main();
        // MainActivity picks a default project on start and stores its id under classify_id. The
        // adverts depend on the project, so they are only looked for once this is set.
        waitUntil(() -> !MMKVUtils.getInstance().getString("classify_id").isEmpty());
        // Runs 400 ms of delayed main-looper work, after which the first advert's dialog is polled
        // for.
        later(400);
        waitUntil(() -> advert(null) != null);
        Dialog first = advert(null);
        assertTrue(m.isDialogShow());
        // click idles the looper, so the second advert has to be up as soon as the first is
        // closed, with no further wait.
        click(first.findViewById(R.id.close_iv));
        Dialog second = advert(first);
        assertNotNull(second);
        // The second advert is a course (androidType "1").
        tapPicture(second);
        Intent course = nextStarted(m);
        assertEquals("com.zk.wangxiao.course.SystemCourseDetailsActivity", course.getComponent().getClassName());
        assertEquals("c1", course.getStringExtra("id"));
        assertFalse(second.isShowing());
        // Later the same day both have been seen: none pops up.
        freshAdSet();
        MainActivity m1 = main();
        later(400);
        long end = System.currentTimeMillis() + 1500;
        // Spends 1.5 s of wall time pumping the looper, so that a late advert would have had time
        // to show before the check that none did.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(m1.isDialogShow());
        // Another day: the first advert (a notice) opens its web page.
        freshAdSet();
        // Blanking the ad1 entry makes the app treat the adverts as not yet seen, as on a new day.
        MMKVUtils.getInstance().put("ad1", "");
        MainActivity m2 = main();
        later(400);
        // Both conditions hold once a showing advert dialog exists that is neither of the two
        // earlier dialog objects. The earlier dialogs are excluded whatever state they are in.
        waitUntil(() -> advert(first) != null && advert(second) != null);
        tapPicture(advert(first));
        // This start is waited for with peek first, because the started intent only appears once
        // the looper has run after the tap.
        waitUntil(() -> shadowOf(m2).peekNextStartedActivity() != null);
        Intent web = nextStarted(m2);
        assertEquals("com.zk.wangxiao.view.H5UniversalActivity", web.getComponent().getClassName());
        assertEquals(server.url() + "/files/n1.html", web.getStringExtra("url"));
        // Another project has its own adverts: here the first is a course.
        freshAdSet();
        // Switching classify_id to 102 makes MainActivity load that project's adverts, whose first
        // one is course c2.
        MMKVUtils.getInstance().put("classify_id", "102");
        MainActivity m3 = main();
        later(400);
        waitUntil(() -> advert(first) != null && advert(second) != null);
        tapPicture(advert(first));
        Intent c2 = nextStarted(m3);
        assertEquals("com.zk.wangxiao.course.SystemCourseDetailsActivity", c2.getComponent().getClassName());
        assertEquals("c2", c2.getStringExtra("id"));
    }

    @Test
    public void todaysLivesOpenTheLiveRoomOrTheReplay() throws Exception {
        consent();
        memberWithClass("13900006001");
        // Marking the adverts as seen keeps an advert dialog from becoming the latest dialog in
        // place of the lives list.
        GlobalDataManager.getInstance().addSet("");   // this project's adverts already shown
        // Each start lists them; a tapped row opens its screen and closes the list.
        String[] screens = {"com.zk.wangxiao.vhall.VhallLiveActivity", "com.zk.wangxiao.vhall.VhallPlayBackActivity"};
        // Two rounds on fresh activities: row 0 is lv1, which is on air and opens the live room;
        // row 1 is lv2, which has ended and opens its replay.
        for (int row = 0; row < 2; row++) {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity m = c.get();
            // One second of main-looper time passes the delay before the lives dialog is shown.
            later(1000);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
            Dialog d = ShadowDialog.getLatestDialog();
            RecyclerView rv = d.findViewById(R.id.rv);
            // Class c1 has two lives, so the list is complete at two rows.
            waitUntil(() -> rv.getChildCount() == 2);
            click(rv.getChildAt(row));
            assertEquals(screens[row], nextStarted(m).getComponent().getClassName());
            assertFalse(d.isShowing());
            // Tearing each activity down means the next round's dialog and started intent can only
            // come from the new MainActivity.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aNewerVersionOpensTheDialogAndDownloadsWithProgress() {
        consent();
        // num 92 is above the app's own version number, so an update is offered. State 1 makes
        // that update forced.
        JsonObject v = new JsonObject();
        v.addProperty("num", "92");
        v.addProperty("fileName", "{host}/files/app.apk");
        v.addProperty("state", "1");
        v.addProperty("name", "1.9.2");
        // The Java escape puts a backslash and an n into the JSON text. The assertion on
        // dialog_content shows the app turns that pair into a real line break.
        v.addProperty("content", "修复问题\\n提升速度");
        seed().add("version", v);
        MainActivity m = main();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.9.2", ((TextView) d.findViewById(R.id.dialog_version)).getText().toString());
        assertEquals("修复问题\n提升速度", ((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
        // Forced: the cancel button exits instead of waiting.
        assertEquals("退出", ((TextView) d.findViewById(R.id.dialog_cancel)).getText().toString());
        // A forced update offers no close icon, only the exit button.
        assertEquals(View.GONE, d.findViewById(R.id.close_iv).getVisibility());
        assertTrue(m.isDialogShow());
        // Not forced, as state "0" gives it: "暂不升级" just closes it.
        com.zk.wangxiao.view.VersionDialog optional = new com.zk.wangxiao.view.VersionDialog(m, false, "1.9.2", "修复问题", server.url() + "/files/app.apk");
        optional.getDialog().show();
        assertEquals("暂不升级", ((TextView) optional.getDialog().findViewById(R.id.dialog_cancel)).getText().toString());
        click(optional.getDialog().findViewById(R.id.dialog_cancel));
        assertFalse(optional.getDialog().isShowing());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Constants' paths were fixed by the first test of this JVM: point this test's external files (and the FileProvider) there.
        ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowEnvironment.class, "EXTERNAL_FILES_DIR",
                java.nio.file.Paths.get(Constants.ROOT_FILEPATH).getParent().getParent().getParent().getParent());
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        int uid = android.os.Process.myUid();
        // Gives this uid the package name and allows MANAGE_EXTERNAL_STORAGE for it, so the app's
        // storage permission check passes before the download starts.
        shadowOf(app().getPackageManager()).setPackagesForUid(uid, app().getPackageName());
        shadowOf(app().getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        click(d.findViewById(R.id.dialog_assign));
        // The dialog closes once the download has finished.
        waitUntil(() -> !d.isShowing());
        // The progress bar and the percentage text keep their last values after the dialog closes,
        // so they show the download advanced.
        assertTrue(((ProgressBar) d.findViewById(R.id.update_progress)).getProgress() > 0);
        assertTrue(((TextView) d.findViewById(R.id.ps_tv)).getText().toString().endsWith("%"));
        assertTrue(new File(Constants.APK_FILEPATH, "1.9.2.apk").exists());
        // The install intent is recorded on the application's shadow and typed as an Android
        // package archive.
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
        // After a forced update is handed to the installer, MainActivity finishes.
        assertTrue(m.isFinishing());
    }

    @Test
    public void anOlderServerVersionBringsNoDialog() {
        consent();
        JsonObject v = JsonParser.parseString("{\"num\":\"90\",\"fileName\":\"{host}/files/app.apk\",\"state\":\"1\",\"name\":\"1.9.0\"}").getAsJsonObject();
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // Swaps the version route for one that answers num 90 and notes that it was asked. The
        // flag proves the check really ran before the missing dialog counts.
        server.on("GET", "coursera/version/{}", r -> {
            asked.set(true);
            return v;
        });
        try {
            main();
            waitUntil(asked::get);
            // A further 1.5 s leaves room for a dialog that could follow the reply.
            long end = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > end);
            assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version) == null);
        } finally {
            // Restoring the route to answer from the seed happens in finally, because the server
            // outlives this test.
            server.on("GET", "coursera/version/{}", r -> seed().get("version"));
        }
    }

    @Test
    public void startUpSyncsStoreTheUserAndTheRegionsAndDropGuestHistory() throws Exception {
        consent();
        loginAs("13800000001");
        // Clearing the stored regions means a value found afterwards must have been written by
        // this start-up.
        AddDataHolder.getInstance().setData("address", null);
        // A history row with no phone belongs to a guest, the next one to this member. Start-up
        // deletes the guest's row, which leaves one row.
        DBManager.insertHistory(app(), new com.torvaro.comment.db.WatchHistoryEntity("s1", "0", "0", null));
        DBManager.insertHistory(app(), new com.torvaro.comment.db.WatchHistoryEntity("s2", "0", "0", "13800000001"));
        main();
        // The profile and the regions arrive by separate requests, so the test waits for both.
        waitUntil(() -> DBManager.getUser(app()) != null && AddDataHolder.getInstance().getData("address") != null);
        assertEquals("示例学员", DBManager.getNickName(app()));
        // The regions are stored as the text of a JSON array.
        assertTrue(((String) AddDataHolder.getInstance().getData("address")).startsWith("["));
        android.database.Cursor c = com.torvaro.comment.db.MyDatabase.getInstance(app()).query("SELECT * FROM watch_bk_zj", null);
        assertEquals(1, c.getCount());
        c.close();
        // Start-up also downloads the mark image and the title video into AD_FILEPATH.
        waitUntil(() -> new File(Constants.AD_FILEPATH, "mark.png").exists() && new File(Constants.AD_FILEPATH, "title.mp4").exists());
    }

    @Test
    public void a401BringsUpTheReloginDialogAndA402RefreshesTheToken() throws Exception {
        consent();
        loginAs("13800000001");
        String token = DBManager.getToken(app());
        MainActivity m = main();
        waitUntil(() -> DBManager.getUser(app()) != null);
        // From here the server treats current tokens as expired. The app's reply handling is
        // expected to refresh the token and store a new one.
        server.expireTokens();
        ((com.zk.wangxiao.base.net.NetPresenter) ReflectionHelpers.getField(m, "mPresenter")).getData(15);
        // Each poll moves the looper clock by 2 s so that delayed retries run. The wait ends once
        // the stored token differs from the one saved before.
        waitUntil(() -> { later(2000); return !token.equals(DBManager.getToken(app())); });
        assertFalse(DBManager.getToken(app()).isEmpty());

        // A forced 401 can't be settled by a refresh, so it must bring up the relogin dialog
        // instead.
        server.forceNext("401");
        ((com.zk.wangxiao.base.net.NetPresenter) ReflectionHelpers.getField(m, "mPresenter")).getData(15);
        waitUntil(() -> { later(2000); Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.title_tv) != null; });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        // Confirming clears the stored login and starts LoginActivity with type 1, recorded on the
        // application's shadow.
        click(d.findViewById(R.id.ok_tv));
        assertFalse(DBManager.isLogin(app()));
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.zk.wangxiao.home.LoginActivity", login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
    }
}
