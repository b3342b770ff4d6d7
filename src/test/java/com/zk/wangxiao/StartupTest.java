/*
 * Follows the app's launch. StartActivity routes to GuideActivity until the privacy notice has
 * been agreed, and to MainActivity after that, adding a toWhere extra only when someone is logged
 * in. The guide's notice and its reject button, the start button on its last page, and the main
 * screen's bottom tabs and back handling are each checked on activities built by Robolectric from
 * the intents that were started.
 */
package com.zk.wangxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: launcher routing, the first-launch guide and its notice, the main screen's tabs. */
public class StartupTest extends AppTest {

    private static Intent launch() {
        // StartActivity finishes itself once it has routed. The intent it started is then read
        // from the application's shadow.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> start.isFinishing());
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheNoticeAndAgreeingStoresTheFlag() {
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        View tips = a.findViewById(R.id.tips_rl);
        assertTrue(tips.isShown());
        assertTrue(((TextView) a.findViewById(R.id.tips_tv)).getText().toString().contains("《隐私政策》"));
        click(a.findViewById(R.id.agree_tv));
        // Agreeing hides the notice and stores not_first under started_is_first, the same flag
        // that consent() sets.
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals("not_first", SpUtil.getParam(app(), "started_is_first", ""));
    }

    @Test
    public void rejectingTheNoticeExits() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        click(a.findViewById(R.id.reject_tv));
        assertTrue(a.isFinishing());
        // Rejecting leaves the flag empty, so the next launch still shows the notice.
        assertEquals("", SpUtil.getParam(app(), "started_is_first", ""));
    }

    @Test
    public void startOnTheLastGuidePageOpensTheMainScreen() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.vp);
        // The guide has three pages, so index 2 is the last one, the page that carries the start
        // button.
        assertEquals(3, vp.getAdapter().getCount());
        vp.setCurrentItem(2);
        click(a.findViewById(R.id.guide_btn_start));
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterLaunchSendsAGuestToTheMainScreenWithADefaultProject() {
        consent();
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A guest launch carries no extras, while a logged-in launch carries toWhere 0.
        assertNull(main.getExtras());
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // With no project stored, MainActivity fetches one and stores its id under classify_id.
        waitUntil(() -> !MMKVUtils.getInstance().getString("classify_id").isEmpty());
        assertTrue(m.findViewById(R.id.bottom_view).isShown());
    }

    @Test
    public void aLoggedInUserWaitsForTheClassCheck() throws Exception {
        consent();
        loginAs("13800000001");
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getExtras().getInt("toWhere", -1));
    }

    @Test
    public void theFiveTabsSwitchPagesAndTheCentreButtonOpensStudy() {
        consent();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = m.findViewById(R.id.viewPager);
        BottomNavigationView nav = m.findViewById(R.id.bottom_view);
        // The centre tab_three is tapped as its own view and selects page 2; the others are
        // selected through the navigation view.
        click(m.findViewById(R.id.tab_three));
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.tab_my);
        assertEquals(4, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.tab_study);
        assertEquals(1, pager.getCurrentItem());
        // A first back press is absorbed and the activity stays; a second press straight after
        // finishes it.
        m.onBackPressed();
        assertTrue(!m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }
}
