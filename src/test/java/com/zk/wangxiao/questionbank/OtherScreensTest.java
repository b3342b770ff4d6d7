package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import com.zk.wangxiao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12, 13, 14: weekly statistics, the error report and the question videos and images. */
public class OtherScreensTest extends QbTest {

    @Test
    public void weeklyStatisticsShowTheTwoWeeksAndLeadToWrongQuestions() throws Exception {
        start("13900001112");
        attempt("e1", "q1=A", "q2=B");
        CountQBWeekActivity c = open(CountQBWeekActivity.class, new Intent(app(), CountQBWeekActivity.class));
        waitUntil(() -> c.topTimeTv.getText().length() > 0);
        assertEquals("0", c.tv11.getText().toString());
        assertEquals("0%", c.tv21.getText().toString());
        // Both answers of this week right: the ratios are percentages, and 100 is no low accuracy.
        assertEquals("100%", c.tv23.getText().toString());
        assertEquals("100%", c.tv22.getText().toString());
        assertEquals("你的正确率不错，还要继续保持哦~", c.goWrongTipsTv.getText().toString());
        waitUntil(() -> c.rv1.getAdapter() != null && c.rv1.getAdapter().getItemCount() == 7);
        // The day lists show their rows on screen; today's two answers stand as a bar.
        waitUntil(() -> c.rv1.getChildCount() == 7 && c.rv1.getChildAt(0).getHeight() > 0);
        View today = null;
        for (int i = 0; i < 7; i++) {
            if ("2".contentEquals(((TextView) c.rv1.getChildAt(i).findViewById(R.id.top_tv)).getText())) {
                today = c.rv1.getChildAt(i);
            }
        }
        assertTrue(today.findViewById(R.id.progress).getHeight() > 0);
        click(c.goWrongTv);
        Intent i = nextStarted(c);
        assertEquals(GatherNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", 0));
    }

    @Test
    public void errorReportNeedsTextThenSendsTheChosenTypes() throws Exception {
        start("13900001113");
        TopicFeedbackActivity t = open(TopicFeedbackActivity.class, new Intent(app(), TopicFeedbackActivity.class)
                .putExtra("questionId", "q1").putExtra("examPaperId", "e1"));
        waitUntil(() -> t.topFt.getChildCount() == 3 && t.twoFt.getChildCount() == 3);
        click(t.tvSubmit);
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());

        // The second top tag reloads the detail tags (tiku_optimize).
        click(t.topFt.getChildAt(1));
        waitUntil(() -> t.twoFt.getChildCount() == 2);
        click(t.twoFt.getChildAt(0));
        t.et.setText("解析没有讲清楚");
        Thread.sleep(3000); // the submit button takes one tap per 3 s
        assertEquals("7/200", t.countTv.getText().toString());
        click(t.tvSubmit);
        waitUntil(t::isFinishing);
    }

    @Test
    public void examPointVideoAuthorisesItsMediaAndImagesOpenFullSize() throws Exception {
        start("13900001114");
        // Opened the way AnswerFragment's exam-point row opens it (media id only).
        QBVideoActivity v = open(QBVideoActivity.class, new Intent(app(), QBVideoActivity.class).putExtra("mediaId", "m112"));
        waitUntil(() -> v.videoView.getmSourceDuration() > 0);
        assertTrue(v.videoView.isPlaying());
        ShowBigImageQbActivity b = open(ShowBigImageQbActivity.class, new Intent(app(), ShowBigImageQbActivity.class).putExtra("url", server.url() + "/img/q.png"));
        click(b.bigImgBackIv);
        assertTrue(b.isFinishing());
    }
}
