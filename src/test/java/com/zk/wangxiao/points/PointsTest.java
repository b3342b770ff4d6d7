/*
 * Exercises the points mall, goods exchange, shipping payment, ledger, task centre, invitations
 * and rules against the test server. Before each test a fresh account is logged in with a new
 * phone number and given the 100-point gift, and most balance checks build on that: for example,
 * 100 minus a 60-point subject leaves "40". The tests build screens with Robolectric, click
 * through them, and read balances and orders back through user() and api(). goods(), payment() and
 * exchangeFirstSubject() chain the common steps from a goods page to an exchange. throttled()
 * spaces out clicks so that the screens' click guard does not drop them.
 */
package com.zk.wangxiao.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.PaymentActivity;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.home.LatelyLiveActivity;
import com.zk.wangxiao.home.SystemCourseActivity;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.PersonalInfoActivity;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.points.bean.PointsTopCalenderBean;
import com.zk.wangxiao.points.view.PointsSpecPop;
import com.zk.wangxiao.questionbank.GatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The points mall, exchanges, ledger, task centre, invitations and rules, against the stand-in backend. */
public class PointsTest extends AppTest {
    /**
     * Shared by all tests in the run, with each new account taking the next number. If nanoTime
     * mod 100000 is 12345, the base is 13714123450 and the first account is 13714123451.
     */
    private static long phones = 13714000000L + Math.floorMod(System.nanoTime(), 100000L) * 10;

    @Before
    public void newUser() throws Exception {
        consent();
        // Any earlier login is removed before logging in the new account.
        DBManager.delLogin(app());
        loginAs(String.valueOf(++phones));
        api("coursera/integral/integral/new", "{}");   // the new-user gift: 100 points
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void mallShowsBalanceAndGoodsByCategoryAndOpensAnItem() throws Exception {
        PointsMallActivity a = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        // The balance shows the gift's 100, and the three category tabs are loaded.
        waitUntil(() -> "100".equals(a.allPointsTv.getText().toString()) && a.tabLayout.getTabCount() == 3);
        assertEquals("实物商品", a.tabLayout.getTabAt(2).getText());
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its position, which is how
        // page() and rv() find them.
        waitUntil(() -> rows(rv(a, "f0")) == 3);
        // Jumping without smooth scroll creates page 2 right away.
        a.vp2.setCurrentItem(2, false);
        waitUntil(() -> page(a, "f2") != null && rows(rv(a, "f2")) == 1);
        // The single physical item, G002; its intent carries the user's balance "100" as score.
        clickRow(rv(a, "f2"), 0);
        Intent i = nextStarted(a);
        assertEquals(PointsGoodsDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("G002", i.getStringExtra("id"));
        assertEquals("100", i.getStringExtra("score"));
        // The two header links lead to the task centre and the exchange record.
        click(a.getPointsTv);
        assertEquals(TaskCenterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a.hasExchangeTv);
        assertEquals(ExchangeRecordActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void virtualGoodExchangedThroughSpecPopAndRefusedWithBackendMessage() throws Exception {
        PointsGoodsDetailsActivity a = goods("G003");
        // Exchanging one 60-point subject of G003 opens the exchange result and takes the balance
        // from 100 to 40.
        Intent done = exchangeFirstSubject(a);
        assertEquals(ExchangeDetailsActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("【初级会计实务】", done.getStringExtra("subjects"));
        assertEquals("40", user().get("scoreResidue").getAsString());
        // The screen still holds the old balance, so the backend is the one to refuse.
        exchangeFirstSubject(a);
        // Because 40 is below 60, the server's refusal text shows as a toast and the balance is
        // unchanged.
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("40", user().get("scoreResidue").getAsString());
    }

    @Test
    public void exchangeButtonsFollowTheBalance() throws Exception {
        PointsGoodsDetailsActivity dear = goods("G001");   // 300 points against 100
        // G001 costs more than the balance, so the exchange button is hidden and twoTv offers the
        // task centre to earn points.
        assertEquals(View.GONE, dear.oneTv.getVisibility());
        assertEquals("积分不足，当前积分 100", dear.hasPointsNumTv.getText().toString());
        click(dear.twoTv);
        assertEquals(TaskCenterActivity.class.getName(), nextStarted(dear).getComponent().getClassName());

        PointsGoodsDetailsActivity a = goods("G003");
        click(a.oneTv);
        // The spec pop is read from the activity's specPop field by reflection.
        View pop = ((PointsSpecPop) ReflectionHelpers.getField(a, "specPop")).getContentView();
        ViewGroup flow = pop.findViewById(R.id.one_ft);
        TextView bottom = pop.findViewById(R.id.bottom_tv);
        click(flow.getChildAt(0));
        click(flow.getChildAt(1));
        // Two subjects selected together cost 120, which is over the 100 balance, so the button is
        // disabled with the shortage label.
        assertEquals("120", ((TextView) pop.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("积分不足", bottom.getText().toString());
        assertTrue(!bottom.isEnabled());
        // Clicking a selected subject deselects it, leaving one subject at 60, which is
        // affordable.
        click(flow.getChildAt(0));
        assertEquals("立即兑换", bottom.getText().toString());
        // Deselecting the second as well leaves none, so confirming asks for a subject.
        click(flow.getChildAt(1));
        click(bottom);
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void virtualGoodWithoutSpecsIsRefusedByTheBackend() throws Exception {
        JsonObject g = null;
        // The loop keeps the last G003 entry of the server's seed goods.
        for (JsonElement e : seed().getAsJsonArray("goods")) {
            g = "G003".equals(e.getAsJsonObject().get("coding").getAsString()) ? e.getAsJsonObject() : g;
        }
        // The seed is edited in place and given an empty skuInfo; the finally block puts the specs
        // back so that later tests see them again.
        JsonElement specs = g.remove("skuInfo");
        g.add("skuInfo", new JsonArray());
        try {
            PointsGoodsDetailsActivity a = goods("G003");
            click(a.oneTv);
            // With no specs, the exchange button goes straight to the confirm dialog.
            throttled(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
            waitUntil(() -> "请选择科目".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            g.add("skuInfo", specs);
        }
    }

    @Test
    public void physicalGoodFreeShippingExchangesAndPaidShippingGoesToUnpaidPayment() throws Exception {
        // An address for which the order screen charges a 10.00元 shipping fee.
        api("coursera/address/save", "{\"name\":\"张三\",\"phone\":\"13700000000\",\"province\":\"西藏自治区\",\"city\":\"拉萨市\","
                + "\"town\":\"城关区\",\"addressDetail\":\"北京路1号\"}");
        PointsPaymentActivity p = payment();
        waitUntil(() -> p.payYfTips.getText().toString().contains("10.00元"));
        throttled(p.submitTv);
        // A paid shipping fee sends the user to PaymentActivity with type 1 instead of exchanging
        // at once.
        Intent pay = waitStarted(p);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("type", 0));
        String orderId = ((PayNeedBean) pay.getParcelableExtra("data")).getOrderId();
        // The order exists with state "0" and the balance is still 100, so no points are taken
        // before payment.
        assertEquals("0", api("coursera/good/order", "{\"id\":\"\",\"orderId\":\"" + orderId + "\"}").get("state").getAsString());
        assertEquals("100", user().get("scoreResidue").getAsString());
        // Test only: the payment completes as WeChat Pay would report it.
        server.markPaid(orderId);
        PaymentActivity pa = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The success broadcast is delivered synchronously, so the result screen has already been
        // started when nextStarted() is checked.
        LocalBroadcastManager.getInstance(pa).sendBroadcastSync(new Intent("pay_success"));
        Intent result = nextStarted(pa);
        assertEquals(PointsPaymentResultActivity.class.getName(), result.getComponent().getClassName());
        PointsPaymentResultActivity r = Robolectric.buildActivity(PointsPaymentResultActivity.class, result).setup().get();
        click(r.findViewById(R.id.tv1));
        PointsOrderDetailsActivity o = Robolectric.buildActivity(PointsOrderDetailsActivity.class, nextStarted(r)).setup().get();
        waitUntil(() -> o.yfTv.getText().toString().startsWith("10.00"));
        assertEquals(View.VISIBLE, o.orderGoods2Rl.getVisibility());
        assertTrue(o.ddTv.getText().toString().startsWith("ex"));   // the exchange's order number
        assertEquals("", o.kdTv.getText().toString());   // not shipped yet: no tracking number
        // Once paid, the points are taken: 100 − 20 shows that G002 costs 80.
        assertEquals("20", user().get("scoreResidue").getAsString());

        // Another user: no address yet, then one picked in MyAddressActivity with free shipping.
        DBManager.delLogin(app());
        loginAs(String.valueOf(++phones));
        api("coursera/integral/integral/new", "{}");
        api("coursera/address/save", "{\"name\":\"李四\",\"phone\":\"13700000001\",\"province\":\"北京市\",\"city\":\"北京市\","
                + "\"town\":\"海淀区\",\"addressDetail\":\"学院路2号\",\"isDefault\":\"1\"}");
        // This user saved a default address, yet submitting still asks for one to be picked.
        PointsPaymentActivity q = payment();
        throttled(q.submitTv);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(q.addressRl);
        // The picker is MyAddressActivity started with type 1.
        Intent pick = nextStarted(q);
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        // The server's address list is wrapped in a code/data envelope so Gson can build an
        // AddressBean, and its first entry is returned as if picked.
        AddressBean.DataDTO addr = new Gson().fromJson("{\"code\":\"200\",\"data\":" + post("coursera/address/list", "{}").get("data") + "}",
                AddressBean.class).getData().get(0);
        shadowOf(q).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", addr));
        // This address ships free.
        assertEquals("+包邮（运费）", q.payYfTips.getText().toString());
        throttled(q.submitTv);
        // Free shipping skips payment and goes straight to the exchange result, taking 80 of the
        // 100 points.
        assertEquals(ExchangeDetailsActivity.class.getName(), waitStarted(q).getComponent().getClassName());
        assertEquals("20", user().get("scoreResidue").getAsString());
    }

    @Test
    public void exchangeResultAndPointsOrderDetails() throws Exception {
        // The intent returned by the exchange is fed directly into the result screen.
        ExchangeDetailsActivity e = Robolectric.buildActivity(ExchangeDetailsActivity.class, exchangeFirstSubject(goods("G003"))).setup().get();
        waitUntil(() -> "60".equals(e.jeTv.getText().toString()));
        assertEquals("初级会计单科精讲（积分兑换）【初级会计实务】", e.goodsTitleTv.getText().toString());
        // For a virtual good the second goods block stays hidden, while a physical good shows it.
        assertEquals(View.GONE, e.orderGoods2Rl.getVisibility());
        click(e.findViewById(R.id.one_tv));
        Intent i = nextStarted(e);
        // Exchange order numbers start with "ex", and the same id is passed on to the order
        // details.
        assertTrue(i.getStringExtra("id").startsWith("ex"));
        assertEquals(i.getStringExtra("id"), e.ddTv.getText().toString());
        PointsOrderDetailsActivity o = Robolectric.buildActivity(PointsOrderDetailsActivity.class, i).setup().get();
        waitUntil(() -> "初级会计单科精讲（积分兑换）".equals(o.goodsTitleTv.getText().toString()));
        assertEquals(i.getStringExtra("id"), o.ddTv.getText().toString());
        // The goods arrow reopens G003's details.
        click(o.goodsMoreIv);
        Intent more = nextStarted(o);
        assertEquals("G003", more.getStringExtra("id"));
        click(o.oneTv);
        assertEquals(PointsMallActivity.class.getName(), nextStarted(o).getComponent().getClassName());
    }

    @Test
    public void exchangeRecordListsMyExchanges() throws Exception {
        // Makes one 60-point exchange of subject gs31 through the API, without going through the
        // screens.
        exchangeByApi();
        ExchangeRecordActivity a = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        waitUntil(() -> rows(a.rv) == 1);
        clickRow(a.rv, 0);
        assertEquals(PointsOrderDetailsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The title's right button starts a screen with type 1.
        click(a.ttRightTv);
        assertEquals(1, nextStarted(a).getIntExtra("type", 0));
    }

    @Test
    public void ledgerTabsAndExpandableRows() throws Exception {
        exchangeByApi();
        PointsDetailsActivity a = Robolectric.buildActivity(PointsDetailsActivity.class, new Intent().putExtra("type", 0)).setup().get();
        // After the exchange the balance is 40, and page 0 lists two rows: the spend and the +100
        // gift.
        waitUntil(() -> "40".equals(a.pointsTv.getText().toString()) && page(a, "f0") != null && rows(rv(a, "f0")) == 2);
        RecyclerView rv = rv(a, "f0");
        rv.scrollToPosition(1);   // below the fold under the title bar's back arrow
        // A holder exists only once its row has been laid out.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        View gift = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("+100", ((TextView) gift.findViewById(R.id.count_tv)).getText().toString());
        // Expanding the row reveals its expiry line.
        click(gift.findViewById(R.id.more_ll));
        assertTrue(((TextView) gift.findViewById(R.id.time2_tv)).getText().toString().startsWith("到期时间："));
        rv.scrollToPosition(0);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View spent = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("积分兑换 初级会计单科精讲（积分兑换）", ((TextView) spent.findViewById(R.id.title_tv)).getText().toString());
        // The spend row links to its order details.
        click(spent);
        assertEquals(PointsOrderDetailsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.vp2.setCurrentItem(1, false);
        waitUntil(() -> page(a, "f1") != null && rows(rv(a, "f1")) == 1);
    }

    @Test
    public void taskCentreSignInReminderCalendarAndTasks() throws Exception {
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<TaskCenterActivity> c = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        TaskCenterActivity a = c.get();
        // Not signed in today, with the gift's 100 points.
        waitUntil(() -> "签到".equals(a.btnTv11.getText().toString()) && "100".equals(a.pointsTv.getText().toString()));
        // The switch is marked pressed before the click, as a touch would leave it.
        a.oneSw.setPressed(true);
        click(a.oneSw);
        assertTrue(a.oneSw.isChecked());
        // Turning the reminder on is saved on the server as remindtype "1".
        waitUntil(() -> "1".equals(remindType()));
        // With the reminder on and today unsigned, the sign dialog opens by itself on resume.
        c.pause().resume();
        waitUntil(() -> "已设提醒".equals(a.remindTv.getText().toString()));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.points_num_tv) != null);
        // The expected reward comes from the app's own per-weekday table, so the check holds on
        // any day.
        String reward = CommonUtils.getInstance().getPointsNumByWeek(DateUtils.getWeekStr(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(() -> "已签到".equals(a.btnTv11.getText().toString()));
        // For example, a reward of 5 must show "105".
        assertEquals(String.valueOf(100 + Integer.parseInt(reward)), a.pointsTv.getText().toString());
        // After signing, the fourth day of the top strip is flagged as signed.
        assertTrue(((BaseQuickAdapter<PointsTopCalenderBean, ?>) a.topDateRv.getAdapter()).getData().get(3).getSign());
        click(a.handleLl);
        assertEquals(View.VISIBLE, a.calendarLl.getVisibility());
        // Lets posted work run for 300 ms of looper time before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Drawing onto a bitmap makes the month view render its cells.
        a.calendarView.draw(new Canvas(Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888)));   // CustomMonthView's cells
        click(a.monthRightIv);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar months are zero-based, hence +1: month index 0 is shown as "1月".
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", a.yearMonthTv.getText().toString());
        // Each pair is a task button and the screen it must start.
        Object[][] go = {{a.btnTv12, PersonalInfoActivity.class}, {a.btnTv13, MainActivity.class}, {a.btnTv14, LatelyLiveActivity.class}, {a.btnTv15, MainActivity.class},
                {a.btnTv21, PointsInviteActivity.class}, {a.btnTv22, SystemCourseActivity.class}, {a.btnTv31, MainActivity.class}, {a.btnTv33, GatherActivity.class},
                {a.btnTv34, MainActivity.class}, {a.pointsMallTv, PointsMallActivity.class}, {a.pointsAllRl, PointsDetailsActivity.class}};
        for (Object[] g : go) {
            click((View) g[0]);
            assertEquals(((Class<?>) g[1]).getName(), nextStarted(a).getComponent().getClassName());
        }
        // This button's screen starts only after a delay, so waitStarted() is used.
        click(a.btnTv35);
        assertEquals(LatelyLiveActivity.class.getName(), waitStarted(a).getComponent().getClassName());
    }

    @Test
    public void inviteQrCodeShareSheetMilestonesAndRule() throws Exception {
        TaskCenterActivity t = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        waitUntil(() -> "去邀请".equals(t.btnTv21.getText().toString()));
        click(t.btnTv21);
        PointsInviteActivity a = Robolectric.buildActivity(PointsInviteActivity.class, nextStarted(t)).setup().get();
        // A new account has invited nobody out of 20, and the milestone list has 5 rows.
        assertEquals("0/20", a.peopleNumTv.getText().toString());
        assertEquals(5, rows(a.rv));
        click(a.iv3);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.code_iv) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The invite QR code is drawn 400 px wide.
        assertEquals(400, ((BitmapDrawable) ((ImageView) d.findViewById(R.id.code_iv)).getDrawable()).getBitmap().getWidth());
        click(d.findViewById(R.id.wechat_ll));
        // Choosing WeChat closes the share sheet.
        assertTrue(!d.isShowing());
        click(a.ruleLl);
        PointInviteRuleActivity rule = Robolectric.buildActivity(PointInviteRuleActivity.class, nextStarted(a)).setup().get();
        assertEquals("邀请规则", rule.ttTitleTv.getText().toString());
        // The rule body is the view right after titleView in the same parent.
        String text = ((TextView) ((ViewGroup) rule.titleView.getParent()).getChildAt(1)).getText().toString();
        assertTrue(text.contains("20人得2000积分"));

        // The seed member 13800000001 brought in two friends.
        DBManager.delLogin(app());
        // The seed member's own invitations; no fresh number is used here.
        loginAs("13800000001");
        TaskCenterActivity t2 = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        waitUntil(() -> "去邀请".equals(t2.btnTv21.getText().toString()));
        click(t2.btnTv21);
        PointsInviteActivity a2 = Robolectric.buildActivity(PointsInviteActivity.class, nextStarted(t2)).setup().get();
        assertEquals("2/20", a2.peopleNumTv.getText().toString());
    }

    @Test
    public void rulesFromTheMall() throws Exception {
        PointsMallActivity m = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        click(m.pointsRuleTv);
        PointsRuleActivity a = Robolectric.buildActivity(PointsRuleActivity.class, nextStarted(m)).setup().get();
        // The WebView is located by a type search under flLayout.
        WebView web = find(a.flLayout, WebView.class);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The shadow records the HTML handed to loadDataWithBaseURL, so its text can be checked
        // without rendering.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日签到"));
    }

    // ---------------------------------------------------------------- helpers

    private static PointsGoodsDetailsActivity goods(String coding) {
        PointsGoodsDetailsActivity a = Robolectric.buildActivity(PointsGoodsDetailsActivity.class,
                new Intent().putExtra("id", coding).putExtra("score", "100")).setup().get();
        // Waits until the goods name and the balance line ("…当前积分 100") have loaded.
        waitUntil(() -> a.nameTv.getText().length() > 0 && a.hasPointsNumTv.getText().toString().endsWith("当前积分 100"));
        return a;
    }

    /** The one-spec physical good G002, from its details to the order screen. */
    private static PointsPaymentActivity payment() {
        PointsGoodsDetailsActivity g = goods("G002");
        // G002 has one spec, so the exchange button starts the order screen directly.
        click(g.oneTv);
        return Robolectric.buildActivity(PointsPaymentActivity.class, nextStarted(g)).setup().get();
    }

    /** Picks the first subject in the spec pop and confirms; returns the screen started on success, else null. */
    private static Intent exchangeFirstSubject(PointsGoodsDetailsActivity a) throws Exception {
        click(a.oneTv);
        PointsSpecPop pop = ReflectionHelpers.getField(a, "specPop");
        ViewGroup flow = pop.getContentView().findViewById(R.id.one_ft);
        click(flow.getChildAt(0));
        // The first subject costs 60, which the balance checks elsewhere rely on.
        assertEquals("60", ((TextView) pop.getContentView().findViewById(R.id.price_tv)).getText().toString());
        throttled(pop.getContentView().findViewById(R.id.bottom_tv));
        // The confirm dialog's OK is also throttled, or its click would fall inside the 2 s
        // window.
        throttled(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        Intent[] started = new Intent[1];
        // Stops on either a started screen or any toast; throttled() has cleared old toasts, so a
        // toast here means the exchange was refused and null is returned.
        waitUntil(() -> (started[0] = nextStarted(a)) != null || ShadowToast.getTextOfLatestToast() != null);
        return started[0];
    }

    private static void exchangeByApi() throws Exception {
        api("coursera/order/exangeRecord", "{\"goodCoding\":\"G003\",\"ids\":[{\"id\":\"gs31\",\"scoreTrade\":\"60\",\"subjectName\":\"初级会计实务\"}]}");
    }

    /** The screens' clicks are throttled for 2 s (AppUtils.isCanClick). */
    private static void throttled(View v) throws InterruptedException {
        // Waits 2.1 s both in real time and on the main looper's clock, so the guard passes
        // whichever clock it reads; old toasts are cleared.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        click(v);
    }

    private static Intent waitStarted(Activity a) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted(a)) != null);
        return started[0];
    }

    private static Fragment page(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list of a pager's page. */
    private static RecyclerView rv(FragmentActivity a, String tag) {
        Fragment f = page(a, tag);
        // Any page that is not a mall page is treated as a ledger page.
        return f instanceof PointsMallFragment ? ((PointsMallFragment) f).rv : ((PointsDetailsFragment) f).rv;
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data, so rows that are not laid out are included.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static void clickRow(RecyclerView rv, int pos) {
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /**
     * Depth-first search that returns the first match, including v itself.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String remindType() {
        try {
            return user().get("remindtype").getAsString();
        } catch (Exception e) {
            // Wraps the checked exception, since a BooleanSupplier passed to waitUntil cannot
            // throw one.
            throw new RuntimeException(e);
        }
    }

    private static JsonObject user() throws Exception {
        return api("coursera/integral/user", "{}");
    }

    /** The reply's data object of a request made as the logged-in user. */
    private static JsonObject api(String path, String json) throws Exception {
        JsonObject reply = post(path, json);
        // Unwraps data when it is an object; otherwise, for example when data is an array or
        // absent, the whole reply is returned.
        return reply.get("data") != null && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
    }

    private static JsonObject post(String path, String json) throws Exception {
        // Always a POST carrying the logged-in token in xtoken, unlike MyTabTest.api, which sends
        // a GET when json is null.
        Request rq = new Request.Builder().url(server.url() + "/apis/" + path).header("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(rq).execute().body().string()).getAsJsonObject();
    }
}
