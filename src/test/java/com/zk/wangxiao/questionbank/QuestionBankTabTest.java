/*
 * Adds QuestionBankFragment to a bare FragmentActivity and checks the figures, the countdown, the
 * subject filter and where each section entry leads. Each tap's started intent is taken with
 * nextStarted and checked for its class and its type extra.
 */
package com.zk.wangxiao.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;


import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The question-bank tab of MainActivity. */
public class QuestionBankTabTest extends QbTest {

    @Test
    public void tabShowsFiguresCountdownFilterAndOpensSections() throws Exception {
        start("13900001101");
        // Stored before the tab is added; the countdown row is then expected visible with two day
        // items.
        MMKVUtils.getInstance().put("examRemainDays", "35");
        // The tab as MainActivity's pager shows it (MainActivity itself also builds the home page).
        androidx.fragment.app.FragmentActivity m = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once so frag() finds it; its figures still arrive
        // later.
        m.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuestionBankFragment()).commitNow();
        waitUntil(() -> "往年真题0/1".contentEquals(frag(m, QuestionBankFragment.class).tvRl3.getText()));
        QuestionBankFragment f = frag(m, QuestionBankFragment.class);
        assertEquals("初级会计", f.selectTv.getText().toString());
        assertEquals(View.VISIBLE, f.cdLl.getVisibility());
        waitUntil(() -> f.dayRv.getAdapter() != null && f.dayRv.getAdapter().getItemCount() == 2);

        // The subject filter lists 全部 + two subjects; choosing one stores it and reloads the figures.
        click(f.getView().findViewById(R.id.one_rl));
        android.widget.PopupWindow pop = field(f, "qbHomeCheckPop");
        waitUntil(pop::isShowing);
        androidx.recyclerview.widget.RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        // Row 0 is 全部, so row 2 is the second subject.
        click(row(rv, 2));
        assertEquals("经济法基础", f.oneTv.getText().toString());
        // The chosen subject id is kept globally, the same value start() resets to "".
        assertEquals("1012", GlobalDataManager.getInstance().getQbHomeSubjectId());
        waitUntil(() -> "往年真题0/0".contentEquals(f.tvRl3.getText()));

        // Section entries open their screens with their type.
        int[][] entries = {{R.id.rl_one, 4}, {R.id.rl_three, 6}, {R.id.rl_twe, 16}, {R.id.rl_eight, 11}, {R.id.rl_ten, 13}, {R.id.tv_2_1, 1}};
        // Each pair is a view id and the type extra GatherNewActivity is expected to get.
        for (int[] e : entries) {
            click(f.getView().findViewById(e[0]));
            Intent i = nextStarted(m);
            assertEquals(GatherNewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(e[1], i.getIntExtra("type", 0));
        }
        click(f.rlTwo);
        assertEquals(StudyDayActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        click(f.getView().findViewById(R.id.go_count_rl));   // the only way to the weekly statistics
        assertEquals(CountQBWeekActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        // This entry stores examType "8" before starting its screen, whose class is not checked.
        click(f.getView().findViewById(R.id.rl_nine));
        assertEquals("8", MMKVUtils.getInstance().getString("examType"));
        assertNotNull(nextStarted(m));
    }

}
