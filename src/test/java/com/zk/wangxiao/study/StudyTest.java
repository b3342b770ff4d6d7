/*
 * Drives the study tab, the class home and its pages, the study plan and the materials screens
 * under Robolectric against a local server. Before each test, user() resets the file folders,
 * accepts consent and logs in a fresh phone number with the 初级会计 project chosen. Tests set up data
 * through buy, sign and api, which post to the same server the app talks to. They then build
 * screens with Robolectric, tap rows laid out by row, and read started activities, services,
 * dialogs and toasts. Drawers, timers and download services are advanced by hand, because
 * Robolectric draws no frames and starts no services itself.
 */
package com.zk.wangxiao.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.course.QianMingActivity;
import com.zk.wangxiao.questionbank.RuXueActivity;
import com.zk.wangxiao.study.adapter.GoCourseOneNewAdapter;
import com.zk.wangxiao.study.adapter.GoLiveOneNewAdapter;
import com.zk.wangxiao.study.view.ElCheckPop;
import com.zk.wangxiao.course.WatchCourseActivity;
import com.zk.wangxiao.course.bean.SubmitOrderBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.SystemCourseActivity;
import com.zk.wangxiao.my.MyBzrActivity;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;
import com.zk.wangxiao.view.ShowPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import sun.misc.Unsafe;

/** The study tab, the class home with its pages, study plans and the materials screens, on the stand-in backend. */
public class StudyTest extends AppTest {
    /**
     * Base number for the logins; the offset is a multiple of 10 below one million. For example, a
     * nanoTime remainder of 12345 adds 123450, and each test then logs in as the next number up,
     * so tests in one run never share a user.
     */
    private static long phones = 13612000000L + System.nanoTime() % 100000 * 10;

    @Before
    public void user() throws Exception {
        // The folders must be reset before login and before any screen reads Constants.
        paths();
        consent();
        // Pre-increments, so the base number itself is never used.
        loginAs(String.valueOf(++phones));
        // The project id and name that the screens read as the home page's chosen project.
        MMKVUtils.getInstance().put("classify_id", "101");
        MMKVUtils.getInstance().put("classify_name", "初级会计");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void studyTabShowsEmptyStateThenTheBoughtClassAndItsFigures() throws Exception {
        // MainActivity is built with toWhere 2, and the test then reads its studyFragment by
        // reflection.
        MainActivity m = main();
        StudyFragment f = ReflectionHelpers.getField(m, "studyFragment");
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) f.rv.getAdapter();
        // With no class bought, the list shows the empty-state header and no data.
        waitUntil(() -> list.hasHeaderLayout() && "去选课".equals(f.statesTv1.getText().toString()));
        assertEquals(0, list.getData().size());
        click(list.getHeaderLayout().findViewById(R.id.to_choose_tv));
        assertEquals(SystemCourseActivity.class.getName(), nextStarted(m).getComponent().getClassName());

        // The class is bought with both prices, giving it two subjects.
        buy("c1", "p11", "p12");
        // 5400000 ms of listening is 90 minutes, which the tab shows as 1.5 hours and the dialog
        // below shows as 1 and 30.
        api("coursera/listening/record/save", "{\"courseId\":\"k3\",\"courseSeriesId\":\"s311\",\"studentId\":\"" + studentId() + "\",\"learnDuration\":5400000}");
        // onResume is called by hand so the fragment reloads after the purchase.
        f.onResume();
        waitUntil(() -> list.getData().size() == 1 && f.recordRl.getVisibility() == View.VISIBLE && "1.5".equals(f.tv11.getText().toString()));
        // The header is removed once the list has data.
        assertFalse(list.hasHeaderLayout());
        assertEquals(View.VISIBLE, f.topStateLl.getVisibility());
        assertEquals("去学习", f.statesTv1.getText().toString());
        assertEquals("2.1 货币资金", f.recordNameTv.getText().toString());
        assertEquals("2025初级会计全程班【初级会计实务,经济法基础】", ((TextView) row(f.rv, 0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("有效期至：2027-12-31", ((TextView) row(f.rv, 0).findViewById(R.id.end_time_tv)).getText().toString());   // the class's end

        click(f.tv11);   // the total-time dialog: 90 minutes of study in this class
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.hour_tv) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) d.findViewById(R.id.hour_tv)).getText().toString());
        assertEquals("30", ((TextView) d.findViewById(R.id.min_tv)).getText().toString());
        assertEquals("1小时30分", ((TextView) row(d.findViewById(R.id.rv), 0).findViewById(R.id.pro_text)).getText().toString());
    }

    @Test
    public void classOpensThroughAgreementIdentityAndSignature() throws Exception {
        buy("c1", "p11");
        api("coursera/user/info/save", "{\"realName\":\"李四\",\"identity\":\"11010519491231002X\"}");
        MainActivity m = main();
        StudyFragment f = ReflectionHelpers.getField(m, "studyFragment");
        // Waits for the one bought class before tapping its button.
        waitUntil(() -> f.rv.getAdapter().getItemCount() == 1);
        click(row(f.rv, 0).findViewById(R.id.go_course_tv));
        // The agreement text has to arrive before the dialog's button can open the PDF.
        waitUntil(() -> ReflectionHelpers.getField(f, "xieyiStr") != null && ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));   // 阅读并签订: the PDF agreement
        ShadowActivity.IntentForResult pdf = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(ShowPdfActivity.class.getName(), pdf.intent.getComponent().getClassName());
        // The PDF screen returns "tan" = "1", which the fragment takes as read and agreed.
        shadowOf(m).receiveResult(pdf.intent, Activity.RESULT_OK, new Intent().putExtra("tan", "1"));
        // Runs the result handling, which shows the identity dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog id = ShadowDialog.getLatestDialog();   // the identity dialog, filled from the user info (15)
        assertEquals("李四", ((EditText) id.findViewById(R.id.people_name_et)).getText().toString());
        ((EditText) id.findViewById(R.id.people_id_et)).setText("110105194912310021");
        click(id.findViewById(R.id.ok_tv));
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) id.findViewById(R.id.people_id_et)).setText("11010519491231002X");
        click(id.findViewById(R.id.ok_tv));
        ShadowActivity.IntentForResult qm = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(QianMingActivity.class.getName(), qm.intent.getComponent().getClassName());
        // The file is written before the result is delivered, because the fragment uploads
        // whatever file is in that folder.
        File sign = new File(Constants.QM_FILEPATH, "qm.png");   // what the signature pad saves
        sign.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(sign)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(m).receiveResult(qm.intent, Activity.RESULT_OK, null);
        // The signature goes up to the OSS bucket (OssUtils), the local file is deleted and 106 signs the order with its URL.
        waitUntil(() -> !sign.exists() && "签名上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the order's signing state from the server using the first class's orderId.
        assertFalse(api("coursera/order/isSignAgreement", "{\"orderId\":\"" + classes().get(0).getAsJsonObject().get("orderId").getAsString() + "\"}")
                .get("data").getAsBoolean());

        Dialog tips = ShadowDialog.getLatestDialog();   // the class has an entrance test: the prompt follows the signature
        assertEquals("温馨提示", ((TextView) tips.findViewById(R.id.title_tv)).getText().toString());
        click(tips.findViewById(R.id.ok_tv));
        // waitStarted returns the intent once RuXueActivity has been started, and it carries the
        // student id.
        assertEquals(studentId(), waitStarted(m, RuXueActivity.class).getStringExtra("studentId"));

        click(row(f.rv, 0).findViewById(R.id.go_course_tv));   // the backend asks once more (218): no "next time" there, the close icon stays here
        // Waits for a dialog other than the earlier prompt, and that dialog must be showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != tips && ShadowDialog.getLatestDialog().isShowing());
        // Drains every intent started so far, so that the assertNull below sees only what the
        // close icon starts.
        while (nextStarted(m) != null) {
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close_iv));
        assertNull(nextStarted(m));
        // Once the class is signed and the prompt has been shown, the button starts the class home
        // directly.
        click(row(f.rv, 0).findViewById(R.id.go_course_tv));   // signed and asked: straight into the class
        Intent enter = waitStarted(m, EnterCourseActivity.class);
        assertEquals(studentId(), enter.getStringExtra("id"));
        assertEquals("2025初级会计全程班", enter.getStringExtra("name"));
    }

    @Test
    public void classOfAnotherProjectOpensWithItsOwnProject() throws Exception {
        // The class belongs to a project other than the chosen one.
        buy("c2", "p21");   // 中级会计, while the home page has 初级会计 chosen
        sign();
        MainActivity m = main();
        StudyFragment f = ReflectionHelpers.getField(m, "studyFragment");
        waitUntil(() -> f.rv.getAdapter().getItemCount() == 1);
        click(row(f.rv, 0).findViewById(R.id.go_course_tv));
        Intent enter = waitStarted(m, EnterCourseActivity.class);
        // The class home gets the class's own project id rather than the "101" set in user().
        assertEquals("102", enter.getStringExtra("projectId"));
    }

    @Test
    public void recordCardContinuesTheLastCourseOrSaysItExpired() throws Exception {
        buy("c1", "p11");
        sign();
        // A record for a course of the bought class, so the card's continue button opens the
        // player.
        api("coursera/listening/record/save", "{\"courseId\":\"k3\",\"courseSeriesId\":\"s312\",\"studentId\":\"" + studentId() + "\",\"learnDuration\":60000}");
        MainActivity m = main();
        StudyFragment f = ReflectionHelpers.getField(m, "studyFragment");
        waitUntil(() -> f.recordRl.getVisibility() == View.VISIBLE);
        click(f.recordKeepTv);
        Intent w = waitStarted(m, WatchCourseActivity.class);
        assertNotNull(w);

        // This record has an empty student id and a course outside any bought class; it becomes
        // the latest record.
        api("coursera/listening/record/save", "{\"courseId\":\"k4\",\"courseSeriesId\":\"s411\",\"studentId\":\"\",\"learnDuration\":60000}");
        f.onResume();
        waitUntil(() -> "长期股权投资".equals(f.recordNameTv.getText().toString()));
        click(f.recordKeepTv);   // k4 is not in any bought class
        waitUntil(() -> "课程已失效".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started; only the toast appears.
        assertNull(nextStarted(m));
    }

    @Test
    public void classHomeHasTabsAndFiltersBySubjectInTheDrawer() throws Exception {
        buy("c1", "p11", "p12");
        EnterCourseActivity a = enter();
        // The fourth tab, at index 3, is the study plan.
        assertEquals(4, a.tabLayout.getTabCount());
        assertEquals("学习计划", a.tabLayout.getTabAt(3).getText().toString());
        RecordCourseFragment rec = coursePage(a, "f0");
        // Two groups, one for each subject of the class.
        waitUntil(() -> ((GoCourseOneNewAdapter) rec.rv.getAdapter()).getGroupCount() == 2);

        click(a.ttRightTv);
        // The drawer only opens once the slide has been stepped.
        settle(a.drawLayout);
        assertTrue(a.drawLayout.isDrawerOpen(Gravity.END));
        assertEquals(3, a.drRv.getAdapter().getItemCount());   // 全部科目 + the two subjects of the class
        // drRvDate is checked only for its count of 5.
        assertEquals(5, a.drRvDate.getAdapter().getItemCount());
        // Row 2 is the second subject; confirming applies it to the title and the list.
        click(row(a.drRv, 2));
        click(a.drSureBt);
        settle(a.drawLayout);
        assertFalse(a.drawLayout.isDrawerOpen(Gravity.END));
        assertEquals("经济法基础", a.ttRightTv.getText().toString());
        waitUntil(() -> ((GoCourseOneNewAdapter) rec.rv.getAdapter()).getGroupCount() == 1);

        click(a.ttRightTv);
        settle(a.drawLayout);
        // With the drawer open, back closes it and leaves the screen running.
        a.onBackPressed();   // back closes the drawer first
        settle(a.drawLayout);
        assertFalse(a.drawLayout.isDrawerOpen(Gravity.END));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aSubjectTappedInADrawerClosedWithoutConfirmingIsNotAppliedLater() throws Exception {
        buy("c1", "p11", "p12");
        EnterCourseActivity a = enter();
        RecordCourseFragment rec = coursePage(a, "f0");
        waitUntil(() -> ((GoCourseOneNewAdapter) rec.rv.getAdapter()).getGroupCount() == 2);

        click(a.ttRightTv);
        settle(a.drawLayout);
        click(row(a.drRv, 2));
        // The reset button is tapped with a subject picked but not confirmed.
        click(a.drResetBt);   // closes the drawer, dropping the tap
        settle(a.drawLayout);
        click(a.ttRightTv);
        settle(a.drawLayout);
        click(a.drSureBt);   // confirms what the drawer shows: all subjects
        settle(a.drawLayout);
        assertEquals("全部科目", a.ttRightTv.getText().toString());
        // An empty screen string means no subject filter is sent.
        assertEquals("", a.getScreenStr());
    }

    @Test
    public void afterTheScreenIsRecreatedTheDrawerStillFiltersTheShownCourses() throws Exception {
        buy("c1", "p11", "p12");
        Activity host = host();
        EnterCourseActivity.actionStart(host, "2025初级会计全程班", studentId(), "101", "初级会计");
        org.robolectric.android.controller.ActivityController<EnterCourseActivity> c =
                Robolectric.buildActivity(EnterCourseActivity.class, nextStarted(host)).setup();
        // Lets the course page attach before the screen is recreated.
        coursePage(c.get(), "f0");
        c.recreate();   // e.g. the phone is turned
        EnterCourseActivity a = c.get();
        // The fragment is looked up again, because recreation replaces it.
        RecordCourseFragment rec = coursePage(a, "f0");
        waitUntil(() -> ((GoCourseOneNewAdapter) rec.rv.getAdapter()).getGroupCount() == 2);

        click(a.ttRightTv);
        settle(a.drawLayout);
        click(row(a.drRv, 2));
        click(a.drSureBt);
        settle(a.drawLayout);
        // After recreation, confirming a subject still narrows the shown list to one group.
        waitUntil(() -> ((GoCourseOneNewAdapter) rec.rv.getAdapter()).getGroupCount() == 1);
    }

    @Test
    public void recordedCoursesByChapterExpandAndOpenTheLesson() throws Exception {
        buy("c1", "p11");
        EnterCourseActivity a = enter();
        RecordCourseFragment rec = coursePage(a, "f0");
        GoCourseOneNewAdapter g = (GoCourseOneNewAdapter) rec.rv.getAdapter();
        // A single chapter, opened from the start.
        waitUntil(() -> g.getGroupCount() == 1 && g.isExpand(0));
        assertEquals(3, g.getItemCount());   // the opened chapter and its two courses
        click(row(rec.rv, 0));
        assertFalse(g.isExpand(0));
        // tag_tv on the chapter row starts its first course even while the chapter is closed.
        click(row(rec.rv, 0).findViewById(R.id.tag_tv));   // 开始学习：the first course
        Intent w = waitStarted(a, WatchCourseActivity.class);
        assertEquals(studentId(), w.getStringExtra("studentId"));
        // Opens the chapter again; row 2 is its second course.
        click(row(rec.rv, 0));
        click(row(rec.rv, 2));
        assertNotNull(waitStarted(a, WatchCourseActivity.class));
    }

    @Test
    public void liveLessonsEnterReplayAndSubscribe() throws Exception {
        buy("c1", "p11", "p12");
        EnterCourseActivity a = enter();
        // The live lessons sit in a second pager inside the first course page.
        EnterCourseFragment courses = page(a, "f0");
        courses.vp2.setCurrentItem(1, false);
        // Zero seconds still idles the looper for 10 ms, which lets the pager attach its page.
        idleFor(0);
        LiveCourseFragment live = (LiveCourseFragment) courses.getChildFragmentManager().findFragmentByTag("f1");
        GoLiveOneNewAdapter g = (GoLiveOneNewAdapter) live.rv.getAdapter();
        waitUntil(() -> g.getGroupCount() == 1);
        // The chapter is opened only if it is closed, since the starting state is not checked.
        if (!g.isExpand(0)) {
            click(row(live.rv, 0));
        }
        assertEquals(3, g.getItemCount());
        assertEquals("订阅提醒", ((TextView) row(live.rv, 1).findViewById(R.id.go_live)).getText().toString());
        assertEquals("查看回放", ((TextView) row(live.rv, 2).findViewById(R.id.go_live)).getText().toString());
        // Tapping a whole row opens the replay player or the live room, depending on the lesson.
        click(row(live.rv, 2));
        assertNotNull(waitStarted(a, VhallPlayBackActivity.class));
        click(row(live.rv, 1));
        assertNotNull(waitStarted(a, VhallLiveActivity.class));

        click(row(live.rv, 1).findViewById(R.id.go_live));   // subscribe via the WeChat mini-program; WXEntryActivity reports back
        // Sent in place of the app's own report; the row whose id matches re_live_id switches to
        // subscribed.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("live_ding_yue").putExtra("re_live_id", "lv1"));
        idleFor(0);
        assertEquals("已订阅", ((TextView) row(live.rv, 1).findViewById(R.id.go_live)).getText().toString());
    }

    @Test
    public void classMaterialsFilterDownloadPauseAndOpen() throws Exception {
        buy("c1", "p11", "p12");
        EnterCourseActivity a = enter();
        a.vp2.setCurrentItem(1, false);
        idleFor(0);
        ElDataFragment el = page(a, "f1");
        // Both materials of the class are listed before any filter is applied.
        waitUntil(() -> rows(el.rv) == 2);
        click(el.oneRl);   // subject filter
        ElCheckPop pop = ReflectionHelpers.getField(el, "elCheckPop");
        // Row 1 of the pop-up is the first subject, after the "all" entry.
        click(row(pop.getContentView().findViewById(R.id.rv), 1));
        waitUntil(() -> rows(el.rv) == 1);
        assertEquals("初级会计实务", el.oneTv.getText().toString());
        assertEquals("初级会计实务讲义.pdf", ((TextView) row(el.rv, 0).findViewById(R.id.name_tv)).getText().toString());

        // Deleting the file keeps the row from showing the already-downloaded view state.
        new File(app().getExternalFilesDir("zkwx"), "kj/初级会计实务讲义.pdf").delete();
        touch(row(el.rv, 0).findViewById(R.id.dl_state_tv));
        Intent start = waitService();
        // A fresh tap starts DownloadService with the start action.
        assertEquals("0x01", start.getAction());
        // Progress reaches the row by the broadcast the service would send, keyed by the file
        // name.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("bc_down").putExtra("name", "初级会计实务讲义.pdf").putExtra("progress", 40));
        idleFor(0);
        assertEquals("下载中", ((TextView) row(el.rv, 0).findViewById(R.id.dl_state_tv)).getText().toString());
        touch(row(el.rv, 0).findViewById(R.id.dl_state_tv));   // pause
        Intent pause = waitService();
        assertEquals("0x02", pause.getAction());
        // The pause intent is run through the real service, whose reply sets the row to paused.
        run(pause);
        waitUntil(() -> "暂停".equals(((TextView) row(el.rv, 0).findViewById(R.id.dl_state_tv)).getText().toString()));

        touch(row(el.rv, 0).findViewById(R.id.dl_state_tv));   // resume, through the download service this time
        // Resuming runs the whole download in the service, after which the row offers to open the
        // file.
        run(waitService());
        waitUntil(() -> "查看".equals(((TextView) row(el.rv, 0).findViewById(R.id.dl_state_tv)).getText().toString()));
        touch(row(el.rv, 0).findViewById(R.id.dl_state_tv));
        // waitStarted with null accepts any started intent, here the file viewer.
        assertEquals(Intent.ACTION_VIEW, waitStarted(a, null).getAction());
    }

    @Test
    public void studyPlanCheckOffRateAndContactStaff() throws Exception {
        buy("c1", "p11", "p12");
        EnterCourseActivity a = enter();
        a.vp2.setCurrentItem(3, false);
        idleFor(0);
        StudyPlanFragment plan = page(a, "f3");
        // The subject row list and the phase list each hold two items.
        waitUntil(() -> rows(plan.rv_top) == 2 && rows(plan.rv) == 2);
        assertEquals(View.VISIBLE, plan.bottom_rl.getVisibility());
        View phase = row(plan.rv, 0);   // an open phase: check it off, then rate it
        // An open phase shows neither the passed mark nor the rating button.
        assertEquals(View.GONE, phase.findViewById(R.id.pass_iv).getVisibility());
        assertEquals(View.GONE, phase.findViewById(R.id.tv_2).getVisibility());

        click(phase.findViewById(R.id.tv_1));   // 我已按时完成该阶段任务
        // Confirms the check-off dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && row(plan.rv, 0).findViewById(R.id.pass_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(plan.rv, 0).findViewById(R.id.tv_1).getVisibility());
        assertEquals(View.VISIBLE, row(plan.rv, 0).findViewById(R.id.tv_2).getVisibility());

        // Clears the earlier toast so the rating checks below see only new ones.
        ShadowToast.reset();
        click(row(plan.rv, 0).findViewById(R.id.tv_2));   // rate the passed phase
        ShadowActivity.IntentForResult rate = shadowOf(a).getNextStartedActivityForResult();
        // The rating screen is built from the intent the plan started for a result.
        PlayScoreActivity s = Robolectric.buildActivity(PlayScoreActivity.class, rate.intent).setup().get();
        // Lets just over a second pass on both clocks before each tap on the submit button.
        idleFor(1.1);
        click(s.okBtn);
        // With no overall rating set, submitting is refused with a toast.
        assertEquals("请选择整体评价", ShadowToast.getTextOfLatestToast());
        s.rbar1.setRating(4);
        s.rbar2.setRating(3.5f);
        s.et.setText("讲得清楚");
        // The counter shows the typed length out of 100, and 讲得清楚 is 4 characters.
        assertEquals("4/100", s.countTv.getText().toString());
        idleFor(1.1);
        click(s.okBtn);
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes a short while after the success toast.
        idleFor(0.6);
        assertTrue(s.isFinishing());
        // Returns the rating screen's result code to the plan, which then hides the rating button.
        shadowOf(a).receiveResult(rate.intent, shadowOf(s).getResultCode(), null);
        waitUntil(() -> row(plan.rv, 0).findViewById(R.id.tv_2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(plan.rv, 0).findViewById(R.id.pass_iv).getVisibility());

        // Row 1 of the top list switches to the second subject's plan, which has one phase.
        click(row(plan.rv_top, 1));   // the other subject's plan
        waitUntil(() -> rows(plan.rv) == 1);
        click(plan.bzr_tv);
        assertNotNull(waitStarted(a, MyBzrActivity.class));
    }

    @Test
    public void openMaterialsFilterExchangeForPointsDownloadAndOpen() throws Exception {
        Activity host = host();
        // The materials screen is started with an empty second argument.
        OpenElDataActivity.actionStart(host, "");
        OpenElDataActivity a = Robolectric.buildActivity(OpenElDataActivity.class, nextStarted(host)).setup().get();
        // Waits for the material list and both filter lists to load.
        waitUntil(() -> rows(a.rv) == 2 && rows(a.rv2) == 3 && rows(a.rv1) == 3);
        assertEquals("初级会计", a.projectTv.getText().toString());
        click(row(a.rv2, 2));   // 真题
        waitUntil(() -> rows(a.rv) == 1);
        View paid = row(a.rv, 0);
        assertEquals("经济法历年真题.pdf", ((TextView) paid.findViewById(R.id.name_tv)).getText().toString());
        // The exchange button shows while the paid material is still locked.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.duihuan_tv).getVisibility());

        touch(paid.findViewById(R.id.dl_state_tv));   // not exchanged yet
        // A locked material has no address, so tapping download only shows a toast.
        waitUntil(() -> "下载地址为空！".equals(ShadowToast.getTextOfLatestToast()));
        click(paid.findViewById(R.id.duihuan_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // A new user has no points, so the exchange is refused.
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        api("coursera/integral/integral/new", "{}");   // the new-user gift: 100 points
        click(row(a.rv, 0).findViewById(R.id.duihuan_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // A successful exchange hides the button on the row as it is bound again.
        waitUntil(() -> row(a.rv, 0).findViewById(R.id.duihuan_tv).getVisibility() == View.GONE);

        new File(app().getExternalFilesDir("zkwx"), "kj/经济法历年真题.pdf").delete();
        touch(row(a.rv, 0).findViewById(R.id.dl_state_tv));
        run(waitService());
        waitUntil(() -> "查看".equals(((TextView) row(a.rv, 0).findViewById(R.id.dl_state_tv)).getText().toString()));
        touch(row(a.rv, 0).findViewById(R.id.dl_state_tv));
        assertEquals(Intent.ACTION_VIEW, waitStarted(a, null).getAction());
    }

    @Test
    public void myDownloadsListByProjectAndOpen() throws Exception {
        buy("c1", "p11");
        // Requesting the detail of a class material records it as one of the user's downloads.
        api("coursera/material/detail", "{\"materialId\":\"d1\"}");   // the download of a class material
        Activity host = host();
        LocalNewElDataActivity.actionStart(host, "");
        LocalNewElDataActivity a = Robolectric.buildActivity(LocalNewElDataActivity.class, nextStarted(host)).setup().get();
        // One download, listed under one project and one type.
        waitUntil(() -> rows(a.rv) == 1 && rows(a.rv1) == 1 && rows(a.rv2) == 1);
        assertEquals("初级会计实务讲义", ((TextView) row(a.rv, 0).findViewById(R.id.name_tv)).getText().toString());
        new File(app().getExternalFilesDir("zkwx"), "kj/初级会计实务讲义.pdf").delete();
        touch(row(a.rv, 0).findViewById(R.id.dl_state_tv));
        Intent start = waitService();
        // The start action comes straight away, with no wait for a detail request.
        assertEquals("0x01", start.getAction());   // the row has its address: no detail request first
        run(start);
        waitUntil(() -> "查看".equals(((TextView) row(a.rv, 0).findViewById(R.id.dl_state_tv)).getText().toString()));
        touch(row(a.rv, 0).findViewById(R.id.dl_state_tv));
        assertEquals(Intent.ACTION_VIEW, waitStarted(a, null).getAction());
    }

    // ---------------------------------------------------------------- helpers

    /** Constants' folders were fixed from the first test's app; Robolectric gives each test new ones (FileProvider checks them). */
    @SuppressWarnings("unchecked")
    private static void paths() throws Exception {
        // Unsafe is read from its static field, since it offers no public constructor.
        Unsafe u = ReflectionHelpers.getStaticField(Unsafe.class, "theUnsafe");
        String root = app().getExternalFilesDir("zkwx").getAbsolutePath();
        // Each pair is a Constants field and the folder it gets under the test app's files
        // directory: the root, then /kj and /qm.
        for (String[] p : new String[][]{{"ROOT_FILEPATH", ""}, {"KJ_FILEPATH", "/kj"}, {"QM_FILEPATH", "/qm"}}) {
            Field f = Constants.class.getDeclaredField(p[0]);
            // Writes through Unsafe, so the new value lands even if the fields are declared final.
            u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), root + p[1]);
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private static MainActivity main() {
        // The activity is built through create, start, resume and visible by setup.
        Intent i = new Intent(app(), MainActivity.class).putExtra("toWhere", 2);
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    /** The class home, opened with the extras StudyFragment gives it. */
    private static EnterCourseActivity enter() throws Exception {
        Activity host = host();
        // The same extras as the recreation test: class name, student id, project id and project
        // name.
        EnterCourseActivity.actionStart(host, "2025初级会计全程班", studentId(), "101", "初级会计");
        return Robolectric.buildActivity(EnterCourseActivity.class, nextStarted(host)).setup().get();
    }

    /** The screen a caller starts from. */
    private static Activity host() {
        // A bare activity whose started intents can be read with nextStarted.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static RecordCourseFragment coursePage(EnterCourseActivity a, String tag) {
        EnterCourseFragment courses = page(a, "f0");
        // The course lists live in the child fragment manager of the first page, not the
        // activity's.
        waitUntil(() -> courses.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (RecordCourseFragment) courses.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static <T extends Fragment> T page(FragmentActivity a, String tag) {
        // ViewPager2 pages are tagged "f" plus the item id, which with default ids is the
        // position.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Buys a class through the app's own order request (CourseModel 32, as OrderConfirmActivity sends it); a test pays it. */
    private static void buy(String classId, String... priceIds) {
        // Builds the order body the request expects: the class id and a list of {"id": price}
        // maps, one for each price.
        Map<String, Object> order = new HashMap<>();
        order.put("classesId", classId);
        List<Map<String, Object>> ids = new ArrayList<>();
        for (String p : priceIds) {
            ids.add(Collections.singletonMap("id", p));
        }
        order.put("ids", ids);
        Object[] got = new Object[1];
        // Request 32 runs asynchronously; both callbacks fill got[0], so the wait ends on success
        // or error.
        new CourseModel().getData(new ResultCallBack<Object>() {
            @Override
            public void onResponse(int which, Object... data) {
                got[0] = data[0];
            }

            @Override
            public void onError(int which, String msg) {
                got[0] = msg;
            }
        }, 32, new Object[]{order});
        waitUntil(() -> got[0] != null);
        // An error message cannot be cast to SubmitOrderBean, so a failed order fails the test
        // here; markPaid must report that the order was paid.
        assertTrue(server.markPaid(((SubmitOrderBean) got[0]).getData().getId()));
    }

    /** The purchase agreement signed, as classOpensThroughAgreementIdentityAndSignature does through the screens. */
    private static void sign() throws Exception {
        // Signs the first class's order with a placeholder signature value.
        api("coursera/order/signAgreement", "{\"orderId\":\"" + classes().get(0).getAsJsonObject().get("orderId").getAsString() + "\",\"sign\":\"x\"}");
        // OkHttp resolves the two ".." segments, so this request goes outside the /apis/ prefix.
        api("../../courseraApi/cloud/apis/exam-api/examPaper/13/popState", "{\"studentId\":\"" + studentId() + "\"}");   // the prompt seen
    }

    private static JsonArray classes() throws Exception {
        return api("coursera/study/classes/list", "{}").getAsJsonArray("data");
    }

    private static String studentId() throws Exception {
        // Tests that call this have bought exactly one class, so the first entry is the one in
        // use.
        return classes().get(0).getAsJsonObject().get("studentId").getAsString();
    }

    /** Row pos of a list, laid out (lists in dialogs and pop-ups included). */
    private static View row(RecyclerView rv, int pos) {
        // A fixed 5000 by 5000 pixel measure and layout, so rows are created even in lists that
        // are never attached to a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 5000, 5000);
        // Rows outside that area are brought in by scrolling and laying out again.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            rv.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 5000, 5000);
        }
        // Throws NullPointerException if the position is still not laid out, for example when it
        // is past the end of the data.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data, not the laid-out rows, so headers and rows off screen make no
        // difference.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** DownButtonView reacts to a touch of its state text. */
    private static void touch(View v) {
        // Only a down event is sent at (1, 1); no up event follows.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Runs whatever the touch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent waitService() {
        Intent[] got = new Intent[1];
        // The assignment inside the lambda keeps the service intent found by the successful poll.
        waitUntil(() -> (got[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals(DownloadService.class.getName(), got[0].getComponent().getClassName());
        return got[0];
    }

    /** Runs a started intent through the real DownloadService. */
    private static void run(Intent i) {
        // Creates the service, then delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
    }


    /** Runs the drawer's slide (Robolectric draws no frames, so computeScroll is called here). */
    private static void settle(androidx.drawerlayout.widget.DrawerLayout d) {
        // Forty 20 ms steps give the drawer 800 ms of looper time to finish sliding.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            d.computeScroll();
        }
    }

    private static void idleFor(double seconds) throws InterruptedException {
        // Sleeps in real time as well as advancing the looper, so wall-clock checks and delayed
        // posts both see the time pass. For example, 1.1 sleeps 1100 ms and idles 1110 ms.
        Thread.sleep((long) (seconds * 1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000) + 10));
    }

    private static JsonObject api(String path, String json) throws Exception {
        // Uses the logged-in user's token, the same one the app sends, so the server treats the
        // call as that user.
        Request rq = new Request.Builder().url(server.url() + "/apis/" + path).header("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).build();
        // The call runs on the test thread, and the body must be a JSON object.
        return JsonParser.parseString(new OkHttpClient().newCall(rq).execute().body().string()).getAsJsonObject();
    }
}
