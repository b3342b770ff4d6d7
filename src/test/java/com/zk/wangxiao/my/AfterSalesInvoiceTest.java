/*
 * Robolectric tests for after-sales requests and invoices, entered the way a user does, through
 * MyInfoFragment hosted in an activity with its menu rows found by their labels. The request test
 * makes one request through the submit list and confirms it on the server. It then follows that
 * request through the request list, its details, the paid order's refund progress and a cancel,
 * checking the server's verifyType after the cancel. Further tests check a refund refused by the
 * seeded hour limit and the submit list's paging. The invoice tests submit an invoice for a paid
 * order, see the list drop its apply button, have a second application refused, and check that
 * keyboard done leaves the form as it is.
 */
package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.adapter.MyAfterSalesSubmitAdapter;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 and 7 of the "my" tab: after-sales requests, invoices. */
public class AfterSalesInvoiceTest extends MyTabTest {

    @Test
    public void requestIsMadeFromTheMyTabListedShownAndCancelled() throws Exception {
        login("13900001601");
        String id = newOrder();
        assertTrue(server.markPaid(id));
        // host attaches the fragment to an activity, and menu finds its row by the label shown.
        MyInfoFragment my = new MyInfoFragment();
        FragmentActivity tab = host(my);
        click(menu(my, "售后申请"));
        MyAfterSalesActivity empty = open(MyAfterSalesActivity.class, started(tab, MyAfterSalesActivity.class));
        // With no requests yet, the list shows only its empty placeholder.
        waitUntil(() -> text(empty.rv, "暂无申请记录~") != null);
        // The bottom button of the empty list opens the submit screen.
        click(empty.drSureBt);
        MyAfterSalesSubmitActivity submit = open(MyAfterSalesSubmitActivity.class, started(empty, MyAfterSalesSubmitActivity.class));
        waitUntil(() -> text(submit.rv, "班课更换") != null);
        // This row asks for a class change on the paid order.
        click(text(submit.rv, "班课更换"));

        // The request screen is not expected to start straight away, so waitStarted waits for the
        // start to be recorded.
        RefundRequestActivity r = open(RefundRequestActivity.class, waitStarted(submit, RefundRequestActivity.class));
        assertEquals("申请班课更换", r.ttTitleTv.getText().toString());
        click(r.drSureBt);
        // Submitting with no reason chosen is refused with a toast.
        waitToast("请选择退款原因！");
        // The tap is repeated inside the wait until a popup is actually showing, rather than
        // relying on a single tap.
        waitUntil(() -> {
            click(r.yyTv);
            return shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing();
        });
        RecyclerView reasons = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        waitUntil(() -> reasons.getChildCount() > 0);
        // The first reason in the popup's list is chosen.
        click(reasons.getChildAt(0));
        r.et.setText("想换到周末班");
        click(r.drSureBt);
        // The request is only sent after the confirmation dialog's ok.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitLater(r::isFinishing);
        // The server's request list nests the records under data.data, and the new request is the
        // first one.
        JsonObject stored = api("coursera/order/memberApplyRecordList", "{}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, stored.get("orderId").getAsString());
        // The typed text is stored under the server's field name "describle".
        assertEquals("想换到周末班", stored.get("describle").getAsString());
        // The paid order now has a request under way: the submit screen turns a second one away.
        click(text(submit.rv, "班课更换"));
        // The same order now has a request in progress, so the screen answers with a toast and
        // starts no new request.
        waitToast("您有正在处理中的退订申请，请勿重新申请！");

        click(menu(my, "售后申请"));
        MyAfterSalesActivity list = open(MyAfterSalesActivity.class, started(tab, MyAfterSalesActivity.class));
        waitUntil(() -> text(list.rv, "查看详情") != null);
        // The first row's state label shows the request as pending approval.
        assertEquals("审批中...", ((TextView) list.rv.getChildAt(0).findViewById(R.id.state_tv)).getText().toString());
        click(text(list.rv, "查看详情"));
        Refund2DetailsActivity details = open(Refund2DetailsActivity.class, waitStarted(list, Refund2DetailsActivity.class));
        // The reason line carries a different text from the description typed earlier.
        waitUntil(() -> "申请原因：想换其它班型".contentEquals(details.tyyTv.getText()));
        assertEquals("申请审批中...", details.titleProgressTv.getText().toString());
        // The details screen shows the order number prefixed with its label.
        assertEquals("订单编号：" + id, details.bhTv.getText().toString());

        // Its progress, from the paid order's row of the my tab's orders.
        click(my.oneTv);
        MyOrderActivity orders = open(MyOrderActivity.class, started(tab, MyOrderActivity.class));
        MyOrderFragment paid = (MyOrderFragment) orders.getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> text(paid.rv, "去学习") != null);
        // This row button sends the user back to MainActivity with jump set to 2.
        click(text(paid.rv, "去学习"));
        assertEquals(2, started(orders, MainActivity.class).getIntExtra("jump", 0));
        // A tap on the row body opens the refund details for the order, and that intent is kept so
        // the screen can be opened again later.
        click(paid.rv.getChildAt(0));
        Intent order = started(orders, RefundOrderDetailsActivity.class);
        RefundOrderDetailsActivity o = open(RefundOrderDetailsActivity.class, order);
        // Because a request exists, the second button offers the refund details instead of a new
        // request.
        waitUntil(() -> "退款详情".contentEquals(o.btnTwoTv.getText()));
        click(o.btnTwoTv);
        RefundProgressActivity p = open(RefundProgressActivity.class, started(o, RefundProgressActivity.class));
        waitUntil(() -> "退款处理中".contentEquals(p.titleProgressTv.getText()));
        // The requested amount comes from the server's price for the order and is shown with two
        // decimals.
        assertEquals("申请金额：￥1280.00", p.sqJeTv.getText().toString());
        // The first button cancels the refund, behind a confirmation dialog.
        click(p.btnOneTv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitToast("取消退款成功");
        assertTrue(p.isFinishing());
        // A cancelled request is stored on the server with verifyType "6".
        assertEquals("6", api("coursera/order/getMemberApplyRecord/" + stored.get("id").getAsString(), null)
                .getAsJsonObject("data").get("verifyType").getAsString());
        // Cancelled, the order can be asked for again at order level.
        RefundOrderDetailsActivity again = open(RefundOrderDetailsActivity.class, order);
        waitUntil(() -> "申请退款".contentEquals(again.btnTwoTv.getText()));
        click(again.btnTwoTv);
        // Asking again starts RefundRequestActivity with a RefundOrderJumpBean for this order as
        // "data".
        assertEquals(id, ((RefundOrderJumpBean) started(again, RefundRequestActivity.class)
                .getParcelableExtra("data")).getId());
    }

    @Test
    public void refundPastTheStandInsHoursIsTurnedAwayWithThem() throws Exception {
        login("13900001603");
        assertTrue(server.markPaid(newOrder()));
        // The stand-in's limit is 48 hours and the order was bought before it: no refund (applyType "2").
        seed().addProperty("refundRuleHours", 48);
        ((JsonArray) member("13900001603", "orders")).get(0).getAsJsonObject().addProperty("applyType", "2");
        MyAfterSalesSubmitActivity submit = open(MyAfterSalesSubmitActivity.class, null);
        waitUntil(() -> text(submit.rv, "班课退订") != null);
        // Choosing a refund for that order shows a tips dialog instead of the request screen.
        click(text(submit.rv, "班课退订"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tips_tv) != null);
        // The dialog text carries the seeded hour count, 48.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_tv)).getText().toString().startsWith("很抱歉，商品购买已超过48小时"));
    }

    @Test
    public void submitListLoadsItsSecondPage() throws Exception {
        login("13900001602");
        // The first order created is the oldest of the twelve.
        String first = newOrder();
        assertTrue(server.markPaid(first));
        // Eleven more paid orders, for twelve in all, which is more than one page holds.
        for (int n = 1; n < 12; n++) {
            assertTrue(server.markPaid(newOrder()));
        }
        MyAfterSalesSubmitActivity submit = open(MyAfterSalesSubmitActivity.class, null);
        MyAfterSalesSubmitAdapter rows = (MyAfterSalesSubmitAdapter) submit.rv.getAdapter();
        // The first page holds ten orders.
        waitUntil(() -> rows.getData().size() == 10);
        // Scrolling to the last item loads the next page, which brings the remaining two.
        submit.rv.scrollToPosition(rows.getItemCount() - 1);
        waitUntil(() -> rows.getData().size() == 12);
        // The oldest order comes last, at index 11, so the list runs from newest to oldest.
        assertEquals(first, rows.getData().get(11).getId());
        // Back from a request screen the list starts again at page 1.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(submit);
        // On resume the list is reset to page 1, so it holds ten orders again.
        waitUntil(() -> rows.getData().size() == 10);
    }

    @Test
    public void invoiceIsAskedForAPaidOrder() throws Exception {
        login("13900001701");
        String id = newOrder();
        assertTrue(server.markPaid(id));
        MyInfoFragment my = new MyInfoFragment();
        FragmentActivity tab = host(my);
        click(menu(my, "发票/收据"));
        InvoiceAndReceiptActivity entry = open(InvoiceAndReceiptActivity.class, started(tab, InvoiceAndReceiptActivity.class));
        click(entry.findViewById(R.id.invoice_tv));
        MyInvoiceActivity invoices = open(MyInvoiceActivity.class, started(entry, MyInvoiceActivity.class));
        // The one paid order gives the invoice list its single row.
        waitUntil(() -> invoices.rv.getChildCount() == 1);
        click(text(invoices.rv, "申请发票"));
        Intent ask = started(invoices, ApplyInvoiceActivity.class);
        // The apply intent carries the order id under "id".
        assertEquals(id, ask.getStringExtra("id"));
        // An order not paid by a company may take 个人, which hides the company fields.
        ApplyInvoiceActivity personal = open(ApplyInvoiceActivity.class, new Intent(ask).putExtra("payCategory", "0"));
        click(personal.rb22);
        // Picking rb22 hides the company name field.
        assertFalse(personal.qyNameEt.isShown());
        ApplyInvoiceActivity a = open(ApplyInvoiceActivity.class, ask);
        // rb11 and rb21 choose the options that show the company fields, which need a name, a tax
        // number and an email.
        a.rb11.setChecked(true);
        a.rb21.setChecked(true);
        a.qyNameEt.setText("示例公司");
        click(a.submitTv);
        // With a name but no tax number, the submit is refused with this toast.
        waitToast("请输入纳税人识别号");
        a.qyCodeEt.setText("91110000000000000X");
        a.emallEt.setText("a@b.cn");
        // More than a second of real time passes between the two submit taps.
        Thread.sleep(1100);
        click(a.submitTv);
        waitUntil(a::isFinishing);
        // A successful submit finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The server records exactly one invoice on the order.
        assertEquals(1, api("coursera/order/" + id, null).getAsJsonObject("data").getAsJsonArray("invoices").size());

        // Back in the list the order has nothing left to invoice: the submitted notice instead of 申请发票.
        shadowOf(invoices).receiveResult(ask, Activity.RESULT_OK, null);
        waitUntil(() -> text(invoices.rv, "发票申请已提交，会在提交申请后的7个工作日内开具请留意您的邮箱") != null);
        // The whole amount has been invoiced, so what can still be invoiced is 0.00.
        assertEquals("可开票金额：￥0.00", ((TextView) invoices.rv.getChildAt(0).findViewById(R.id.price_tv)).getText().toString());
        assertNull(text(invoices.rv, "申请发票"));
        // A second application for the order, from a screen opened before, is refused.
        ApplyInvoiceActivity again = open(ApplyInvoiceActivity.class, ask);
        again.rb11.setChecked(true);
        again.rb21.setChecked(true);
        again.qyNameEt.setText("示例公司");
        again.qyCodeEt.setText("91110000000000000X");
        again.emallEt.setText("a@b.cn");
        Thread.sleep(1100);
        click(again.submitTv);
        // The server checks the amount that can still be invoiced and refuses, even though the
        // form itself is valid.
        waitToast("该订单已无可开票金额");
    }

    @Test
    public void keyboardDoneInAnInvoiceFieldKeepsTheForm() throws Exception {
        login("13900001702");
        // actionStart builds the form's intent for a new order with an amount of 99.00.
        ApplyInvoiceActivity a = open(ApplyInvoiceActivity.class, ApplyInvoiceActivity.actionStart(app(), newOrder(), "99.00", "", "", "1", "", "", 1));
        a.rb21.setChecked(true);
        a.qyNameEt.setText("示例公司");
        // The done action in the company name field has to leave the typed text in place.
        a.qyNameEt.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("示例公司", a.qyNameEt.getText().toString());
    }
}
