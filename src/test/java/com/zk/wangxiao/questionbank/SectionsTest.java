/*
 * Drives the section screens of the question bank through Robolectric, one scenario per test
 * method, each starting as its own user with start. The screens covered are chapters, the
 * knowledge tree, daily practice, the mock contest, the entrance test, the paper lists and the
 * answer records. Screens are opened directly with their extras, the test waits for their
 * fragments to load, and it lays out list rows with row to read or tap them. Where a tap starts
 * another screen, the test checks the started intent or opens it with follow or report and
 * continues there.
 */
package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 2, 5, 6, 7, 8, 11: the section screens list their items and open papers and videos. */
public class SectionsTest extends QbTest {

    /**
     * Opens GatherNewActivity with the int "type" extra choosing the section; the tests use 4, 14
     * and 7 to 13, and each is checked only by the title and list it then shows.
     */
    static GatherNewActivity gather(int type) {
        return open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", type));
    }

    /**
     * Reads the next activity the screen started, so it must run right after the tap and before
     * anything else is started. A missing "state" extra reads as -1, which also fails the check
     * for 0.
     */
    static void startsPaper(android.app.Activity from, String paperId) {
        Intent i = nextStarted(from);
        assertEquals(QuestionAnswerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(paperId, i.getStringExtra("id"));
        assertEquals(0, i.getIntExtra("state", -1));
    }

    @Test
    public void chaptersAndKnowledgeTreeOpenPapersAndVideos() throws Exception {
        start("13900001105");
        // Chapters (165): the first chapter is open and its paper starts practice.
        GatherNewActivity g = gather(4);
        // Waits for the three tabs and the chapter fragment together, since the fragment can
        // attach after the tabs are built.
        waitUntil(() -> g.tabLayout.getTabCount() == 3 && frag(g, StudyChapterFragment.class) != null);
        assertEquals("章节练习", g.ttTitleTv.getText().toString());
        View chapter = row(frag(g, StudyChapterFragment.class).rv, 0);
        assertEquals("第一章 总论", ((TextView) chapter.findViewById(R.id.name_tv)).getText().toString());
        // Each chapter row holds its own list rv_two; tv_one on that list's first row is the
        // button that starts the paper.
        click(row(chapter.findViewById(R.id.rv_two), 0).findViewById(R.id.tv_one));
        startsPaper(g, "e1");

        // Knowledge tree (164): open the second level, then the leaf plays its video.
        GatherNewActivity k = gather(14);
        waitUntil(() -> frag(k, ZhiShiShuFragment.class) != null);
        ZhiShiShuFragment z = frag(k, ZhiShiShuFragment.class);
        // Tapping the first second-level row expands it in place.
        click(row((RecyclerView) row(z.rv, 0).findViewById(R.id.rv_two), 0));
        // Rows are read again after the tap because the expanded list is bound anew.
        RecyclerView level3 = row(z.rv, 0).findViewById(R.id.rv_two);
        // Two more nested rv_two lists lead from the third level down to the leaves.
        RecyclerView leaves = row((RecyclerView) row(level3, 0).findViewById(R.id.rv_two), 0).findViewById(R.id.rv_two);
        click(row(leaves, 0).findViewById(R.id.play_iv));
        Intent v = nextStarted(k);
        assertEquals(ChapterVideoActivity.class.getName(), v.getComponent().getClassName());
        // The started intent is opened as a real activity so the test can check that its back icon
        // finishes it.
        ChapterVideoActivity cv = open(ChapterVideoActivity.class, v);
        click(cv.ttBackIv);
        assertEquals(true, cv.isFinishing());
    }

    @Test
    public void dailyPracticeContestAndEntranceTestListTheirPapers() throws Exception {
        start("13900001106");
        // Daily practice (81) and its share sheet.
        StudyDayActivity d = open(StudyDayActivity.class, new Intent(app(), StudyDayActivity.class));
        waitUntil(() -> frag(d, StudyDayFragment.class) != null);
        View day = row(frag(d, StudyDayFragment.class).rv, 0);
        assertEquals("每日一练·会计基础", ((TextView) day.findViewById(R.id.name_tv)).getText().toString());
        click(day.findViewById(R.id.tv_one));
        startsPaper(d, "e5");
        // ttRightTv is the share action; the sheet it opens is the latest dialog.
        click(d.ttRightTv);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());

        // The mock contest (184 then 115), its countdown and the ranking (178).
        GatherActivity c = open(GatherActivity.class, new Intent(app(), GatherActivity.class).putExtra("type", 12));
        waitUntil(() -> frag(c, StudyModelFragment.class) != null);
        StudyModelFragment m = frag(c, StudyModelFragment.class);
        View paper = row(m.rv, 0);
        assertEquals("【2025年】初级会计全真模考", ((TextView) paper.findViewById(R.id.tv_title_2)).getText().toString());
        // Polls with waitLater until the countdown shows 00 in the day field and 23 in the hour
        // field.
        waitLater(() -> "00".contentEquals(m.downDayTv.getText()) && "23".contentEquals(m.downHourTv.getText()));
        click(paper.findViewById(R.id.top_list_tv));
        RankListActivity rank = follow(c, RankListActivity.class);
        waitUntil(() -> rank.topSubject2Tv.getText().length() > 0);

        // The entrance test (103 then 214).
        RuXueActivity rx = open(RuXueActivity.class, new Intent(app(), RuXueActivity.class).putExtra("studentId", "s1"));
        waitUntil(() -> frag(rx, RuXueFragment.class) != null);
        View test = row(frag(rx, RuXueFragment.class).rv, 0);
        // The greedy pattern removes everything up to the last 】, so a bracketed tag before the
        // title is ignored: "【A】初级会计入学测试" becomes "初级会计入学测试".
        assertEquals("初级会计入学测试", ((TextView) test.findViewById(R.id.tv_title)).getText().toString().replaceAll("^.*】", ""));

        // Mock papers, weekly and monthly tests, score estimates and after-class training list their papers.
        String[][] tabs = {{"7", "初级会计实务模拟卷（一）"}, {"9", "第一周周测·会计基础"}, {"10", "五月月测·会计基础"}, {"11", "2025年初级会计实务考后估分"}, {"13", "第一讲课后训练"}};
        for (String[] t : tabs) {
            GatherNewActivity n = gather(Integer.parseInt(t[0]));
            // The sections use different fragment classes, so any attached fragment is taken and
            // its rv field is read by reflection.
            waitUntil(() -> frag(n, androidx.fragment.app.Fragment.class) != null);
            View p = row(QbTest.<RecyclerView>field(frag(n, androidx.fragment.app.Fragment.class), "rv"), 0);
            assertEquals(t[1], ((TextView) p.findViewById(R.id.tv_title)).getText().toString().replaceAll("^.*】", ""));
        }
    }

    @Test
    public void recordsFilterByPaperTypeInTheDrawerAndOpenTheWrongAnswersOfAScoreSheet() throws Exception {
        start("13900001108");
        wrongAnswer();
        // After wrongAnswer, a second attempt of e3 is started and saved with q8 answered B.
        // answerContent is a JSON string that itself holds the array ["B"], which is why it is
        // escaped twice.
        String rec = api("AnswerRecord/initPaper", "{\"id\":\"e3\",\"answerMode\":\"1\"}").getAsJsonObject("data").get("id").getAsString();
        api("AnswerRecord/savePaper", "{\"id\":\"" + rec + "\",\"savePaperRecordDTOList\":[{\"answerQuestionRecordId\":\""
                + rec + "_q8\",\"answerContent\":\"[\\\"B\\\"]\"}]}");
        GatherActivity g = open(GatherActivity.class, new Intent(app(), GatherActivity.class).putExtra("type", 3));
        assertEquals("做题记录", g.ttTitleTv.getText().toString());
        waitUntil(() -> frag(g, RecordFragment.class) != null);
        RecordFragment f = frag(g, RecordFragment.class);
        // Laying out record row 1 and the first drawer row makes the test fail early unless both
        // records and the drawer list have loaded.
        row(f.rv, 1);
        row(g.drRv, 0);

        // The drawer: the paper type 模考大赛 (after 全部类型 and five others), then 确定.
        click(g.ttRightTv);
        waitUntil(() -> {   // the drawer slides open as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            g.drawLayout.computeScroll();
            return g.drawLayout.isDrawerOpen(Gravity.END);
        });
        click(row(g.drRvDate, 6));
        click(g.drSureBt);
        // The drawer filter is checked through the adapter's data, so exactly one item shows that
        // the other record was dropped.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) f.rv.getAdapter()).getData().size() == 1);
        View r = row(f.rv, 0);
        assertEquals("成绩单", ((TextView) r.findViewById(R.id.tv_one)).getText().toString());
        click(r.findViewById(R.id.tv_one));

        // The score sheet (116); 错题解析 opens only the wrong answer (96) for analysis.
        ResultsPageActivity res = report(g, ResultsPageActivity.class, new Intent[1]);
        // On this score sheet tvOne is the wrong-answer analysis button.
        assertEquals("错题解析", res.tvOne.getText().toString());
        click(res.tvOne);
        QuestionAnswerActivity a = follow(res, QuestionAnswerActivity.class);
        // Only after the loading view is gone and the first page has its view can the counter and
        // question be read.
        waitUntil(() -> a.loadView.getVisibility() == View.GONE && PaperTest.page(a, 0).getView() != null);
        // A counter of 1/1 shows that only the one wrong question was opened, not the whole paper.
        assertEquals("1/1", a.numTv.getText().toString());
        assertEquals("q8", PaperTest.page(a, 0).getQuestionId());
    }

    @Test
    public void aRecordFilteredIntoTheRowOfAScoreSheetStartsItsPaperAgain() throws Exception {
        start("13900001118");
        wrongAnswer();   // e1, a chapter practice: its button starts the paper again
        attempt("e3", "q8=B");   // newer, a contest paper: its button is 成绩单
        GatherActivity g = open(GatherActivity.class, new Intent(app(), GatherActivity.class).putExtra("type", 3));
        waitUntil(() -> frag(g, RecordFragment.class) != null);
        RecordFragment f = frag(g, RecordFragment.class);
        // The newer contest attempt is listed first, so before filtering row 0 carries the
        // score-sheet button.
        assertEquals("成绩单", ((TextView) row(f.rv, 0).findViewById(R.id.tv_one)).getText().toString());
        row(g.drRv, 0);

        click(g.ttRightTv);   // the drawer: 章节练习, then 确定
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            g.drawLayout.computeScroll();
            return g.drawLayout.isDrawerOpen(Gravity.END);
        });
        // Row 1 of the paper types is the chapter-practice type.
        click(row(g.drRvDate, 1));
        click(g.drSureBt);
        // One remaining item means the contest attempt was filtered out and the chapter practice
        // record is left.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) f.rv.getAdapter()).getData().size() == 1);
        View r = row(f.rv, 0);
        assertEquals("重新做题", ((TextView) r.findViewById(R.id.tv_one)).getText().toString());
        click(r.findViewById(R.id.tv_one));
        startsPaper(g, "e1");
    }

    @Test
    public void contestPaperIsSubmittedToTheContestResultsWithTheRanking() throws Exception {
        start("13900001115");   // a member who hands in last, listed before the next one
        // Another user's attempt scored 0.
        start("13900001116");
        // The second user hands in e3 with q8 wrong, so the ranking later has one attempt scored 0
        // to compare against.
        attempt("e3", "q8=B");
        start("13900001107");
        // As the tab and the contest screen leave it: contest mode and the chosen contest.
        com.torvaro.comment.utils.MMKVUtils.getInstance().put("examType", "8");
        com.torvaro.comment.utils.MMKVUtils.getInstance().put("examCompetitionId", "mc1");
        // PaperTest.paper opens e3 after the two MMKV values are set, so the paper starts in
        // contest mode.
        QuestionAnswerActivity a = PaperTest.paper("e3");
        AnswerFragment p = PaperTest.page(a, 0);
        click(row(p.optionRv, 0));
        waitUntil(() -> "回答正确".contentEquals(p.answerTagTv.getText()));
        click(a.tvFourBottom);
        Thread.sleep(1000); // the submit takes one tap per second
        // confirm accepts the hand-in prompt that appears after the submit tap.
        confirm();
        ResultsPageModelActivity res = report(a, ResultsPageModelActivity.class, new Intent[1]);
        // rightNumTv counts the one correct answer.
        assertEquals("1", res.rightNumTv.getText().toString());
        waitUntil(() -> "1".contentEquals(res.topScoreTv.getText()));
        // The only other attempt scored 0 and this one scored 1, so every other attempt is lower:
        // 100%.
        assertEquals("100%", res.hasKoTv.getText().toString());

        // A tie beats no one: 0 like the other member's attempt, listed after this member, and none lower: 0% beaten.
        start("13900001115");
        // The member who logged in first now hands in the same paper with a wrong option.
        QuestionAnswerActivity b = PaperTest.paper("e3");
        click(row(PaperTest.page(b, 0).optionRv, 1));
        waitUntil(() -> "回答错误".contentEquals(PaperTest.page(b, 0).answerTagTv.getText()));
        click(b.tvFourBottom);
        Thread.sleep(1000);
        confirm();
        ResultsPageModelActivity tie = report(b, ResultsPageModelActivity.class, new Intent[1]);
        // The percentage is filled in only after the ranking arrives, so the test waits for the %
        // sign before comparing.
        waitUntil(() -> tie.hasKoTv.getText().toString().endsWith("%"));
        assertEquals("0%", tie.hasKoTv.getText().toString());
    }
}
