package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Jobs 6 and 7 of the "my" tab: after-sales requests, invoices. */
public class AfterSalesInvoiceTest extends MyTabTest {

    @Test
    public void classChangeRequestNeedsAReasonAndIsListed() throws Exception {
        login("13900001601");
        String id = newOrder();
        assertTrue(server.markPaid(id));
        Activity from = open(MyAfterSalesActivity.class, null);
        RefundRequestActivity.actionStart(from, new RefundOrderJumpBean("", id, "1280.00", "班课", "1", "", "1", new ArrayList<>()), 1);
        RefundRequestActivity r = open(RefundRequestActivity.class, started(from, RefundRequestActivity.class));
        click(r.drSureBt);
        waitToast("请选择退款原因！");
        waitUntil(() -> {
            click(r.yyTv);
            return shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing();
        });
        RecyclerView reasons = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        waitUntil(() -> reasons.getChildCount() > 0);
        click(reasons.getChildAt(0));
        assertTrue(r.yyTv.getText().length() > 0);
        r.et.setText("想换到周末班");
        click(r.drSureBt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitLater(r::isFinishing);

        MyAfterSalesActivity list = open(MyAfterSalesActivity.class, null);
        waitUntil(() -> list.rv.getChildCount() == 1);
        click(list.drSureBt);
        MyAfterSalesSubmitActivity submit = open(MyAfterSalesSubmitActivity.class, started(list, MyAfterSalesSubmitActivity.class));
        waitUntil(() -> submit.rv.getChildCount() == 1);
    }

    @Test
    public void invoiceIsAskedForAPaidOrder() throws Exception {
        login("13900001701");
        String id = newOrder();
        assertTrue(server.markPaid(id));
        InvoiceAndReceiptActivity entry = open(InvoiceAndReceiptActivity.class, null);
        click(entry.findViewById(R.id.invoice_tv));
        MyInvoiceActivity invoices = open(MyInvoiceActivity.class, started(entry, MyInvoiceActivity.class));
        waitUntil(() -> invoices.rv.getChildCount() == 1);
        click(invoices.rv.getChildAt(0).findViewById(R.id.ask_invoice_tv));
        Intent ask = started(invoices, ApplyInvoiceActivity.class);
        assertEquals(id, ask.getStringExtra("id"));
        ApplyInvoiceActivity a = open(ApplyInvoiceActivity.class, ask);
        a.rb11.setChecked(true);
        a.rb21.setChecked(true);
        a.qyNameEt.setText("示例公司");
        click(a.submitTv);
        waitToast("请输入纳税人识别号");
        a.qyCodeEt.setText("91110000000000000X");
        a.emallEt.setText("a@b.cn");
        Thread.sleep(1100);
        click(a.submitTv);
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, api("coursera/order/" + id, null).getAsJsonObject("data").getAsJsonArray("invoices").size());
    }
}
