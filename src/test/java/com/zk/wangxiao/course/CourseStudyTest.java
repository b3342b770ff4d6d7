/*
 * Drives the course study screens under Robolectric against the backend at server.url(). It covers
 * playing free and bought lessons, resuming a saved position, the landscape catalogue popup, exam
 * papers, failure reports, downloading lessons for offline play, handouts, teacher rating and the
 * watch history. The helpers call the backend directly with OkHttp and the logged-in member's
 * token, first to set up purchases and records and then to read back what the app sent. Each test
 * logs in with a different phone number, so per-member checks such as history().size() == 1 do not
 * depend on the other tests.
 */
package com.zk.wangxiao.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.questionbank.TopicDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * server, app(), loginAs, click, nextStarted, member and waitUntil are inherited from AppTest;
 * none of them is defined or imported here.
 */
public class CourseStudyTest extends AppTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of the loginAs call every test makes.
        consent();
    }

    /** Like waitUntil, but lets the player's and downloader's timers run too. */
    private static void waitTimed(BooleanSupplier condition) {
        // Each check first advances the paused main looper by 300 ms and runs the delayed messages
        // due in that window. Without this, a condition that waits on posted delays would never
        // become true.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    /**
     * A null body sends a GET; otherwise the body is posted as JSON. The xtoken header carries the
     * current login's token, so callers must log in first and the request acts as that member.
     * string() reads the whole response and closes it.
     */
    private static String api(String path, String body) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + "/apis/" + path).addHeader("xtoken", DBManager.getToken(app()));
        return new OkHttpClient().newCall(body == null ? b.build() : b.post(RequestBody.create(MediaType.parse("application/json"), body)).build())
                .execute().body().string();
    }

    /**
     * Reads page 1, at most 10 entries, of the member's listening records and unwraps data.data.
     * The tests here expect no more than one entry.
     */
    private static JsonArray history() throws Exception {
        return JsonParser.parseString(api("coursera/listening/record/list", "{\"pageIndex\":1,\"pageSize\":10}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data");
    }

    /** Buys c1's first subject (course k3) the only way the stand-in allows: an order marked paid by the test. */
    private static void buyC1() throws Exception {
        // Saves an order for classes c1 with item p11 and takes the new order id from data.id. The
        // assertion fails the test if the server cannot mark that id paid.
        String id = JsonParser.parseString(api("coursera/order/save/order", "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"}]}"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        assertTrue(server.markPaid(id));
    }

    /** Lays a list out so its rows exist. */
    static void layOut(View v) {
        // Exact 1000 x 3000 px specs give a RecyclerView a size, so its layout manager creates
        // rows and findViewByPosition(0) returns a view instead of null. Only rows that fit within
        // 3000 px get created.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 3000);
    }

    /** A bound row of a list that is not laid out (a pager page). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int pos) {
        // Goes through the adapter instead of the layout manager, so it works on a ViewPager2 page
        // that was never measured. Each call creates a new holder, and the view is not attached to
        // rv.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(vh, pos);
        return vh.itemView;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose whole text equals text. It returns null when nothing matches, which the waitTimed
     * conditions read as "not shown yet".
     */
    private static TextView viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** How often the stand-in backend counted a download of k1's courseware. */
    private static int downloads(String id) {
        // Scans k1's courseware list for the entry with this id. It returns that entry's
        // downloadCount, 0 when the field is absent, and -1 when no entry has the id.
        try {
            for (com.google.gson.JsonElement w : JsonParser.parseString(api("coursera/course/courseware/list", "{\"courseId\":\"k1\"}"))
                    .getAsJsonObject().getAsJsonArray("data")) {
                if (id.equals(w.getAsJsonObject().get("id").getAsString())) {
                    return w.getAsJsonObject().has("downloadCount") ? w.getAsJsonObject().get("downloadCount").getAsInt() : 0;
                }
            }
            return -1;
        } catch (Exception e) {
            // Rethrowing unchecked lets this be called inside BooleanSupplier lambdas, which
            // cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /** What the stand-in backend kept of the user's reports and ratings. */
    private static JsonArray sent(String phone) {
        return member(phone, "feedbacks");
    }

    private static WatchCourseActivity watch(String courseId) {
        // Builds the intent a resume would send: a DataDTO holding only the course id under
        // "data", plus an empty studentId. setup() takes the activity through create, start and
        // resume before returning it.
        PlayerLatestBean.DataDTO d = new PlayerLatestBean.DataDTO();
        d.setCourseId(courseId);
        return Robolectric.buildActivity(WatchCourseActivity.class,
                new Intent(app(), WatchCourseActivity.class).putExtra("data", d).putExtra("studentId", "")).setup().get();
    }

    /** A free course plays its lesson (auth 57) and reports the study time (62) when left. */
    @Test
    public void openCoursePlaysAndReportsProgress() throws Exception {
        loginAs("13800000031");
        // The controller is kept so that the test can later drive pause and stop itself.
        org.robolectric.android.controller.ActivityController<OpenDetailsActivity> c = Robolectric.buildActivity(OpenDetailsActivity.class,
                new Intent(app(), OpenDetailsActivity.class).putExtra("id", "k1").putExtra("name", "")).setup();
        OpenDetailsActivity a = c.get();
        // A non-empty course name means the details have loaded; the lesson title on the player
        // then shows that lesson 1.1 was chosen.
        waitUntil(() -> a.bkNameTv.getText().length() > 0);
        waitTimed(() -> viewWithText(a.videoView, "1.1 会计概念") != null);
        assertEquals("会计基础入门", a.bkNameTv.getText().toString());
        assertEquals(4, a.tabLayout.getTabCount());
        assertTrue(a.teacher_name_tv.getText().toString().contains("王老师"));
        waitTimed(() -> a.videoView.getmSourceDuration() > 0);
        // Once the duration is known the lesson is loaded but not playing; playback waits for
        // studyBtn.
        assertFalse(a.videoView.isPlaying());
        waitTimed(() -> a.videoView.getmSourceDuration() > 0);
        click(a.studyBtn);
        waitTimed(() -> a.videoView.isPlaying());
        // At least 3000 ms of playback must pass so that there is study time to report when the
        // screen is left.
        waitTimed(() -> a.videoView.getCurrentPosition() >= 3000);
        assertTrue(a.videoView.isPlaying());
        // Pausing and stopping the activity is what sends the record, so history() is polled until
        // exactly one entry appears.
        c.pause().stop();
        waitUntil(() -> {
            try {
                return history().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JsonObject h = history().get(0).getAsJsonObject();
        assertEquals("k1", h.get("courseId").getAsString());
        // The record names lesson s111, the lesson that was playing.
        assertEquals("s111", h.get("courseSeriesId").getAsString());
    }

    /** A bought course resumes, goes to the next lesson, switches from the landscape catalogue, and offers the rating. */
    @Test
    public void watchCourseResumesNextAndMenu() throws Exception {
        loginAs("13800000032");
        buyC1();
        // Seeds a record for lesson s312 with learnDuration 600000 ms. Opening k3 should therefore
        // resume s312 (titled 2.2) at 10 minutes, rather than start the first lesson at 0.
        api("coursera/listening/record/save", "{\"courseId\":\"k3\",\"courseSeriesId\":\"s312\",\"duration\":\"60000\",\"learnDuration\":\"600000\"}");
        WatchCourseActivity a = watch("k3");
        waitTimed(() -> a.videoView.getmSourceDuration() > 0);
        assertTrue(viewWithText(a.videoView, "2.2 应收款项") != null);
        assertEquals(600000, a.videoView.getCurrentPosition());
        assertEquals(4, a.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, a.fScoreIv.getVisibility());   // rating offered: in the collapsed bar and the catalogue's 教师评价
        // menuFragment is private, so it is read by reflection.
        click(((CourseMenuFragment) ReflectionHelpers.getField(a, "menuFragment")).teaPingTv);
        assertEquals(TeacherScoreActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        click(viewWithText(a.videoView, "全屏"));   // the phone turns (the screen handles it, as its manifest entry says): the landscape catalogue
        // setQualifiers only changes the resources. The activity learns of the turn through the
        // direct onConfigurationChanged call, as happens for an activity that handles rotation
        // itself.
        RuntimeEnvironment.setQualifiers("+land");
        a.onConfigurationChanged(a.getResources().getConfiguration());
        click(viewWithText(a.videoView, "目录"));
        // 目录 shows the catalogue as a PopupWindow, which is fetched as the latest popup the
        // application shadow recorded.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        RecyclerView chapters = menu.getContentView().findViewById(R.id.rv);
        // Each chapter row holds its own lesson RecyclerView, so each level must be laid out
        // before its first row exists.
        layOut(chapters);
        RecyclerView lessons = chapters.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv);
        layOut(lessons);
        // Tapping the first lesson of the first chapter closes the popup and switches playback to
        // 2.1.
        click(lessons.getLayoutManager().findViewByPosition(0));
        assertFalse(menu.isShowing());
        waitTimed(() -> viewWithText(a.videoView, "2.1 货币资金") != null && a.videoView.isPlaying());
    }

    /** The course's exam papers (143) open in the question screen; a lesson that fails to play is reported (146). */
    @Test
    public void watchCoursePapersAndErrorReport() throws Exception {
        loginAs("13800000037");
        buyC1();
        WatchCourseActivity a = watch("k3");
        // Page 2 holds the exam papers. ViewPager2 tags page fragments "f" plus the item id, so
        // the fragment is found as "f2" once the looper has idled.
        a.vp2.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.paper_rv);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        layOut(rv);
        // tv_one in the single paper row opens the question screen with the paper id e1 in the
        // "id" extra.
        click(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_one));
        Intent paper = nextStarted(a);
        assertEquals(TopicDetailsActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("e1", paper.getStringExtra("id"));

        // The path is never created, so the player fails with ERROR_FILE_NOT_FOUND. The resulting
        // feedback entry's info is itself a JSON string, which is why it is parsed a second time.
        Robolectric.buildActivity(WatchCourseActivity.class, new Intent(app(), WatchCourseActivity.class)
                .putExtra("path", app().getFilesDir() + "/gone.mp4").putExtra("id", "s311").putExtra("bkid", "k3")).setup();
        waitTimed(() -> sent("13800000037").size() == 1);
        JsonObject info = JsonParser.parseString(sent("13800000037").get(0).getAsJsonObject().get("info").getAsString()).getAsJsonObject();
        assertEquals("ERROR_FILE_NOT_FOUND", info.get("errorCode").getAsString());
    }

    /** A lesson cached on mobile data after the question, kept in the database, then played offline. */
    @Test
    public void downloadLessonThenPlayOffline() throws Exception {
        loginAs("13800000033");
        buyC1();
        // An external directory and the all-files access op let the app save downloads.
        ShadowEnvironment.addExternalDir(app().getFilesDir().getPath() + "/ext");
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A connected mobile network makes the download ask for confirmation before it starts.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        WatchCourseActivity a = watch("k3");
        waitTimed(() -> a.videoView.getmSourceDuration() > 0);
        CourseMenuFragment menu = (CourseMenuFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        click(menu.downTv);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog title warns about a non-WIFI network; ok_tv accepts and shows the popup for
        // choosing lessons.
        assertTrue(((TextView) ask.findViewById(R.id.title_tv)).getText().toString().contains("非WIFI"));
        click(ask.findViewById(R.id.ok_tv));
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // all_tv queues every lesson of the chapter; chapter ch31 has two, and both must reach
        // Complete.
        click(pop.getContentView().findViewById(R.id.all_tv));
        waitTimed(() -> {
            List<AliyunDownloadMediaInfo> done = DBManager.getAllDlInfoByChapterStatus(app(), "ch31", AliyunDownloadMediaInfo.Status.Complete);
            return done.size() == 2;
        });
        AliyunDownloadMediaInfo info = DBManager.getAllDlInfoByChapter(app(), "ch31").get(0);
        // A finished entry keeps progress 100 and an existing file, and the database holds one
        // chapter for k3.
        assertEquals(100, info.getProgress());
        assertTrue(new File(info.getSavePath()).exists());
        assertEquals(1, DBManager.getAllChapterByBk(app(), "k3").size());

        // Plays from the saved file using the same path, id and bkid extras that the missing-file
        // case uses.
        WatchCourseActivity offline = Robolectric.buildActivity(WatchCourseActivity.class,
                new Intent(app(), WatchCourseActivity.class).putExtra("path", info.getSavePath()).putExtra("id", info.getCourseSeriesId())
                        .putExtra("bkid", "k3")).setup().get();
        waitTimed(() -> offline.videoView.getmSourceDuration() > 0);
        // Offline playback waits for 播放 to be tapped.
        click(viewWithText(offline.videoView, "播放"));
        waitTimed(() -> offline.videoView.isPlaying());
    }

    /** A handout's download is reported (51) as it starts and runs in the service; a downloaded mp4 plays in QPVideoActivity, uncounted. */
    @Test
    public void handoutsDownloadAndOpen() throws Exception {
        loginAs("13800000034");
        // A file with the second handout's name already sits in the courseware folder, so that row
        // opens the file instead of downloading it.
        File mp4 = new File(AppUtils.getInstance().getKJPath(), "第一章串讲.mp4");
        mp4.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(mp4)) {
            w.write("stand-in file w2.mp4");
        }
        OpenDetailsActivity a = Robolectric.buildActivity(OpenDetailsActivity.class,
                new Intent(app(), OpenDetailsActivity.class).putExtra("id", "k1").putExtra("name", "")).setup().get();
        a.vp2.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View pdfRow = row(rv, 0);
        // A single ACTION_DOWN on dl_state_tv is enough to start the download.
        pdfRow.findViewById(R.id.dl_state_tv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the service is built and given the intent
        // by hand to make the download actually run.
        assertEquals("0x01", service.getAction());
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        File pdf = new File(AppUtils.getInstance().getKJPath(), "第一章讲义.pdf");
        // The download is done when the PDF holds its 20 bytes and the server has counted one
        // download of w1.
        waitUntil(() -> pdf.length() == 20 && downloads("w1") == 1);

        View mp4Row = row(rv, 1);
        mp4Row.findViewById(R.id.dl_state_tv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent play = nextStarted(a);
        assertEquals(QPVideoActivity.class.getName(), play.getComponent().getClassName());
        QPVideoActivity q = Robolectric.buildActivity(QPVideoActivity.class, play).setup().get();
        // The 暂停 control showing means QPVideoActivity is playing the local file.
        waitTimed(() -> viewWithText(q.getWindow().getDecorView(), "暂停") != null);
        assertEquals(1, downloads("w1"));
        assertEquals(0, downloads("w2"));
    }

    /** Stars, a tag, text and a picked image (uploaded with 21's OSS keys) are sent (126); the course can't be rated twice. */
    @Test
    public void teacherScoreSubmits() throws Exception {
        loginAs("13800000035");
        TeacherScoreActivity t = Robolectric.buildActivity(TeacherScoreActivity.class,
                new Intent(app(), TeacherScoreActivity.class).putExtra("courseId", "k3")).setup().get();
        // tagList being set means the rating tags have loaded.
        waitUntil(() -> t.tagList != null);
        t.rbar1.setRating(5);
        // Five stars show 非常好 and two tags in oneFt; choosing one of them enables okBtn.
        assertEquals("非常好", t.tvScore.getText().toString());
        assertEquals(2, t.oneFt.getChildCount());
        click(t.oneFt.getChildAt(0));
        assertTrue(t.okBtn.isEnabled());
        t.et.setText("讲得很好");
        File img = new File(app().getFilesDir(), "pic.jpg");
        // A three-byte image, so the upload can later be checked by its length.
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        layOut(t.rv);
        // Cell 0 is the add slot; tapping it opens the picture library's picker.
        click(t.rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.add_pic_tv));
        assertTrue(nextStarted(t).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(img.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));   // what the gallery hands back
        // One picked image plus the add slot makes two cells.
        assertEquals(2, t.rv.getAdapter().getItemCount());
        // Under Robolectric, SystemClock.sleep moves the simulated clock forward 1100 ms instead
        // of blocking. This puts the okBtn tap more than a second after the add-slot tap.
        SystemClock.sleep(1100);
        click(t.okBtn);
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject rating = sent("13800000035").get(0).getAsJsonObject();
        assertEquals("5", rating.get("scores").getAsString());
        // The stored picture URL serves exactly the three bytes written above.
        assertEquals(3, new OkHttpClient().newCall(new Request.Builder().url(rating.get("pictures").getAsString()).build()).execute().body().bytes().length);
        JsonObject state = JsonParser.parseString(api("coursera/courseComment/getState", "{\"all\":\"1\",\"courseId\":\"k3\"}")).getAsJsonObject();
        // State 1 for k3 is what keeps the course from being rated a second time.
        assertEquals("1", state.getAsJsonObject("data").get("state").getAsString());
    }

    /** The watch history of a member who bought c1 and watched a minute of lesson k3. */
    private static CourseHistoryActivity historyOfOneLesson(String phone) throws Exception {
        // Callers pass their own phone number, because the member must have no other records for
        // the single-row wait to hold.
        loginAs(phone);
        buyC1();
        // Seeds one record for lesson s311, so the list should settle at exactly one row.
        api("coursera/listening/record/save", "{\"courseId\":\"k3\",\"courseSeriesId\":\"s311\",\"duration\":\"60000\",\"learnDuration\":\"60000\"}");
        CourseHistoryActivity h = Robolectric.buildActivity(CourseHistoryActivity.class,
                new Intent(app(), CourseHistoryActivity.class).putExtra("id", "")).setup().get();
        RecyclerView rv = h.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        return h;
    }

    /** The watch history lists, resumes and deletes (60, 61). */
    @Test
    public void historyResumesAndDeletes() throws Exception {
        CourseHistoryActivity h = historyOfOneLesson("13800000036");
        RecyclerView rv = h.findViewById(R.id.rv);
        layOut(rv);
        // keep_tv resumes by starting WatchCourseActivity with a DataDTO for k3 under "data", the
        // same shape that watch() builds.
        click(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.keep_tv));
        Intent resume = nextStarted(h);
        assertEquals(WatchCourseActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("k3", ((PlayerLatestBean.DataDTO) resume.getParcelableExtra("data")).getCourseId());

        // tt_right_iv enters edit mode and shows the bottom bar with select-all and delete.
        click(h.findViewById(R.id.tt_right_iv));
        assertEquals(View.VISIBLE, h.findViewById(R.id.bottom_rl).getVisibility());
        // The checkbox is pressed while it is checked, as a user tap would leave it. Delete then
        // removes every record, and history() is polled until it is empty.
        h.findViewById(R.id.all_cb).setPressed(true);
        ((android.widget.CheckBox) h.findViewById(R.id.all_cb)).setChecked(true);
        click(h.findViewById(R.id.delete_btn));
        waitUntil(() -> {
            try {
                return history().size() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Edit mode left with rows chosen and opened again starts with none checked. */
    @Test
    public void historyEditModeReopensWithNothingChecked() throws Exception {
        CourseHistoryActivity h = historyOfOneLesson("13800000038");
        RecyclerView rv = h.findViewById(R.id.rv);
        android.widget.CheckBox all = h.findViewById(R.id.all_cb);
        // Enters edit mode and checks select-all, then leaves through tt_right_tv and enters
        // again.
        click(h.findViewById(R.id.tt_right_iv));
        all.setPressed(true);
        all.setChecked(true);
        // Releasing the press ends the simulated tap before edit mode is left.
        all.setPressed(false);
        click(h.findViewById(R.id.tt_right_tv));
        click(h.findViewById(R.id.tt_right_iv));
        layOut(rv);
        assertFalse(all.isChecked());
        // Both select-all and the row's cb must come back unchecked.
        assertFalse(((android.widget.CheckBox) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb)).isChecked());
    }
}
