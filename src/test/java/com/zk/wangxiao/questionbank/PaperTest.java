package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.adapter.AnswerAdapter;

import org.junit.Test;

/** Jobs 4, 9, 10, 11: a past paper from its list through preview, answering and submitting to its results. */
public class PaperTest extends QbTest {

    static AnswerFragment page(QuestionAnswerActivity a, int i) {
        AnswerAdapter ad = field(a, "answerAdapter");
        return ad.getAnswerFragment(i);
    }

    static void to(QuestionAnswerActivity a, int i) {
        a.vp2.setCurrentItem(i, false);
        waitUntil(() -> page(a, i).getView() != null);
    }

    @Test
    public void pastPaperPreviewAnswerSubmitAndResults() throws Exception {
        start("13900001102");
        GatherNewActivity g = open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", 6));
        waitUntil(() -> g.tabLayout.getTabCount() == 3 && frag(g, StudyYearFragment.class) != null);
        assertEquals("历年真题", g.ttTitleTv.getText().toString());
        StudyYearFragment list = frag(g, StudyYearFragment.class);
        View r = row(list.rv, 0);
        click(r.findViewById(R.id.tv_one));

        // Preview (87): counts, then practice mode.
        TopicDetailsActivity d = follow(g, TopicDetailsActivity.class);
        waitUntil(() -> "3道".contentEquals(d.fourTv.getText()));
        assertEquals("14分", d.fiveTv.getText().toString());
        click(d.tvOne);
        assertTrue(d.isFinishing());

        // Answer (89 then 88): single choice reveals itself, multiple choice through 答案, free text typed.
        QuestionAnswerActivity a = follow(d, QuestionAnswerActivity.class);
        waitUntil(() -> a.loadView.getVisibility() == View.GONE);
        assertEquals("1/3", a.numTv.getText().toString());
        AnswerFragment p0 = page(a, 0);
        waitUntil(() -> p0.getView() != null);
        click(row(p0.optionRv, 0));
        waitUntil(() -> "回答正确".contentEquals(p0.answerTagTv.getText()));
        assertEquals("A", p0.answerChoseTrueTv.getText().toString());

        to(a, 1);
        AnswerFragment p1 = page(a, 1);
        click(row(p1.optionRv, 0));
        click(row(p1.optionRv, 3));
        assertEquals("答案", a.tvThreeBottom.getText().toString());
        click(a.tvThreeBottom);
        assertEquals("回答错误", p1.answerTagTv.getText().toString());
        assertEquals("AD", p1.answerChoseYouTv.getText().toString());
        assertEquals("AB", p1.answerChoseTrueTv.getText().toString());

        // Favourite (90) from the bottom button, now labelled 收藏.
        assertEquals("收藏", a.tvThreeBottom.getText().toString());
        click(a.tvThreeBottom);
        waitUntil(() -> "1".equals(p1.getCollectState()));

        to(a, 2);
        AnswerFragment p2 = page(a, 2);
        p2.one4Et.setText("可靠性、相关性");
        assertEquals("交卷", a.tvFourBottom.getText().toString());

        // The answer sheet jumps back to the first question.
        click(a.tvTwoBottom);
        Intent si = nextStarted(a);
        AnswerSheetActivity sheet = open(AnswerSheetActivity.class, si);
        View first = row(sheet.findViewById(R.id.rv), 0);
        click(row(first.findViewById(R.id.rv), 0));
        assertTrue(sheet.isFinishing());
        org.robolectric.Shadows.shadowOf(a).receiveResult(si, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(sheet).getResultIntent());
        waitUntil(() -> a.vp2.getCurrentItem() == 0);

        // Submit (93): scored against the key, then the results page.
        ResultsPageActivity res = handIn(a, 2);
        assertEquals("3", res.sumTv.getText().toString());
        assertEquals("1", res.rightNumTv.getText().toString());
        assertEquals("1", res.wrongNumTv.getText().toString());
        // The free-text answer is not graded, so the page offers all answers and self-scoring.
        assertEquals("全部解析", res.tvOne.getText().toString());
        assertEquals("自主评分", res.tvTwo.getText().toString());
        waitUntil(() -> res.rvSheet.getAdapter() != null && res.rvSheet.getAdapter().getItemCount() == 3);

        // Back in the list the row shows the finished paper (87 patch on resume).
        list.onResume();
        waitUntil(() -> ((com.zk.wangxiao.questionbank.bean.ExamListBean.DataDTO.RowsDTO)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.rv.getAdapter()).getData().get(0)).getState().equals("2"));
    }

    /** A paper opened in practice mode, as its list's 开始做题 opens it, with its first page laid out. */
    static QuestionAnswerActivity paper(String id) {
        QuestionAnswerActivity a = open(QuestionAnswerActivity.class, new Intent(app(), QuestionAnswerActivity.class)
                .putExtra("state", 0).putExtra("id", id).putExtra("answerMode", 0));
        waitUntil(() -> a.loadView.getVisibility() == View.GONE && page(a, 0).getView() != null);
        return a;
    }

    /** Hands in the paper from its last page, unanswered questions and all. */
    static ResultsPageActivity handIn(QuestionAnswerActivity a, int last) throws Exception {
        to(a, last);
        click(a.tvFourBottom);
        Thread.sleep(1000); // the submit takes one tap per second
        confirm();
        return report(a, ResultsPageActivity.class, new Intent[1]);
    }

    @Test
    public void resultsRankTheScoreAmongAllAttemptsOfThePaper() throws Exception {
        start("13900001118");
        attempt("e1", "q1=A", "q2=B", "q3=A,B,C", "q4=B");
        start("13900001119");
        attempt("e1", "q1=B");
        start("13900001120");
        QuestionAnswerActivity a = paper("e1");
        click(row(page(a, 0).optionRv, 0));
        ResultsPageActivity res = handIn(a, 3);
        // 2 points against 10 and 0: second, ahead of one of the two others, on an average of 4.
        com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean.DataDTO d = field(res, "re_data");
        assertEquals("2", d.getRank());
        assertEquals("50", d.getBeatNmberPercent());
        assertEquals("4", d.getAvgScore());
    }

    /** Back from the results page without a choice, handing the fully answered paper in again counts its questions once. */
    @Test
    public void backFromTheResultsLeavesNoQuestionUndone() throws Exception {
        start("13900001122");
        QuestionAnswerActivity a = paper("e12");
        click(row(page(a, 0).optionRv, 0));
        click(a.tvFourBottom);
        Thread.sleep(1000); // the submit takes one tap per second
        confirm();
        Intent[] req = new Intent[1];
        report(a, ResultsPageActivity.class, req);
        org.robolectric.Shadows.shadowOf(a).receiveResult(req[0], android.app.Activity.RESULT_CANCELED, null);
        Thread.sleep(1000);
        click(a.tvFourBottom);
        assertEquals("所有试题已完成，确定退出做题吗？", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.title_tv)).getText().toString());
    }

    /** A fill-in question is graded blank by blank against its key, an indefinite-choice one by its sub-questions. */
    @Test
    public void fillInAndIndefiniteChoiceAreGradedAgainstTheKey() throws Exception {
        start("13900001121");
        QuestionAnswerActivity a = paper("e5");
        String[] blanks = {"核算", "监督"};
        for (int i = 0; i < 2; i++) {
            ((android.widget.EditText) row(page(a, 0).optionRv, i).findViewById(R.id.fill_et)).setText(blanks[i]);
        }
        to(a, 1);
        for (int i = 0; i < 2; i++) {
            click(row(row(page(a, 1).optionFill5Rv, i).findViewById(R.id.option7_rv), 0));
        }
        ResultsPageActivity res = handIn(a, 1);
        assertEquals("2", res.rightNumTv.getText().toString());
        assertEquals("0", res.wrongNumTv.getText().toString());
    }

    /** Hands the results page's choice back to the answer screen, as the Activity Result API does. */
    static void answer(QuestionAnswerActivity a, Intent req, android.app.Activity res) {
        org.robolectric.Shadows.shadowOf(a).receiveResult(req, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(res).getResultIntent());
    }

    @Test
    public void timedExamRunsOutThenSelfScoringAndAllAnswersAnalysis() throws Exception {
        start("13900001111");
        QuestionAnswerActivity a = open(QuestionAnswerActivity.class, new Intent(app(), QuestionAnswerActivity.class)
                .putExtra("state", 0).putExtra("id", "e2").putExtra("answerMode", 1));
        waitUntil(() -> a.loadView.getVisibility() == View.GONE && a.ttTitleTv.getText().toString().startsWith("倒计时"));
        assertTrue(a.ttTitleTv.getText().toString().matches("倒计时(02:00:00|01:59:5\\d)"));
        AnswerFragment p0 = page(a, 0);
        waitUntil(() -> p0.getView() != null);
        click(row(p0.optionRv, 0));
        to(a, 2);
        page(a, 2).one4Et.setText("可靠性、相关性");

        // The time runs out: the paper can only be handed in (93).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(2));
        assertEquals("考试已结束", a.ttTitleTv.getText().toString());
        confirm();
        Intent[] req = new Intent[1];
        ResultsPageActivity res = report(a, ResultsPageActivity.class, req);
        assertEquals("自主评分", res.tvTwo.getText().toString());

        // Self-scoring: the free-text answer gets 8 of its 10 points (97), then the new score sheet.
        click(res.tvTwo);
        answer(a, req[0], res);
        waitUntil(() -> page(a, 2).getView() != null && page(a, 2).goScorerLl.getVisibility() == View.VISIBLE);
        page(a, 2).youScorerTv.setText("8");
        click(a.tvThreeBottom);
        assertEquals("确定要提交所有评分？", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.title_tv)).getText().toString());
        confirm();
        ResultsPageActivity scored = report(a, ResultsPageActivity.class, req);
        assertEquals(10f, QbTest.<Float>field(scored.circleProgress, "value"), 0f);

        // 全部解析 shows every question with its answer.
        assertEquals("全部解析", scored.tvTwo.getText().toString());
        click(scored.tvTwo);
        answer(a, req[0], scored);
        waitUntil(() -> "1/3".contentEquals(a.numTv.getText()) && page(a, 0).getView() != null);
        assertEquals("回答正确", page(a, 0).answerTagTv.getText().toString());
        assertEquals("收藏", a.tvThreeBottom.getText().toString());
    }

    @Test
    public void toolsThenSaveAndLeaveKeepsTheProgress() throws Exception {
        start("13900001110");
        QuestionAnswerActivity a = paper("e2");
        AnswerFragment p0 = page(a, 0);
        click(row(p0.optionRv, 0));

        // Scratch pad, calculator and the error report of the current question.
        click(a.ttRight1Iv);
        PaintBoardDialogFragment board = field(p0, "paintBoardDialogFragment");
        waitUntil(board::isVisible);
        click(a.tt_right2_iv);
        android.widget.PopupWindow calc = field(a, "jsqPop");
        assertTrue(calc.isShowing());
        calc.dismiss();
        click(a.fk_tag_tv);
        Intent report = nextStarted(a);
        assertEquals(TopicFeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("q5", report.getStringExtra("questionId"));

        // Back with questions left: 下次继续 saves the answers so far (94) and leaves.
        click(a.ttBackIv);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        waitLater(a::isFinishing);
        waitUntil(() -> WrongQuestionsTest.waitApi(() -> api("AnswerRecord/list", "{\"projectId\":\"101\",\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("answerQuestionNumber").getAsString().equals("1")));
    }
}
