/*
 * Walks the course purchase flow against StubServer. It covers the details screen and its subject
 * popup, OrderConfirmActivity with discounts, coupons and the signed agreement, then
 * PaymentActivity, the result screen and QianMingActivity's signature file. Each test builds an
 * activity with Robolectric, captures the intent it starts and builds the next screen from that
 * intent. Helpers wrap the repeated steps: details waits for a course to load, orderIntent drives
 * the popup to the order screen, sign draws a stroke, and submit waits out the one-second click
 * guard. Different members are used because server orders and coupons persist for the JVM.
 */
package com.zk.wangxiao.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.widget.LinePathView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.bean.SubmitNeedBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.my.MyOrderActivity;
import com.zk.wangxiao.view.ShowPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CourseBuyTest extends AppTest {

    /**
     * Every test starts with the notice agreed and no saved signature, so the qm.png checks
     * reflect only this test's signing.
     */
    @Before
    public void setUp() {
        consent();
        new File(Constants.QM_FILEPATH, "qm.png").delete();
    }

    private static PopupWindow pop() {
        // The spec popup and the signature popup are both reached as the latest PopupWindow the
        // application showed.
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static SystemCourseDetailsActivity details(String id) {
        // The name extra is blank, so the shown name has to come from the details reply. Waiting
        // for nameTv to fill means that reply has arrived.
        SystemCourseDetailsActivity a = Robolectric.buildActivity(SystemCourseDetailsActivity.class,
                new Intent(app(), SystemCourseDetailsActivity.class).putExtra("id", id).putExtra("name", "")).setup().get();
        waitUntil(() -> a.nameTv.getText().length() > 0);
        return a;
    }

    /** The order screen's intent once the details (29) are priced for the chosen subjects. */
    private static Intent ordered(SystemCourseDetailsActivity a) {
        // Pricing the chosen subjects is a further request, so the order screen only starts after
        // its reply.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return nextStarted(a);
    }

    /** The details screen's buy path: the first n subjects picked in SpecPop, the order screen's intent. */
    private static Intent orderIntent(String id, int n) {
        return orderIntent(details(id), n);
    }

    private static Intent orderIntent(SystemCourseDetailsActivity a, int n) {
        // bottomRightBtn opens the spec popup. Tapping the first n tags of one_ft selects those
        // subjects, and bottom_tv confirms the choice.
        click(a.bottomRightBtn);
        TagFlowLayout one = pop().getContentView().findViewById(R.id.one_ft);
        for (int i = 0; i < n; i++) {
            click(one.getChildAt(i));
        }
        click(pop().getContentView().findViewById(R.id.bottom_tv));
        return ordered(a);
    }

    private static void sign(LinePathView v) {
        // Gives the view a 400x200 frame without a layout pass, so the touch points below fall
        // inside it.
        v.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        // Down, move and up make one stroke from (10,10) through (100,80) to (200,120), which the
        // view then treats as a signature.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 80, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 120, 0));
    }

    /** Details, catalogue, the teachers tab with each one's fields, subjects picked in SpecPop, then the order screen. */
    @Test
    public void systemCourseDetailsPicksSubjectsAndOpensOrder() throws Exception {
        loginAs("13800000021");
        SystemCourseDetailsActivity a = details("c1");
        assertEquals("2025初级会计全程班", a.nameTv.getText().toString());
        // The range runs from the cheaper single subject, 1280 for p11, to both subjects together,
        // 2280.
        assertEquals("￥1280.00-2280.00", a.priceTv.getText().toString());
        assertTrue(a.teacher_name_tv.getText().toString().contains("王老师"));
        assertEquals("满1000减100", a.couponTv.getText().toString());
        assertEquals("立即购买", a.bottomRightBtn.getText().toString());
        // The catalogue list lives in the pager's view tree and holds two entries for c1.
        RecyclerView tree = a.vp2.getRootView().findViewById(R.id.rv);
        waitUntil(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 2);
        click(a.tabLayout.getTabAt(2).view);
        // ViewPager2's fragment adapter tags each fragment as f plus its item id, so f2 is the
        // third tab's fragment, the teachers list.
        RecyclerView teachers = a.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.rv);
        waitUntil(() -> teachers.getAdapter().getItemCount() == 1);
        // The list needs laying out before findViewByPosition has a row to return.
        CourseStudyTest.layOut(teachers);
        View teacher = teachers.getLayoutManager().findViewByPosition(0);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.d_name_tv)).getText().toString());
        assertEquals("主讲领域：初级会计", ((TextView) teacher.findViewById(R.id.d_des_tv)).getText().toString());

        click(a.bottomRightBtn);
        // Confirming with no subject chosen only shows a toast, and the popup stays up.
        click(pop().getContentView().findViewById(R.id.bottom_tv));
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        TagFlowLayout one = pop().getContentView().findViewById(R.id.one_ft);
        click(one.getChildAt(0));
        click(pop().getContentView().findViewById(R.id.bottom_tv));
        Intent order = ordered(a);
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        SubmitNeedBean need = order.getParcelableExtra("data");
        assertEquals("c1", need.getClassesId());
        // One subject, p11, totals 1280. obj carries ac1, the discount shown as the coupon text.
        assertEquals("1280", need.getTotalPrice());
        assertEquals("p11", need.getSpecId().get(0));
        assertEquals("ac1", need.getObj());
    }

    /** Submit answers once a second by wall time (AppUtils.isCanClick), which SystemClock.sleep doesn't move. */
    private static void submit(OrderConfirmActivity o) {
        // lastClickTime is stamped on every accepted click. Waiting a full second of wall time
        // after it lets the next tap through.
        waitUntil(() -> System.currentTimeMillis() - (long) ReflectionHelpers.getStaticField(AppUtils.class, "lastClickTime") >= 1000);
        click(o.submitTv);
    }

    /** The discount, the signed agreement (QianMingPop, upload), the duplicate check (110) and the order (32). */
    @Test
    public void orderConfirmSignsChecksAndCreatesTheOrder() throws Exception {
        loginAs("13800000022");
        SystemCourseDetailsActivity d = details("c1");
        // The first order screen is built and then left. The second pick on the same details
        // screen must not carry over the first one.
        Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent(d, 1)).setup();
        // A second choice on the same details screen starts afresh: both subjects, ￥2280 less 100, stored as shown.
        OrderConfirmActivity o = Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent(d, 2)).setup().get();
        // p11 plus p12 is 2280, which clears ac1's 1000 threshold: 2280 - 100 = 2180.
        assertEquals("￥2180.00", o.needPriceTv.getText().toString());
        assertEquals(View.VISIBLE, o.qmLl.getVisibility());
        // No signature yet: the signature area, its clear icon included, stays hidden.
        assertFalse(o.qmClearIv.isShown());
        click(o.qmTv);
        Intent pdf = nextStarted(o);
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // The agreement PDF is shown first, and returning RESULT_OK from it brings up the
        // signature popup.
        shadowOf(o).receiveResult(pdf, Activity.RESULT_OK, null);
        PopupWindow qm = pop();
        assertTrue(qm.isShowing());
        sign(qm.getContentView().findViewById(R.id.mPathView));
        click(qm.getContentView().findViewById(R.id.finish_tv));
        assertFalse(qm.isShowing());
        // Finishing the popup writes qm.png and shows the signature area.
        assertTrue(new File(Constants.QM_FILEPATH, "qm.png").exists());
        assertEquals(View.VISIBLE, o.qmBackRl.getVisibility());
        // The bytes are kept so they can be compared with the uploaded copy after the local file
        // is gone.
        byte[] signed = java.nio.file.Files.readAllBytes(new File(Constants.QM_FILEPATH, "qm.png").toPath());
        // The agreement box has to be ticked for the submit to go ahead.
        o.agreeCb.setChecked(true);
        submit(o);
        // The signature goes up to the OSS bucket, its local file is deleted and the order (with its URL) is created.
        waitUntil(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent paid = nextStarted(o);
        assertEquals(PaymentActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("2180.00", ((PayNeedBean) paid.getParcelableExtra("data")).getPrice());
        assertFalse(new File(Constants.QM_FILEPATH, "qm.png").exists());
        // imagePathOss holds the uploaded signature's URL. Fetching it must return exactly the
        // bytes that were signed.
        String url = ReflectionHelpers.getField(o, "imagePathOss");
        assertTrue(java.util.Arrays.equals(signed, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes()));

        // A class without an agreement: checked (110), then ordered (32); a second order asks first.
        for (int i = 0; i < 2; i++) {
            // c2 has no discount and one subject costs 980.
            OrderConfirmActivity c = Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent("c2", 1)).setup().get();
            submit(c);
            // On the second pass the duplicate check reports an existing order. The confirmation
            // dialog is accepted, and then the order is placed.
            if (i == 1) {
                waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
            }
            waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
            Intent pay = nextStarted(c);
            assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("980.00", ((PayNeedBean) pay.getParcelableExtra("data")).getPrice());
        }
    }

    /** Creates an unpaid c1 order through the backend, as OrderConfirmActivity's request 32 does. */
    private static PayNeedBean unpaidOrder() throws Exception {
        // Orders p12 alone for c1 over HTTP, authorised with the logged-in member's token.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/order/save/order")
                .addHeader("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p12\"}]}"))
                .build()).execute().body().string();
        com.google.gson.JsonObject d = com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        // The price comes from orderMoney in the reply. The phone is the member that both payment
        // tests log in.
        return new PayNeedBean(d.get("id").getAsString(), d.get("orderMoney").getAsString(), "13800000023", d.get("createTime").getAsString(),
                new PayNeedBean.BKMsgData("c1", "2025初级会计全程班【经济法基础】", "2027-01-01", "", "{host}/files/xieyi.pdf", ""));
    }

    /** WeChat Pay can't complete here, so the order stays unpaid; paid (test only), the result screen and its links. */
    @Test
    public void paymentStaysUnpaidUntilPaidThenShowsResult() throws Exception {
        loginAs("13800000023");
        PayNeedBean bean = unpaidOrder();
        Intent i = new Intent(app(), PaymentActivity.class).putExtra("data", bean);
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        // p12 alone costs 1000, the difference between 2280 and 1280.
        assertEquals("￥1000.00", p.realPriceTv.getText().toString());
        click(p.submitTv);
        // SystemClock.sleep moves Robolectric's clock on 1.5 s, and the empty wait idles the
        // looper once, so any delayed outcome would have run.
        SystemClock.sleep(1500);
        waitUntil(() -> true);
        assertNull(shadowOf(p).peekNextStartedActivity());
        assertFalse(p.isFinishing());

        assertTrue(server.markPaid(bean.getOrderId()));
        // pay_success is the local broadcast the screen listens for. The looper has to idle so the
        // receiver runs and starts the result screen.
        LocalBroadcastManager.getInstance(p).sendBroadcast(new Intent("pay_success"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent result = nextStarted(p);
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        PaymentResultActivity r = Robolectric.buildActivity(PaymentResultActivity.class, result).setup().get();
        // The result screen shows the order id as its code. xyTv is visible because the bean
        // carries an agreement PDF.
        assertEquals(bean.getOrderId(), r.codeTv.getText().toString());
        assertEquals(View.VISIBLE, r.xyTv.getVisibility());
        click(r.xyTv);
        waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null);
        // Takes the agreement screen's intent off the queue, so the next one read belongs to
        // oneTv.
        nextStarted(r);
        click(r.oneTv);
        assertEquals(MyOrderActivity.class.getName(), nextStarted(r).getComponent().getClassName());

        // Bought: the details screen now leads to study.
        SystemCourseDetailsActivity d = details("c1");
        // Once c1 is owned, the button leads to MainActivity with jump 2 instead of buying.
        assertEquals("去学习", d.bottomRightBtn.getText().toString());
        click(d.bottomRightBtn);
        Intent study = nextStarted(d);
        assertEquals(MainActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(2, study.getIntExtra("jump", 0));
    }

    /** An order paid meanwhile is refused by the backend; the spinner goes and the refusal shows. */
    @Test
    public void paymentRefusedTakesTheSpinnerDown() throws Exception {
        loginAs("13800000023");
        PayNeedBean bean = unpaidOrder();
        // Paying beforehand makes the server refuse the payment request.
        assertTrue(server.markPaid(bean.getOrderId()));
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(app(), PaymentActivity.class).putExtra("data", bean)).setup().get();
        click(p.submitTv);
        // The spinner is the latest dialog, and its dismissal shows that the refusal reply was
        // handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Signing by hand saves QM_FILEPATH/qm.png, where the order and refund screens read it. */
    @Test
    public void qianMingSavesTheSignature() {
        QianMingActivity q = Robolectric.buildActivity(QianMingActivity.class, QianMingActivity.actionStart(app(), 1)).setup().get();
        click(q.findViewById(R.id.finish_tv));
        // Finishing with nothing drawn only shows a toast and saves no file.
        assertEquals("请先签名再点击完成", ShadowToast.getTextOfLatestToast());
        sign(q.findViewById(R.id.mPathView));
        click(q.findViewById(R.id.finish_tv));
        assertTrue(new File(Constants.QM_FILEPATH, "qm.png").exists());
        // RESULT_OK tells the caller that qm.png is ready to read.
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
        assertTrue(q.isFinishing());
    }

    /** Another discount picked for a two-subject order prices both subjects; keeping the same one returns nothing; without a usable
     *  discount the member's own coupon for the class (39) applies, and the order is stored at its price. */
    @Test
    public void couponPickedForTheOrder() throws Exception {
        loginAs("13800000024");
        OrderConfirmActivity o = Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent("c1", 2)).setup().get();
        // Two subjects with ac1 applied: 2280 - 100 = 2180.
        assertEquals("￥2180.00", o.needPriceTv.getText().toString());
        click(o.couponRl);
        Intent c = nextStarted(o);
        CouponActivity ca = Robolectric.buildActivity(CouponActivity.class, c).setup().get();
        RecyclerView rv = ca.findViewById(R.id.rv);
        // Two discounts are listed. Confirming with the current one still selected returns
        // RESULT_CANCELED, so the order screen keeps its price.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(ca.findViewById(R.id.ok_btn));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ca).getResultCode());

        // A second CouponActivity built from the same intent starts from the original selection
        // again.
        CouponActivity cb = Robolectric.buildActivity(CouponActivity.class, c).setup().get();
        RecyclerView rv2 = cb.findViewById(R.id.rv);
        CourseStudyTest.layOut(rv2);
        // Row 1 is ac2, which is passed back as the back extra.
        click(rv2.getLayoutManager().findViewByPosition(1));
        click(cb.findViewById(R.id.ok_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(cb).getResultCode());
        SystemDetailBean.DataDTO.ClassesActivityDTO back = (SystemDetailBean.DataDTO.ClassesActivityDTO) shadowOf(cb).getResultIntent().getSerializableExtra("back");
        assertEquals("ac2", back.getId());
        shadowOf(o).receiveResult(c, Activity.RESULT_OK, shadowOf(cb).getResultIntent());
        // ac2 takes 228 off 2280, leaving 2052.
        assertEquals("￥2052.00", o.needPriceTv.getText().toString());
        assertEquals("-￥228.00", o.couponPriceTv.getText().toString());

        // c2 has no discount: the seed member's own unused coupon for it, 50 off from 500 (a member without one pays 980.00, see orderConfirmSignsChecksAndCreatesTheOrder).
        loginAs("13800000001");
        OrderConfirmActivity m = Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent("c2", 1)).setup().get();
        // The member's coupon comes from request 39 after the screen opens, so its discount is
        // waited for.
        waitUntil(() -> m.couponPriceTv.getText().toString().equals("-￥50"));
        // 980 - 50 = 930, since 980 clears the coupon's 500 threshold.
        assertEquals("￥930.00", m.needPriceTv.getText().toString());
        assertEquals("有效期：2027-12-31", m.twoTimeTv.getText().toString());
        submit(m);
        waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        assertEquals("930.00", ((PayNeedBean) nextStarted(m).getParcelableExtra("data")).getPrice());
        // The order took the coupon: c2 ordered again is offered none.
        OrderConfirmActivity again = Robolectric.buildActivity(OrderConfirmActivity.class, orderIntent("c2", 1)).setup().get();
        // The order screen has loaded once the title shows. With the coupon used up, the full 980
        // is due.
        waitUntil(() -> "需支付：".contentEquals(again.needTitleTv.getText()));
        assertEquals("￥980.00", again.needPriceTv.getText().toString());
    }
}
