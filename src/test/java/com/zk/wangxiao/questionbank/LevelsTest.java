/*
 * Robolectric tests of the level challenge, opened as GatherNewActivity with type 16 and shown by
 * StudyLevelsFragment in two lists: rv holds the challenges and rvTwo the stages of the one
 * opened. Stage state is read from rvTwo's adapter data through stage(), and screens are driven
 * with QbTest's helpers. The first test opens the stage video and paper, answers it and checks
 * that the next stage unlocks. The second records a passed attempt through the API and checks that
 * the second stage's lock icon clears once the fragment resumes.
 */
package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.LevelsDetailsBean;

import org.junit.Test;

/** The level challenge (GatherNewActivity type 16). */
public class LevelsTest extends QbTest {

    /**
     * Reads the adapter's data list rather than the row views, so checks see each stage as
     * reloaded; assumes rvTwo's adapter is a BaseQuickAdapter of stage items.
     */
    @SuppressWarnings("unchecked")
    static LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO stage(StudyLevelsFragment f, int i) {
        return ((BaseQuickAdapter<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO, ?>) f.rvTwo.getAdapter()).getData().get(i);
    }

    @Test
    public void startChallengeWatchAndPassFirstStageUnlocksTheNext() throws Exception {
        start("13900001115");
        GatherNewActivity g = open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", 16));
        // The fragment is attached after setup returns, so frag() may still give null at first.
        waitUntil(() -> frag(g, StudyLevelsFragment.class) != null);
        assertEquals("闯关大挑战", g.ttTitleTv.getText().toString());
        StudyLevelsFragment f = frag(g, StudyLevelsFragment.class);
        View r = row(f.rv, 0);
        // Nothing is passed yet, so the count starts at 0 of the two stages checked below.
        assertEquals("0/2", ((android.widget.TextView) r.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("开始闯关", ((android.widget.TextView) r.findViewById(R.id.go_tv)).getText().toString());
        click(r.findViewById(R.id.go_tv));
        // rvTwo becomes visible only once the tapped challenge has loaded its stages.
        waitUntil(() -> f.rvTwo.getVisibility() == View.VISIBLE);
        assertTrue(stage(f, 0).isOpen());
        assertFalse(stage(f, 1).isCanOpen());

        // The stage video plays from its saved position and reports progress for the stage.
        View s0 = row(f.rvTwo, 0);
        click(s0.findViewById(R.id.video_rl));
        Intent video = nextStarted(g);
        assertEquals(1, video.getIntExtra("from", 0));
        assertEquals("m211", video.getStringExtra("mediaVid"));
        // The video reports its progress under the stage's id.
        assertEquals(stage(f, 0).getId(), video.getStringExtra("stageRecordId"));

        // The stage paper: preview, answer, submit.
        click(s0.findViewById(R.id.tag_exam_tv));
        TopicDetailsActivity d = follow(g, TopicDetailsActivity.class);
        // The preview counts one question in the stage paper.
        waitUntil(() -> d.tvOne.getVisibility() == View.VISIBLE && "1道".contentEquals(d.fourTv.getText()));
        click(d.tvOne);
        QuestionAnswerActivity a = follow(d, QuestionAnswerActivity.class);
        waitUntil(() -> a.loadView.getVisibility() == View.GONE);
        AnswerFragment p = PaperTest.page(a, 0);
        waitUntil(() -> p.getView() != null);
        // A stage paper is taken in exam mode: the answer shows only after submitting.
        click(row(p.optionRv, 0));
        // In exam mode the bottom button reads 交卷 straight after choosing, where a practice paper
        // shows 答案.
        assertEquals("交卷", a.tvThreeBottom.getText().toString());
        click(a.tvThreeBottom);
        Thread.sleep(1000); // the submit takes one tap per second
        confirm();
        // waitLater advances the main looper 100 ms per check, so the delayed submit runs until
        // the answer screen starts its next screen.
        waitLater(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);

        // Back on the challenge the first stage is passed and the second one is open.
        f.onResume();
        // onResume reloads the stages; passed becomes "1" and the second stage openable.
        waitUntil(() -> "1".equals(stage(f, 0).getPassed()) && stage(f, 1).isCanOpen());
        assertEquals("2", stage(f, 0).getHighestAnswerScore());
    }

    @Test
    public void aStageUnlockedOnReturnNoLongerShowsTheLock() throws Exception {
        start("13900001117");
        GatherNewActivity g = open(GatherNewActivity.class, new Intent(app(), GatherNewActivity.class).putExtra("type", 16));
        waitUntil(() -> frag(g, StudyLevelsFragment.class) != null);
        StudyLevelsFragment f = frag(g, StudyLevelsFragment.class);
        click(row(f.rv, 0).findViewById(R.id.go_tv));
        waitUntil(() -> f.rvTwo.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) row(f.rvTwo, 1).findViewById(R.id.top_tag_iv)).getDrawable());   // the lock

        // Seeds the pass through the API instead of the screens.
        attempt("e4", "q9=A");   // the first stage passed
        f.onResume();
        waitUntil(() -> stage(f, 1).isCanOpen());
        // After the reload the rebound row has no lock drawable.
        assertNull(((ImageView) row(f.rvTwo, 1).findViewById(R.id.top_tag_iv)).getDrawable());
    }
}
