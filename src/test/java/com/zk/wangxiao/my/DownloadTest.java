/*
 * Tests for the my tab's download centre and its two detail screens, with download records seeded
 * into the local database through DBManager before each screen opens. lesson and course write
 * course, chapter and video records. centreOfCourseA builds a course with one finished and one
 * stopped video. The centre shows courses still caching in rv1 and finished ones in rv2. The tests
 * tap into the detail screens to play or delete videos, then check the database and the visibility
 * of the lists.
 */
package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.db.DlChapterEntity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.WatchCourseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The "my" tab's download centre and its two detail screens. */
public class DownloadTest extends MyTabTest {

    /**
     * Stores one video record in chapter "ch1" with the given status and progress, a size of 1000
     * and the save path /data/<vid>.mp4, the path the play test checks.
     */
    private static void lesson(String vid, AliyunDownloadMediaInfo.Status status, int progress) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(vid, "ch1", "s1", "第" + vid + "节", 60000, 1);
        info.setStatus(status);
        info.setProgress(progress);
        info.setSize(1000);
        info.setSavePath("/data/" + vid + ".mp4");
        DBManager.insertDl(app(), info);
    }

    /**
     * Stores a course, its chapter "ch"+bk and one video in that chapter, with the given status
     * and stop network state. No progress or save path is set.
     */
    private static void course(String bk, String name, String vid, AliyunDownloadMediaInfo.Status status, int netState) {
        DBManager.insertBkInfo(app(), new DlBkinfoEntity("u", bk, "", name, "2099-12-31 00:00:00"));
        DBManager.insertChapter(app(), new DlChapterEntity("ch" + bk, bk, "第一章", 1));
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(vid, "ch" + bk, "s1", "第" + vid + "节", 60000, 1);
        info.setStatus(status);
        info.setStopNetState(netState);
        info.setSize(1000);
        DBManager.insertDl(app(), info);
    }

    /** The download centre with course A: one finished lesson (cached) and one paused (caching). */
    private static DlVideoCenterActivity centreOfCourseA() {
        // Course A lives in bk1, with its only chapter ch1 holding both v1 and v2.
        DBManager.insertBkInfo(app(), new DlBkinfoEntity("u", "bk1", "", "课程A", "2099-12-31 00:00:00"));
        DBManager.insertChapter(app(), new DlChapterEntity("ch1", "bk1", "第一章", 1));
        lesson("v1", AliyunDownloadMediaInfo.Status.Complete, 100);
        // v2 is stopped at 40 percent.
        lesson("v2", AliyunDownloadMediaInfo.Status.Stop, 40);

        DlVideoCenterActivity c = open(DlVideoCenterActivity.class, null);
        // Course A has both kinds of video, so it shows up once in each list.
        waitUntil(() -> c.rv1.getChildCount() == 1 && c.rv2.getChildCount() == 1);
        return c;
    }

    @Test
    public void centreSplitsCoursesAndDetailsPlayAndDelete() throws Exception {
        login("13900002201");
        // A course whose chapters are gone is dropped without hiding the courses after it.
        DBManager.insertBkInfo(app(), new DlBkinfoEntity("u", "bk0", "", "空课程", "2099-12-31 00:00:00"));
        DlVideoCenterActivity c = centreOfCourseA();
        // Loading the centre removes the chapterless course bk0 from the database and leaves only
        // course A.
        assertEquals(1, DBManager.getAllDlBkInfo(app()).size());
        click(c.rv2.getChildAt(0));
        Intent done = nextStarted(c);
        // The row in the finished list opens the finished course's details.
        DlVideoCompleteDetailsActivity d = open(DlVideoCompleteDetailsActivity.class, done);
        RecyclerView chapters = d.findViewById(R.id.rv);
        waitUntil(() -> chapters.getChildCount() == 1);
        RecyclerView lessons = chapters.getChildAt(0).findViewById(R.id.rv);
        // The chapter in the details lists both of course A's videos.
        waitUntil(() -> lessons.getChildCount() == 2);
        click(lessons.getChildAt(0));
        Intent play = started(d, WatchCourseActivity.class);
        assertNotNull(play);
        // The first video plays from the save path stored by lesson.
        assertEquals("/data/v1.mp4", play.getStringExtra("path"));

        click(c.rv1.getChildAt(0));
        // The row in the caching list opens the caching details.
        DlVideoDetailsActivity p = open(DlVideoDetailsActivity.class, nextStarted(c));
        RecyclerView rv = p.findViewById(R.id.rv);
        // Only the stopped video v2 is listed as caching.
        waitUntil(() -> rv.getChildCount() == 1);
        // The title's right button turns on edit mode, which shows the select-all and delete
        // controls.
        click(p.findViewById(R.id.tt_right_tv));
        click(p.findViewById(R.id.check_all_tv));
        click(p.findViewById(R.id.del_tv));
        // The delete only goes ahead after the dialog's ok.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // Only the finished video v1 is left in ch1.
        assertEquals(1, DBManager.getAllDlInfoByChapter(app(), "ch1").size());
        assertEquals(View.VISIBLE, p.findViewById(R.id.empty_rl).getVisibility());
        // The screen sets RESULT_OK after the delete.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(p).getResultCode());
    }

    @Test
    public void eachCachingCourseShowsTheStateOfItsOwnVideos() throws Exception {
        login("13900002203");
        // Course A's video has failed with network state 3, and course B's is stopped with network
        // state 2.
        course("bk1", "课程A", "v1", AliyunDownloadMediaInfo.Status.Error, 3);
        course("bk2", "课程B", "v2", AliyunDownloadMediaInfo.Status.Stop, 2);
        DlVideoCenterActivity c = open(DlVideoCenterActivity.class, null);
        waitUntil(() -> c.rv1.getChildCount() == 2);
        // Each row counts only its own course's videos, so the first row shows the failure state
        // and one video caching.
        assertEquals("缓存失败 1个视频缓存中", ((android.widget.TextView) c.rv1.getChildAt(0).findViewById(R.id.num_tv)).getText().toString());
        // The second row shows its control icon for course B's stopped video.
        assertEquals(View.VISIBLE, c.rv1.getChildAt(1).findViewById(R.id.ctrl_iv).getVisibility());
    }

    @Test
    public void deletingACourseFromCachingKeepsItsFinishedVideos() throws Exception {
        login("13900002202");
        DlVideoCenterActivity c = centreOfCourseA();
        // The title's right button turns on selection mode, which shows the check boxes.
        click(c.ttRightTv);
        View cb = c.rv1.getChildAt(0).findViewById(R.id.cb);
        // A finger on the box: the row listens only to pressed changes.
        cb.setPressed(true);
        click(cb);
        click(c.delTv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // Only the unfinished video goes; the finished one stays cached and listed.
        assertEquals(1, DBManager.getAllDlInfoByChapter(app(), "ch1").size());
        // With nothing left caching, the caching section is hidden.
        assertEquals(View.GONE, c.ll1.getVisibility());
        // The finished list still shows course A.
        waitUntil(() -> c.rv2.getChildCount() == 1);
    }
}
