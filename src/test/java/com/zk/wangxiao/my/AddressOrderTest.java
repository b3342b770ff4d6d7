/*
 * Robolectric tests that drive the my tab's address, order and logistics screens against a test
 * server, using helpers inherited from MyTabTest such as login, open, click, started, waitUntil,
 * api, newOrder and server. Each test logs in with its own phone number and then taps through the
 * UI, waiting for asynchronous loads before checking widgets or reading the server's state back
 * through api. A started screen is not brought up by itself: the test takes the intent that
 * started returns and opens that activity with open. Results from that activity are handed back to
 * the caller with receiveResult.
 */
package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.net.NetNormalUtils;
import com.zk.wangxiao.course.PaymentActivity;
import com.zk.wangxiao.home.bean.AddDataHolder;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.bean.SendOrderVOListDTO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 4 and 5 of the "my" tab: shipping addresses, orders and their logistics. */
public class AddressOrderTest extends MyTabTest {

    @Test
    public void addressIsCheckedAddedPickedAndDeleted() throws Exception {
        // This number is used by this test alone.
        login("13900001401");
        NetNormalUtils.getAddress();
        // Blocks until AddDataHolder has an "address" entry, so the screens opened next find that
        // data already loaded.
        waitUntil(() -> AddDataHolder.getInstance().getData("address") != null);
        MyAddressActivity list = open(MyAddressActivity.class, null);
        click(list.addTv);
        Intent add = started(list, AddNewAddressActivity.class);
        AddNewAddressActivity a = open(AddNewAddressActivity.class, add);
        // Saving an empty form has to stop at the name check first, because the name is the first
        // field checked.
        click(a.findViewById(R.id.save_tv));
        waitToast("请输入收货人姓名");
        ((TextView) a.findViewById(R.id.name_et)).setText("李四");
        ((TextView) a.findViewById(R.id.phone_et)).setText("1391234");
        // A seven-digit phone number gets past the name check but fails the phone format check.
        click(a.findViewById(R.id.save_tv));
        waitToast("请输入正确的手机号");
        ((TextView) a.findViewById(R.id.phone_et)).setText("13912345678");
        ((TextView) a.findViewById(R.id.detail_et)).setText("中关村1号");
        // Tapping the region field shows a popup, and its ListView is fetched from the latest
        // popup window.
        click(a.findViewById(R.id.region_tv));
        ListView lv = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // The same ListView serves each level in turn: the first tap picks a province, the second
        // a city and the third a district. Choosing item 0 each time gives the first entry of
        // every level, as the next assertion checks.
        for (int level = 0; level < 3; level++) {
            lv.performItemClick(null, 0, 0);
        }
        assertEquals("北京市-北京市-东城区", ((TextView) a.findViewById(R.id.region_tv)).getText().toString());
        click(a.findViewById(R.id.save_tv));
        // A valid save finishes the form.
        waitUntil(a::isFinishing);
        // The form's result code is passed back to the list by hand, and receiving it makes the
        // list reload from the server.
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), null);
        waitUntil(() -> list.rv.getChildCount() == 1);
        // The single row is the address that was just saved.
        assertEquals("李四", ((TextView) list.rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        // Picker mode (from an order or invoice form) returns the tapped address.
        MyAddressActivity pick = open(MyAddressActivity.class, new Intent(app(), MyAddressActivity.class).putExtra("type", 1));
        // The picker needs the same saved address listed before a row can be tapped.
        waitUntil(() -> pick.rv.getChildCount() == 1);
        // In picker mode a row tap sets a result intent whose "data" extra is the tapped address
        // as a parcelable.
        click(pick.rv.getChildAt(0));
        AddressBean.DataDTO picked = shadowOf(pick).getResultIntent().getParcelableExtra("data");
        // The town comes from the district chosen on the third level of the region picker.
        assertEquals("东城区", picked.getTown());

        // The row's edit icon starts the same form, preloaded with that address.
        click(list.rv.getChildAt(0).findViewById(R.id.edit_iv));
        Intent edit = started(list, AddNewAddressActivity.class);
        AddNewAddressActivity e = open(AddNewAddressActivity.class, edit);
        // The form is filled from the address passed to it, so the saved phone number shows up
        // here.
        assertEquals("13912345678", ((TextView) e.findViewById(R.id.phone_et)).getText().toString());
        click(e.findViewById(R.id.del_tv));
        // Deleting asks for confirmation in a dialog, and its ok button carries out the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(e::isFinishing);
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        // After RESULT_OK the list reloads, and an empty list proves that the server no longer
        // holds the address.
        waitUntil(() -> list.rv.getChildCount() == 0);
    }

    @Test
    public void unpaidOrderIsListedPaidOnwardsAndCancelled() throws Exception {
        // newOrder creates an order that is still unpaid.
        login("13900001402");
        String id = newOrder();
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class).putExtra("type", 2));
        // The fragment tagged "f1" is the page that lists unpaid orders.
        MyOrderFragment unpaid = (MyOrderFragment) orders.getSupportFragmentManager().findFragmentByTag("f1");
        // One order, then the list's "no more" footer.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) unpaid.rv.getAdapter()).getData().size() == 1 && unpaid.rv.getChildCount() == 2);
        // The details button starts OrderDetailsActivity with the order's id.
        click(unpaid.rv.getChildAt(0).findViewById(R.id.details_tv));
        Intent details = started(orders, OrderDetailsActivity.class);
        assertEquals(id, details.getStringExtra("orderId"));

        OrderDetailsActivity d = open(OrderDetailsActivity.class, details);
        // The pay label only appears once the details have loaded for an unpaid order.
        waitUntil(() -> d.payTv.getText().toString().startsWith("立即支付"));
        click(d.payTv);
        // Paying only starts PaymentActivity; nothing is paid here, so the order can still be
        // cancelled.
        assertNotNull(started(d, PaymentActivity.class));
        click(d.cancelTv);
        // Cancelling needs the dialog's ok before the request goes out, and the screen finishes
        // afterwards.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(d::isFinishing);
        // The server now holds the cancelled order with state "1".
        assertEquals("1", api("coursera/order/" + id, null).getAsJsonObject("data").get("state").getAsString());
    }

    @Test
    public void paidOrderShowsNoPayBarOnReturn() throws Exception {
        // Its own number again, so this order is the only one for this member.
        login("13900001404");
        String id = newOrder();
        OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent(app(), OrderDetailsActivity.class).putExtra("orderId", id));
        waitUntil(() -> d.payTv.getText().toString().startsWith("立即支付"));
        // The order is marked paid on the server while the details screen still shows it as
        // unpaid.
        assertTrue(server.markPaid(id));
        // Back from the payment screen the order is reloaded as paid.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        waitUntil(() -> "已完成".contentEquals(d.stateTv.getText()));
        // Once the order is paid, the bottom bar with the pay button is hidden.
        assertEquals(View.GONE, d.bottomRl2.getVisibility());
    }

    @Test
    public void paidOrderOffersNoPayment() throws Exception {
        login("13900001405");
        assertTrue(server.markPaid(newOrder()));
        // With no extras the order screen opens on its default page, and "f0" is the page that
        // lists the paid order.
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        MyOrderFragment paid = (MyOrderFragment) orders.getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) paid.rv.getAdapter()).getData().size() == 1 && paid.rv.getChildCount() > 0);
        // The row of a paid order hides its pay button.
        assertEquals(View.GONE, paid.rv.getChildAt(0).findViewById(R.id.pay_tv).getVisibility());
    }

    @Test
    public void shipmentsOpenTheirTraces() throws Exception {
        login("13900001403");
        // Two shipments are built from JSON: the first has sendStatus "3" with a company and
        // tracking number, and the second has sendStatus "1" and no other fields.
        List<SendOrderVOListDTO> sent = new Gson().fromJson("[{\"sendStatus\":\"3\",\"companyNo\":\"SF\",\"companyName\":\"顺丰\","
                + "\"logisticsNumber\":\"SF100\"},{\"sendStatus\":\"1\"}]", new TypeToken<List<SendOrderVOListDTO>>() {
        }.getType());
        // SettingsPhoneActivity is used here only as an activity for actionStart to start from.
        Activity from = open(SettingsPhoneActivity.class, null);
        LogisticsActivity.actionStart(from, sent);
        LogisticsActivity l = open(LogisticsActivity.class, started(from, LogisticsActivity.class));
        RecyclerView rv = l.findViewById(R.id.rv);
        // One row for each shipment in the list passed in.
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(1));
        // The second shipment, with status "1" and no tracking data, opens nothing.
        assertEquals(null, nextStarted(l));
        click(rv.getChildAt(0));
        // The first shipment opens the trace screen for its company and tracking number.
        LogisticsDetailsActivity t = open(LogisticsDetailsActivity.class, started(l, LogisticsDetailsActivity.class));
        RecyclerView traces = t.findViewById(R.id.rv);
        // The trace list is filled with two entries for that tracking number.
        waitUntil(() -> traces.getChildCount() == 2);
        assertTrue(((TextView) t.findViewById(R.id.num_tv)).getText().toString().endsWith("SF100"));
    }
}
