/*
 * Tests of choosing an exam project and of the new-user gift screen. A log-in is made first, then
 * ChooseProjectActivity is built with a "type" extra that decides where a chosen tag leads: type 1
 * returns to MainActivity, type 2 opens GetNewGiftActivity and type 3 only finishes. The gift
 * tests claim points and gift courses through the screens and its popup. Results are read from
 * MMKV, toasts, started intents and the classesExist answer from the backend.
 */
package com.zk.wangxiao.home;

import static com.zk.wangxiao.home.LoginActivityTest.started;
import static com.zk.wangxiao.home.LoginActivityTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectAndGiftTest extends AppTest {

    @Before
    public void freshStores() {
        // Reuses the store reset of LoginActivityTest, but not its single-thread io setting.
        new LoginActivityTest().freshStores();
    }

    private static ChooseProjectActivity choose(Intent i) {
        return Robolectric.buildActivity(ChooseProjectActivity.class, i).setup().get();
    }

    /** The first tag of the first project group. */
    private static View firstTag(RecyclerView rv) {
        // Waits for the first group row to be bound, then takes the first tag from that row's
        // one_ft flow layout.
        waitUntil(() -> rv.getChildCount() > 0);
        ViewGroup flow = rv.getChildAt(0).findViewById(R.id.one_ft);
        return flow.getChildAt(0);
    }

    @Test
    public void chooseProjectSavesItReturnsByTypeAndEditRemovesIt() throws Exception {
        loginAs("13900000601");
        ChooseProjectActivity c = choose(new Intent(app(), ChooseProjectActivity.class).putExtra("type", 1));
        // With type 1 the close icon is hidden, and tapping a tag saves it as classify_id and
        // returns to MainActivity.
        assertEquals(View.GONE, c.closeIv.getVisibility());
        click(firstTag(c.optionRv));
        assertEquals("101", MMKVUtils.getInstance().getString("classify_id"));
        assertTrue(c.isFinishing());
        assertTrue(started(c, MainActivity.class) != null);

        // Opened again from home (type 0): the saved choice shows in the grid; edit mode deletes it.
        ChooseProjectActivity e = choose(new Intent(app(), ChooseProjectActivity.class));
        // Without a type extra the screen shows the saved choice, so the count reads one until
        // edit mode removes it.
        waitUntil(() -> "已选考试（1）".contentEquals(e.selectedNumTv.getText()));
        click(e.editTv);
        assertEquals("完成", e.editTv.getText().toString());
        waitUntil(() -> e.selectedRv.getChildCount() > 0);
        click(e.selectedRv.getChildAt(0).findViewById(R.id.clear_v));
        waitUntil(() -> "已选考试（0）".contentEquals(e.selectedNumTv.getText()));

        // Type 3 (from search) only finishes.
        while (nextStarted(e) != null) ;
        ChooseProjectActivity s = choose(new Intent(app(), ChooseProjectActivity.class).putExtra("type", 3));
        click(firstTag(s.optionRv));
        assertTrue(s.isFinishing());
        assertNull(started(s, MainActivity.class));
    }

    @Test
    public void newUserClaimsPointsAndGiftCoursesThenGoesToStudy() throws Exception {
        loginAs("13900000701");
        // The gift time is set to the present, so the 24-hour claim window is still open.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ChooseProjectActivity c = choose(new Intent(app(), ChooseProjectActivity.class).putExtra("type", 2)
                .putExtra("jumpBean", new JumpNewGiftBean(now, false, false)));
        click(firstTag(c.optionRv));
        Intent gift = started(c, GetNewGiftActivity.class);
        assertEquals(2, gift.getIntExtra("type", 0));

        GetNewGiftActivity g = Robolectric.buildActivity(GetNewGiftActivity.class, gift).setup().get();
        click(g.getPointsIv);
        waitToast("领取成功！");

        // Taps again on each check until the popup is showing, because a single tap may come
        // before the popup can open.
        waitUntil(() -> {
            click(g.getCourseIv);
            PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView rv = pop.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 0);
        click(rv.getChildAt(0).findViewById(R.id.cb));
        ViewGroup tags = rv.getChildAt(0).findViewById(R.id.one_ft);
        // Ticking the course's checkbox fills its flow layout with two tags; the second one is
        // chosen.
        waitUntil(() -> tags.getChildCount() == 2);
        click(tags.getChildAt(1));
        // Clearing toasts lets the wait after the bottom button react only to the toast that the
        // claim produces.
        ShadowToast.reset();
        // classesExist gives state 0 before the claim and 1 after it, which shows the courses were
        // saved on the server.
        assertEquals("0", HomeTabTest.api("coursera/study/classesExist", "{}").getAsJsonObject("data").get("state").getAsString());
        click(pop.findViewById(R.id.bottom_tv));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1", HomeTabTest.api("coursera/study/classesExist", "{}").getAsJsonObject("data").get("state").getAsString());

        click(g.getCourseIv);
        // Once the courses are claimed, the course button leads to MainActivity with toWhere 2,
        // and goTkTv leads there with toWhere 1.
        assertEquals(2, started(g, MainActivity.class).getIntExtra("toWhere", 0));
        click(g.goTkTv);
        assertEquals(1, started(g, MainActivity.class).getIntExtra("toWhere", 0));
    }

    @Test
    public void pointsCannotBeClaimedAfter24Hours() throws Exception {
        loginAs("13900000702");
        Intent i = new Intent(app(), GetNewGiftActivity.class).putExtra("type", 3)
                .putExtra("jumpBean", new JumpNewGiftBean("2024-01-01 08:00:00", false, false));
        GetNewGiftActivity g = Robolectric.buildActivity(GetNewGiftActivity.class, i).setup().get();
        ShadowToast.reset();
        click(g.getPointsIv);
        // Gives any background request real time to answer, then idles the looper so that a posted
        // toast would show before the null check.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
