/*
 * Robolectric tests drive MainActivity's home tab and the screens it opens, checking them against
 * a server fixture that the tests steer through api, markPaid and forceNext. Each test builds
 * activities with Robolectric and waits for asynchronous loads with waitUntil or idleFor. It then
 * clicks views, or calls adapter listeners read from private fields, and checks which activity
 * started and with which extras. State carries from step to step within a test: the logged-in
 * user, the project chosen with project(...), MMKV values and the points balance. The static
 * helpers rowOfType, shown, pageOf and elData find the rows, texts and fragments that the
 * assertions read.
 */
package com.zk.wangxiao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.home.adapter.HomeNewAdapter;
import com.zk.wangxiao.home.adapter.SearchAdapter;
import com.zk.wangxiao.home.bean.SearchListEntity;
import com.zk.wangxiao.home.bean.HomeListEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home tab's jobs, each from the screen the app opens. */
public class HomeJobsTest extends HomeTabTest {

    /** The home tab's frame (sub-tabs, project, search, sign-in, contract bar, red dot, service, guest prompt). */
    @Test
    public void homeTabFrame() throws Exception {
        // A guest: the new-user dialog, then the log-in bar once it is closed; sign-in asks for log-in.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // No loginAs has run yet in this test, so g is a guest, and every sign-in path below must
        // lead to LoginActivity.
        MainActivity g = c.get();
        HomeNewFragment h = home(g);
        // The home pager's page indexes follow these tabs: 0 is the feed, 1 news, 2 courses and 3
        // lives, as the other tests pass them to page(...).
        assertEquals(4, h.tabLayout.getTabCount());
        assertEquals("直播", h.tabLayout.getTabAt(3).getText().toString());
        // Before any project(...) call the header shows the default project, which search also
        // pre-fills.
        assertEquals("初级会计", h.selectTv.getText().toString());
        // The clock is advanced before the latest dialog is read, so that the new-user dialog has
        // appeared.
        idleFor(2);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.ok_view));
        started(g, "LoginActivity");
        visible(h.loginBRl);
        // The pause and resume checks that the log-in bar is still visible after a resume, not
        // only on first show.
        c.pause().resume();
        visible(h.loginBRl);
        click(h.goLoginTv);
        started(g, "LoginActivity");
        // The same sign icon opens TaskCenterActivity once a member is logged in, at the member
        // step below.
        click(h.sign_iv);
        started(g, "LoginActivity");

        // A member (who came through the new-user dialog) with a paid class waiting for the contract, and unread notices.
        assertEquals("1", MMKVUtils.getInstance().getString("newClick"));
        loginAs("13900008001");
        // An order is saved for class c1 with one item p11, and its id is kept so that the
        // contract bar's target can be compared with it.
        String order = api("coursera/order/save/order", "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"}]}")
                .getAsJsonObject("data").get("id").getAsString();
        // Marking the order paid is what makes the member's home show the contract bar qmBRl.
        server.markPaid(order);
        org.robolectric.android.controller.ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        HomeNewFragment f = home(m);
        waitUntil(() -> f.qmBRl.getVisibility() == View.VISIBLE);
        assertEquals("0", MMKVUtils.getInstance().getString("newClick"));
        // Polling stops once the user detail reports isGiftClass as true, and any exception from
        // the call counts as not yet, so waitUntil keeps retrying.
        waitUntil(() -> {
            try {
                return api("coursera/user/info/detail", null).getAsJsonObject("data").get("isGiftClass").getAsBoolean();
            } catch (Exception e) {
                return false;
            }
        });
        click(f.ctrlTv);
        assertEquals(order, started(m, "OrderDetailsActivity").getStringExtra("orderId"));
        click(f.closeQmIv);
        assertEquals(View.GONE, f.qmBRl.getVisibility());
        // The red dot on the My tab is checked as the last child of tab_my being a visible
        // LinearLayout.
        android.view.ViewGroup my = m.findViewById(R.id.tab_my);
        waitUntil(() -> my.getChildAt(my.getChildCount() - 1) instanceof android.widget.LinearLayout
                && my.getChildAt(my.getChildCount() - 1).getVisibility() == View.VISIBLE);
        click(f.sign_iv);
        started(m, "TaskCenterActivity");
        click(f.searchRl);
        started(m, "HomeSearchActivity");
        click(f.kefu_iv);
        started(m, "H5KeFuActivity");

        // Choosing another project reloads the feed for it.
        click(f.selectTv);
        // Type 0 marks the home tab's project chooser, while the search screen opens the same
        // chooser with type 3.
        Intent choose = started(m, "ChooseProjectActivity");
        assertEquals(0, choose.getIntExtra("type", -1));
        // Pausing before the project changes, and resuming after the result arrives, mimics a
        // return from ChooseProjectActivity, so the reload on resume sees project 102.
        mc.pause();
        project("102", "中级会计");
        shadowOf(m).receiveResult(choose, Activity.RESULT_OK, new Intent());
        mc.resume();
        HomeNewHomeFragment feed = page(f, 0, HomeNewHomeFragment.class);
        // The wait is keyed on the class row's first id turning to c2, because rows for the
        // earlier project already exist before the reload.
        waitUntil(() -> rowOfType(feed, 3) != null && "c2".equals(rowOfType(feed, 3).classesList.get(0).getId()));
        assertEquals("中级会计", f.selectTv.getText().toString());
        // For this project the banner's androidUrl carries the course id c2.
        assertEquals("c2", rowOfType(feed, 1).bannerList.get(0).getAndroidUrl());
        assertEquals(1, rowOfType(feed, 7).teacherListDTOS.size());
        assertEquals("李老师", rowOfType(feed, 7).teacherListDTOS.get(0).getName());
    }

    /**
     * rowOfType scans the feed adapter's data in order and returns the first row whose item type
     * equals type, or null when there is none. A null keeps waitUntil conditions false; for
     * example, rowOfType(feed, 8) stays null until the news row has arrived.
     */
    static HomeListEntity<?> rowOfType(HomeNewHomeFragment f, int type) {
        for (Object o : adapter(f.rv).getData()) {
            if (((HomeListEntity) o).getItemType() == type) {
                return (HomeListEntity<?>) o;
            }
        }
        return null;
    }

    /** The home feed page opens what each section shows. */
    @Test
    public void homeFeed() throws Exception {
        loginAs("13900008002");
        MainActivity m = main();
        HomeNewFragment h = home(m);
        HomeNewHomeFragment f = page(h, 0, HomeNewHomeFragment.class);
        // Type 8 is the last row in the expected order, so waiting for it means the whole feed is
        // in.
        waitUntil(() -> rowOfType(f, 8) != null);
        List<?> rows = adapter(f.rv).getData();
        // This is the expected top-to-bottom order of item types, and type 5 does not appear.
        int[] types = {1, 2, 3, 4, 6, 7, 8};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((HomeListEntity) rows.get(i)).getItemType());
        }
        // The listener is read from the adapter's private field, so that each section can be
        // triggered without laying out its row.
        HomeNewAdapter.OnViewClickListener l = field(adapter(f.rv), "viewClickListener");
        HomeListEntity<?> banner = rowOfType(f, 1);
        // For project 101 the first banner points at course c1.
        l.bannerClick(banner.bannerList.get(0).getAndroidUrl(), "", 0, banner.bannerList.get(0).getAndroidType());
        assertEquals("c1", started(m, "SystemCourseDetailsActivity").getStringExtra("id"));
        String[] icons = {"LatelyLiveActivity", "OpenCourseActivity", "SystemCourseActivity", "GatherActivity", "OpenElDataActivity", "PointsMallActivity"};
        for (int i = 0; i < icons.length; i++) {
            // iconClick(1) to iconClick(6) map in order onto the icons array, while icon 7
            // switches the sub-tab instead.
            l.iconClick(i + 1);
            started(m, icons[i]);
        }
        // The array is indexed by section type itself: entries 0 and 1 are unused because the loop
        // only runs from 2 to 5.
        String[] more = {"", "", "LatelyLiveActivity", "SystemCourseActivity", "OpenCourseActivity", "HomeSecActivity"};
        for (int i = 2; i <= 5; i++) {
            l.moreClick(i);
            started(m, more[i]);
        }
        l.itemClick(3, rowOfType(f, 3).classesList.get(0));
        assertEquals("c1", started(m, "SystemCourseDetailsActivity").getStringExtra("id"));
        l.itemClick(4, rowOfType(f, 4).videoList.get(0));
        assertEquals("k1", started(m, "OpenDetailsActivity").getStringExtra("id"));
        // Index 1 in the live row is the finished live, which opens playback rather than the live
        // room.
        l.itemClick(2, rowOfType(f, 2).liveList.get(1));
        started(m, "VhallPlayBackActivity");
        l.itemClick(8, rowOfType(f, 8).zxList.get(0));
        assertEquals("n1", started(m, "ZxDetailsActivity").getStringExtra("id"));
        // Icon 7 and more on the news row start no activity but move the home pager to page 1. The
        // pager is reset to 0 in between, so that moreClick(8) is shown to move it too.
        l.iconClick(7);
        assertEquals(1, h.vp2.getCurrentItem());
        h.vp2.setCurrentItem(0, false);
        l.moreClick(8);
        assertEquals(1, h.vp2.getCurrentItem());
        // btnClick for row type 6 on iv1 switches the bottom navigation to the study tab.
        l.btnClick(6, R.id.iv1, null);
        assertEquals(R.id.tab_study, ((com.google.android.material.bottomnavigation.BottomNavigationView) m.findViewById(R.id.bottom_view)).getSelectedItemId());
    }

    /** News columns, a column's pages and sub-columns, and an article with its images and reading points. */
    @Test
    public void news() throws Exception {
        loginAs("13900008003");
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        HomeNewInfoFragment f = page(home(m), 1, HomeNewInfoFragment.class);
        // rv1 is the news home list, while topRv holds two entries: index 0 shows rv1, and index 1
        // shows a column list in rv with the addTv filter.
        waitUntil(() -> size(f.rv1) == 3 && size(f.topRv) == 2);
        tap(f.topRv, 1);
        waitUntil(() -> size(f.rv) == 3 && f.addTv.getVisibility() == View.VISIBLE);
        // Forcing the next page and waiting for End shows that the column has no further pages
        // after the first three rows.
        adapter(f.rv).getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> adapter(f.rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        click(f.addTv);
        // The sub-column picker is read from the fragment's private zxSelectPop field once addTv
        // has opened it.
        com.zk.wangxiao.home.view.ZxSelectPop pop = field(f, "zxSelectPop");
        assertTrue(pop.isShowing());
        RecyclerView level1 = pop.getContentView().findViewById(R.id.rv);
        // Picking the level-one entry at index 2 reloads rv to one row before the second level
        // fills.
        tap(level1, 2);
        waitUntil(() -> size(f.rv) == 1);
        RecyclerView level2 = pop.getContentView().findViewById(R.id.rv1);
        waitUntil(() -> size(level2) == 1);
        tap(level2, 0);
        // The filter label joins the two picks: the chosen column, then the chosen sub-column.
        assertEquals("成绩查询 — 全部", f.addTv.getText().toString());
        tap(f.topRv, 0);
        waitUntil(() -> f.rv1.getVisibility() == View.VISIBLE && f.rv.getVisibility() == View.GONE);
        // The extra idle second checks that no late answer for the column hides rv1 again.
        idleFor(1);
        assertEquals(View.VISIBLE, f.rv1.getVisibility());

        tap(f.rv1, 0);
        Intent open = started(m, "ZxDetailsActivity");
        // The details screen is built from the captured intent, so it loads the article that the
        // row passed.
        ZxDetailsActivity a = Robolectric.buildActivity(ZxDetailsActivity.class, open).setup().get();
        waitUntil(() -> a.title.getText().length() > 0);
        assertEquals("发布时间：2025-01-05 10:00:00", a.timeTv.getText().toString());
        assertEquals("阅读：1250", a.countTv.getText().toString());
        // The webview's imagelistener bridge is called by reflection, as the page's script would
        // call it.
        Object js = shadowOf(a.webview).getJavascriptInterface("imagelistener");
        js.getClass().getMethod("openImage", String.class).invoke(js, "http://img/x.png");
        assertEquals("ShowBigImageActivity", nextStarted(a).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The balance taken here is the baseline: after the clock moves on, reading the article
        // must raise points above it.
        int before = points();
        idleFor(17);
        waitUntil(() -> {
            try {
                return points() > before;
            } catch (Exception e) {
                return false;
            }
        });

        // Another project, chosen while a column is open: its own columns and news, and a pull
        // reloads its feed, not the earlier project's column.
        tap(f.topRv, 1);
        waitUntil(() -> f.rv.getVisibility() == View.VISIBLE && f.addTv.getVisibility() == View.VISIBLE);
        // The project changes while column index 1 is open, and the pause and resume make the
        // fragment reload for it.
        project("102", "中级会计");
        c.pause().resume();
        // Project 102 has one news row and still two column tabs, and addTv is hidden because the
        // list is back at the news home.
        waitUntil(() -> size(f.rv1) == 1 && size(f.topRv) == 2);
        assertEquals(View.GONE, f.addTv.getVisibility());
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(f.refresh, "mListener")).onRefresh();
        idleFor(1);
        assertEquals(View.VISIBLE, f.rv1.getVisibility());
        // n3 is project 102's article, so the refreshed list is the new project's feed and not the
        // earlier column.
        assertEquals("n3", ((com.zk.wangxiao.home.bean.ZxHomeBean.DataDTO) adapter(f.rv1).getData().get(0)).getId());
        tap(f.topRv, 1);
        waitUntil(() -> size(f.rv) == 1 && f.addTv.getVisibility() == View.VISIBLE);
        assertEquals("n3", ((com.zk.wangxiao.home.bean.ZxListBean.DataDTOX.DataDTO) adapter(f.rv).getData().get(0)).getId());
    }

    /** Activity courses with their countdowns, and the course list, open the course details. */
    @Test
    public void courses() {
        // The project is set before main() so that the course page loads for 102 from its first
        // request.
        project("102", "中级会计");
        MainActivity m = main();
        HomeNewCourseFragment f = page(home(m), 2, HomeNewCourseFragment.class);
        // rvMs holds the activity courses and must be visible with one row, beside one row in the
        // plain course list.
        waitUntil(() -> size(f.rvMs) == 1 && size(f.rv) == 1 && f.rvMs.getVisibility() == View.VISIBLE);
        waitUntil(() -> f.rvMs.findViewHolderForAdapterPosition(0) != null);
        View row = f.rvMs.findViewHolderForAdapterPosition(0).itemView;
        // Two seconds let the countdown tick before its hour field and its until-end label are
        // read.
        idleFor(2);
        assertEquals("23", ((TextView) row.findViewById(R.id.hour_tv)).getText().toString());
        assertEquals("距结束", ((TextView) row.findViewById(R.id.no_start_tv)).getText().toString());
        click(row.findViewById(R.id.go_rl));
        assertEquals("c2", started(m, "SystemCourseDetailsActivity").getStringExtra("id"));
        tap(f.rv, 0);
        assertEquals("c2", started(m, "SystemCourseDetailsActivity").getStringExtra("id"));
        // Outside the activity's time window the row only says so.
        com.zk.wangxiao.home.adapter.HomeNewCourseSceAdapter.DownItemClickListener go = field(adapter(f.rvMs), "downItemClickListener");
        com.zk.wangxiao.course.bean.SystemListBean.DataDTO.DataDTO1 c2 = (com.zk.wangxiao.course.bean.SystemListBean.DataDTO.DataDTO1) adapter(f.rvMs).getData().get(0);
        // With the last argument false, non-zero times give the not-yet-started toast and zero
        // times give the ended toast; with true, the details open.
        go.downItemClick(5000, 90000, c2, false);
        assertEquals("活动暂未开始", toast());
        go.downItemClick(0, 0, c2, false);
        assertEquals("活动已结束", toast());
        go.downItemClick(5000, 90000, c2, true);
        started(m, "SystemCourseDetailsActivity");
    }

    /** The lives by state, subscription, and the recent-lives screen. */
    @Test
    public void lives() throws Exception {
        MainActivity m = main();
        HomeNewLiveFragment f = page(home(m), 3, HomeNewLiveFragment.class);
        waitUntil(() -> size(f.rv) == 2);
        // As a guest, tapping a live asks for log-in, and the same tap after loginAs opens the
        // live room.
        tap(f.rv, 0);
        started(m, "LoginActivity");
        loginAs("13900008005");
        tap(f.rv, 0);
        started(m, "VhallLiveActivity");
        // The subscribe button needs WeChat, which the Robolectric environment has not installed,
        // so only the toast appears.
        tapChild(f.rv, 0, R.id.go_live_cv);
        assertEquals("请先安装微信", toast());
        tap(f.rv, 1);
        started(m, "VhallPlayBackActivity");
        // webinarState is set on the second row: "3" gives the replay-being-generated toast and
        // "0" gives the ended toast.
        LiveBean lv2 = (LiveBean) adapter(f.rv).getData().get(1);
        set(lv2, "webinarState", "3");
        tap(f.rv, 1);
        assertEquals("直播已结束，回放生成中", toast());
        set(lv2, "webinarState", "0");
        tap(f.rv, 1);
        assertEquals("直播已结束", toast());
        // sendBroadcastSync delivers at once, so the subscription flag on row lv1 can be checked
        // on the very next line.
        LocalBroadcastManager.getInstance(m).sendBroadcastSync(new Intent("live_ding_yue").putExtra("re_live_id", "lv1"));
        assertTrue(((LiveBean) adapter(f.rv).getData().get(0)).isWxNotifySign());
        adapter(f.rv).getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> adapter(f.rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // The task centre's and icons' entry: the same list as its own screen.
        IconJumpUtils.getInstance().homeIconJump(m, 30);
        LatelyLiveActivity a = Robolectric.buildActivity(LatelyLiveActivity.class, started(m, "LatelyLiveActivity")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitUntil(() -> size(rv) == 2);
        tapChild(rv, 0, R.id.go_live_cv);
        assertEquals("请先安装微信", toast());
        tap(rv, 1);
        started(a, "VhallPlayBackActivity");
        LocalBroadcastManager.getInstance(a).sendBroadcastSync(new Intent("live_ding_yue").putExtra("re_live_id", "lv1"));
        assertTrue(((LiveBean) adapter(rv).getData().get(0)).isWxNotifySign());
    }

    /** Hot words, search all with highlights, per-type pages, no result, opening results, project and materials. */
    @Test
    public void search() throws Exception {
        loginAs("13900008006");
        // The points exchange below is checked as 50 spent from a balance of 100.
        api("coursera/integral/integral/new", "{}");
        org.robolectric.android.controller.ActivityController<HomeSearchActivity> c = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        HomeSearchActivity a = c.get();
        // The all-results fragment is read from the activity's private field.
        HomeNormalSearchFragment n = field(a, "normalSearchFragment");
        waitUntil(() -> n.getView() != null && size(n.rv) == 2);
        // The search box starts with the current project's name.
        assertEquals("初级会计", a.searchEt.getText().toString());
        a.searchEt.setText("会计");
        click(a.searchTv);
        // Search-all shows four sections and hides the per-type tab bar.
        waitUntil(() -> size(n.rv) == 4);
        assertEquals(View.GONE, a.tabLayout.getVisibility());
        waitUntil(() -> highlighted(n.rv, "会计"));
        SearchAdapter.OnViewClickListener l = field(adapter(n.rv), "viewClickListener");
        SearchListEntity<?> zx = (SearchListEntity<?>) adapter(n.rv).getData().get(0);
        // Item type 3 is a news row and type 6 a class row, each opening its own details screen.
        l.itemClick(3, zx.zxList.get(0));
        assertEquals("n1", started(a, "ZxDetailsActivity").getStringExtra("id"));
        SearchListEntity<?> cls = (SearchListEntity<?>) adapter(n.rv).getData().get(3);
        l.itemClick(6, cls.classList.get(0));
        started(a, "SystemCourseDetailsActivity");
        // More on type 6 shows the page whose type argument is 3, and more on type 3 shows the
        // page with argument 1.
        l.moreClick(6);
        waitUntil(() -> pageOf(a, 3) != null && size(pageOf(a, 3).rv) == 1);
        l.moreClick(3);
        waitUntil(() -> pageOf(a, 1) != null && size(pageOf(a, 1).rv) == 2);
        tap(pageOf(a, 1).rv, 0);
        started(a, "ZxDetailsActivity");

        // No result: the advert and three recommended trial lessons.
        a.searchEt.setText("没有这个词");
        click(a.searchTv);
        // With no result there are two rows, and the second row's noCourseList has two entries.
        waitUntil(() -> size(n.rv) == 2 && ((SearchListEntity<?>) adapter(n.rv).getData().get(1)).noCourseList.size() == 2);
        waitUntil(() -> n.rv.findViewById(R.id.ad_iv) != null);
        click(n.rv.findViewById(R.id.ad_iv));
        started(a, "H5UniversalActivity");
        l.itemClick(8, ((SearchListEntity<?>) adapter(n.rv).getData().get(1)).noCourseList.get(0));
        started(a, "OpenDetailsActivity");

        // Materials: exchange one for points, then download it.
        a.searchEt.setText("真题");
        click(a.searchTv);
        waitUntil(() -> size(n.rv) == 1);
        // More on type 5 moves the pager to item 4, the materials page.
        l.moreClick(5);
        waitUntil(() -> a.vp2.getCurrentItem() == 4 && elData(a) != null && size(elData(a).rv) == 1);
        HomeSearchElDataFragment e = elData(a);
        tapChild(e.rv, 0, R.id.duihuan_tv);
        // Confirming the exchange dialog spends the points and turns the material's
        // scoreTradeState to "1".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(() -> "1".equals(((com.zk.wangxiao.study.bean.ElDataEntity) adapter(e.rv).getData().get(0)).getScoreTradeState()));
        assertEquals(50, 100 - points());
        com.zk.wangxiao.study.adapter.ElDataNewAdapter.DownBtnCtrlClickListener down = field(adapter(e.rv), "downBtnCtrlClickListener");
        down.downClick(0, (com.zk.wangxiao.study.bean.ElDataEntity) adapter(e.rv).getData().get(0));
        // The download starts a service whose action is "0x01" and whose extra id is d2.
        waitUntil(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals("0x01", service.getAction());
        assertEquals("d2", service.getStringExtra("id"));

        // Changing the project: its own hot and recommended words.
        click(a.selectTv);
        // The search screen opens the project chooser with type 3.
        assertEquals(3, started(a, "ChooseProjectActivity").getIntExtra("type", -1));
        project("102", "中级会计");
        c.pause().resume();
        waitUntil(() -> shown(n.rv).contains("中级会计") && shown(n.rv).contains("冲刺班"));
        // A hot word of project 101 must no longer be shown after the change.
        assertFalse(shown(n.rv).contains("经济法"));
    }

    @Test
    public void searchAfterTheScreenIsRecreatedFillsTheShownPage() {
        // The screen first loads normally, with two rows in the all-results list, before it is
        // recreated.
        org.robolectric.android.controller.ActivityController<HomeSearchActivity> c = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        waitUntil(() -> size(((HomeNormalSearchFragment) field(c.get(), "normalSearchFragment")).rv) == 2);
        c.recreate();
        HomeSearchActivity a = c.get();
        // After recreate, the restored fragment is found by the tag "f0" that FragmentStateAdapter
        // gives item id 0, and the search must fill that shown instance.
        HomeNormalSearchFragment n = (HomeNormalSearchFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> n.getView() != null && size(n.rv) == 2);
        a.searchEt.setText("会计");
        click(a.searchTv);
        waitUntil(() -> size(n.rv) == 4);
    }

    /**
     * shown collects, in order, the text of each TextView that texts(v) yields, so callers can
     * check with contains.
     */
    static List<String> shown(View v) {
        List<String> out = new java.util.ArrayList<>();
        for (TextView t : texts(v)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * pageOf returns the search page whose "type" argument matches and whose view exists, or null,
     * so waitUntil keeps polling until the page is created.
     */
    static HomeSearchFragment pageOf(HomeSearchActivity a, int type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeSearchFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return (HomeSearchFragment) f;
            }
        }
        return null;
    }

    /**
     * Like pageOf, this returns null until the fragment's view exists, which keeps callers' waits
     * open.
     */
    static HomeSearchElDataFragment elData(HomeSearchActivity a) {
        HomeSearchElDataFragment f = child(a.getSupportFragmentManager(), HomeSearchElDataFragment.class);
        return f != null && f.getView() != null ? f : null;
    }

    /** Trial lessons (with subject and teacher filters), courses with the subject drawer, and activity courses. */
    @Test
    public void courseLists() {
        MainActivity m = main();
        HomeNewHomeFragment feed = page(home(m), 0, HomeNewHomeFragment.class);
        waitUntil(() -> rowOfType(feed, 4) != null);
        HomeNewAdapter.OnViewClickListener l = field(adapter(feed.rv), "viewClickListener");
        l.moreClick(4);
        OpenCourseActivity open = Robolectric.buildActivity(OpenCourseActivity.class, started(m, "OpenCourseActivity")).setup().get();
        SelectedCourseFragment list = child(open.getSupportFragmentManager(), SelectedCourseFragment.class);
        // drRv is the subject drawer with three entries, and the trial list starts with two
        // lessons.
        waitUntil(() -> size(list.rv) == 2 && size(open.drRv) == 3);
        click(open.ttRightTv);
        // Shown, the list asks for its next page; filter once that answer is in, or it lands on the filtered first page.
        waitUntil(() -> adapter(list.rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        tap(open.drRv, 2);
        waitUntil(() -> size(list.rv) == 1);
        tap(list.rv, 0);
        assertEquals("k2", started(open, "OpenDetailsActivity").getStringExtra("id"));

        // Opening the list with 1 and a teacher's name filters by that teacher and makes the
        // drawer button INVISIBLE.
        OpenCourseActivity.actionStart(m, 1, "王老师");
        OpenCourseActivity byTeacher = Robolectric.buildActivity(OpenCourseActivity.class, started(m, "OpenCourseActivity")).setup().get();
        SelectedCourseFragment list2 = child(byTeacher.getSupportFragmentManager(), SelectedCourseFragment.class);
        waitUntil(() -> size(list2.rv) == 2);
        assertEquals(View.INVISIBLE, byTeacher.ttRightTv.getVisibility());

        l.moreClick(3);
        SystemCourseActivity sys = Robolectric.buildActivity(SystemCourseActivity.class, started(m, "SystemCourseActivity")).setup().get();
        waitUntil(() -> size(sys.rv) == 1 && size(sys.drRv) == 3);
        click(sys.ttRightTv);
        waitUntil(() -> adapter(sys.rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // A next page the server refuses is marked failed, not left loading.
        server.forceNext("500");
        adapter(sys.rv).getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> adapter(sys.rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // The drawer filter still works after a failed page and narrows the list to course c1.
        tap(sys.drRv, 1);
        waitUntil(() -> size(sys.rv) == 1);
        tap(sys.rv, 0);
        assertEquals("c1", started(sys, "SystemCourseDetailsActivity").getStringExtra("id"));

        // Project 102 is chosen before more on type 5, so the activity-course screen lists course
        // c2.
        project("102", "中级会计");
        l.moreClick(5);
        HomeSecActivity sec = Robolectric.buildActivity(HomeSecActivity.class, started(m, "HomeSecActivity")).setup().get();
        waitUntil(() -> size(sec.rv) == 1 && sec.rv.findViewHolderForAdapterPosition(0) != null);
        click(sec.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_rl));
        assertEquals("c2", started(sec, "SystemCourseDetailsActivity").getStringExtra("id"));
    }

    /** A book's details and the book lists. */
    @Test
    public void books() {
        // The book fragment is hosted in a plain AppCompatActivity, and commitNow attaches it
        // before its views are read.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewBookFragment()).commitNow();
        HomeNewBookFragment f = child(host.getSupportFragmentManager(), HomeNewBookFragment.class);
        assertEquals("教辅", f.tabLayout.getTabAt(2).getText().toString());
        // The inner list fragment is created later by the tab fragment, so it is waited for before
        // use.
        waitUntil(() -> child(f.getChildFragmentManager(), HomeBookInnerFragment.class) != null);
        HomeBookInnerFragment all = child(f.getChildFragmentManager(), HomeBookInnerFragment.class);
        waitUntil(() -> size(all.rv) == 1);
        click(all.gwcCv);
        started(host, "ShoppingCartActivity");
        tap(all.rv, 0);
        Intent open = started(host, "GoodsBookDetailsActivity");

        GoodsBookDetailsActivity a = Robolectric.buildActivity(GoodsBookDetailsActivity.class, open).setup().get();
        waitUntil(() -> a.nameTv.getText().length() > 0);
        assertEquals("初级会计实务（纸质教材）", a.nameTv.getText().toString());
        assertEquals("已售 35", a.exchangeNumTv.getText().toString());
        assertEquals("￥800", a.pointsTv.getText().toString());
        // The banner counter reads first of two images.
        assertEquals("1/2", a.bannerCountTv.getText().toString());
        click(a.kefuLl);
        started(a, "H5KeFuActivity");
        click(a.gwcLl);
        started(a, "ShoppingCartActivity");
    }
}
