package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.adapter.AnswerWrongOrCollectAdapter;

import org.junit.Test;

/** Practising only the wrong questions with the answer sheet, their analysis, then clearing the group. */
public class WrongQuestionsTest extends QbTest {

    @Test
    public void practiseWrongQuestionsSubmitFromTheSheetAndClearTheGroup() throws Exception {
        start("13900001103");
        attempt("e1", "q1=A", "q2=A", "q3=A");
        GatherNewActivity g = open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", 1));
        waitUntil(() -> frag(g, WrongFragment.class) != null);
        assertEquals("错题集", g.ttTitleTv.getText().toString());
        WrongFragment w = frag(g, WrongFragment.class);
        View r = row(w.rv, 0);
        assertEquals("2", ((android.widget.TextView) r.findViewById(R.id.tv_num)).getText().toString());
        click(r.findViewById(R.id.tv_one));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(g).peekNextStartedActivity() != null);

        // One page (134): only the wrong questions q2 and q3 open at once (89 then 137) on AnswerWrongOrSelectFragment pages.
        QuestionWrongOrSelectActivity q = follow(g, QuestionWrongOrSelectActivity.class);
        assertEquals("错题集", q.ttTitleTv.getText().toString());
        waitUntil(() -> q.loadView.getVisibility() == View.GONE);
        assertEquals("1/2", q.numTv.getText().toString());
        AnswerWrongOrCollectAdapter ad = field(q, "answerAdapter");
        AnswerWrongOrSelectFragment p = ad.getAnswerFragment(0);
        waitUntil(() -> p.getView() != null);
        assertEquals("q2", p.getQuestionId());
        click(row(p.optionRv, 1));
        click(q.tvThreeBottom);
        waitUntil(() -> "回答正确".contentEquals(p.answerTagTv.getText()));

        // The sheet's 交卷 returns dealType 2: the answers are submitted (93) and both screens close.
        click(q.tvTwoBottom);
        Intent si = nextStarted(q);
        AnswerSheetWCActivity sheet = open(AnswerSheetWCActivity.class, si);
        click(sheet.findViewById(R.id.sheet_submit_tv));
        assertTrue(sheet.isFinishing());
        assertEquals(2, org.robolectric.Shadows.shadowOf(sheet).getResultIntent().getIntExtra("dealType", 0));
        org.robolectric.Shadows.shadowOf(q).receiveResult(si, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sheet).getResultIntent());
        waitLater(q::isFinishing);

        // The practice is kept as such, not as an attempt of the paper: the records list only has the attempt above.
        waitUntil(() -> waitApi(() -> "2".equals(api("examPaper/1001/list", "{\"projectId\":\"101\"}").getAsJsonObject("data")
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("state").getAsString())));
        assertEquals(1, api("AnswerRecord/list", "{\"projectId\":\"101\"}").getAsJsonObject("data").getAsJsonArray("rows").size());

        // 查看解析 (134 then 138) shows the two wrong questions too.
        click(row(w.rv, 0).findViewById(R.id.tv_three));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(g).peekNextStartedActivity() != null);
        QuestionWrongOrSelectActivity an = follow(g, QuestionWrongOrSelectActivity.class);
        waitUntil(() -> an.loadView.getVisibility() == View.GONE);
        assertEquals("1/2", an.numTv.getText().toString());

        // Clearing the group (128) empties the wrong questions.
        click(row(w.rv, 0).findViewById(R.id.tv_clear));
        confirm();
        waitUntil(() -> waitApi(() -> api("AnswerQuestionWrongRecord/list/group", "{\"projectId\":\"101\"}").getAsJsonArray("data").size() == 0));
    }

    /** Back from the answer sheet without a choice, an answer given afterwards is still saved when the app is left. */
    @Test
    public void answerGivenAfterTheSheetIsSavedWhenTheAppIsLeft() throws Exception {
        start("13900001123");
        attempt("e1", "q1=A", "q2=A", "q3=A");
        GatherNewActivity g = open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", 1));
        waitUntil(() -> frag(g, WrongFragment.class) != null);
        click(row(frag(g, WrongFragment.class).rv, 0).findViewById(R.id.tv_one));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(g).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<QuestionWrongOrSelectActivity> c =
                org.robolectric.Robolectric.buildActivity(QuestionWrongOrSelectActivity.class, nextStarted(g)).setup();
        QuestionWrongOrSelectActivity q = c.get();
        waitUntil(() -> q.loadView.getVisibility() == View.GONE);
        click(q.tvTwoBottom);
        org.robolectric.Shadows.shadowOf(q).receiveResult(nextStarted(q), android.app.Activity.RESULT_CANCELED, null);
        AnswerWrongOrCollectAdapter ad = field(q, "answerAdapter");
        AnswerWrongOrSelectFragment p = ad.getAnswerFragment(0);
        waitUntil(() -> p.getView() != null);
        click(row(p.optionRv, 1));

        // Leaving the app stops the screen, which saves the answer so far (94).
        c.pause().stop();
        com.zk.wangxiao.questionbank.bean.TopicInfoBean info = field(q, "infoBean");
        String rec = info.getData().getId();
        waitUntil(() -> waitApi(() -> api("AnswerRecord/getInfo", "{\"id\":\"" + rec + "\",\"state\":\"1\"}").getAsJsonObject("data")
                .getAsJsonArray("examPaperSectionList").get(0).getAsJsonObject().getAsJsonArray("questionList").get(0).getAsJsonObject()
                .getAsJsonArray("answerContent").size() == 1));
    }

    static boolean waitApi(java.util.concurrent.Callable<Boolean> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
