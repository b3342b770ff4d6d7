/*
 * Robolectric tests for the app's shared screens and dialogs: the host switcher, the in-app web
 * pages with their JavaScript bridge and file input, the image and PDF viewers, the WeChat
 * response screens, the shop screens and DialogUtils. A plain opener activity stands in for the
 * caller. open checks that the intent the code under test started targets the expected class, then
 * builds that activity from it. Dialogs are read through ShadowDialog.getLatestDialog, so each
 * check reads the dialog most recently shown. Requests go to the server at server.url().
 */
package com.zk.wangxiao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.SpUtil;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.ChangeHostActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.StartActivity;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.shop.ShopAfterSaleActivity;
import com.zk.wangxiao.shop.ShopConfirmActivity;
import com.zk.wangxiao.shop.ShopOrderDetailsActivity;
import com.zk.wangxiao.shop.ShoppingCartActivity;
import com.zk.wangxiao.wxapi.WXEntryActivity;
import com.zk.wangxiao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The shared screens: host switch, web pages, image and PDF viewers, WeChat callbacks, shop screens, DialogUtils' dialogs. */
public class ViewScreensTest extends AppTest {

    /**
     * A set-up plain Activity that the code under test can start screens from.
     */
    private static Activity opener() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Fails on the class name before building, so a wrong target shows as a clear mismatch rather
     * than a crash inside the wrong screen.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent i = nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /**
     * Casts without checking; the id must name a TextView in the dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void changingTheHostClearsTheLoginAndRestarts() throws Exception {
        // Logging in first makes the later isLogin false prove that switching cleared the session.
        loginAs("13800000001");
        ChangeHostActivity a = Robolectric.buildActivity(ChangeHostActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.tv1)).getText().toString().startsWith("当前：" + server.url()));
        click(a.findViewById(R.id.kj));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("切换地址需要重新登录", text(d, R.id.title_tv));
        click(d.findViewById(R.id.ok_tv));
        // Reading with default -1 shows the switch actually wrote host_state, here 2.
        assertEquals(2, SpUtil.getParam(app(), "host_state", -1));
        assertFalse(DBManager.isLogin(app()));
        // The restart runs after a delay, so the looper is advanced one second before reading the
        // intent started from the application.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWebPageShowsItsTitleAndItsBridgeOpensTheAppScreens() {
        Activity from = opener();
        // bannerJump with a URL, a title and "0" opens the generic web screen, which should show
        // that title and load that URL.
        IconJumpUtils.getInstance().bannerJump(from, server.url() + "/files/a.html", "活动", "0");
        H5UniversalActivity a = open(H5UniversalActivity.class, from);
        assertEquals("活动", ((TextView) a.findViewById(R.id.tt_title_tv)).getText().toString());
        WebView wv = a.findViewById(R.id.wv);
        assertEquals(server.url() + "/files/a.html", shadowOf(wv).getLastLoadedUrl());
        // The bridge is registered on the WebView under "nativeApp". Its methods are called
        // directly here, as page script would call them, and each must start the matching app
        // screen.
        H5UniversalActivity.AndroidJS js = (H5UniversalActivity.AndroidJS) shadowOf(wv).getJavascriptInterface("nativeApp");
        js.toCourse("c1");
        assertEquals("c1", nextStarted(a).getStringExtra("id"));
        js.toPointsGoods("g1");
        assertTrue(nextStarted(a).getComponent().getClassName().endsWith("PointsGoodsDetailsActivity"));
        js.toPointsTask();
        assertTrue(nextStarted(a).getComponent().getClassName().endsWith("TaskCenterActivity"));
        click(a.findViewById(R.id.tt_back_iv));
        // The back arrow finishes the web screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void customerServiceLoadsWithADialogAndDialsThePhone() {
        Activity from = opener();
        CommonUtils.getInstance().showBaiduKeFu(from);
        H5KeFuActivity a = open(H5KeFuActivity.class, from);
        assertEquals("在线客服", ((TextView) a.findViewById(R.id.tt_title_tv)).getText().toString());
        WebView wv = a.findViewById(R.id.wv);
        // The loading dialog is the latest one shown while the page loads. Robolectric's WebView
        // loads nothing, so onPageFinished is called by hand and must dismiss that dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        assertFalse(loading.isShowing());
        click(a.findViewById(R.id.call_iv));
        Dialog phone = ShadowDialog.getLatestDialog();
        // The phone dialog shows the number, and clicking it starts an intent whose data is the
        // matching tel: URI.
        assertEquals("呼叫 400-000-0000", text(phone, R.id.call_tv));
        click(phone.findViewById(R.id.call_tv));
        assertEquals("tel:400-000-0000", nextStarted(a).getData().toString());
        // A minimal request for a tel: link the page might navigate to.
        WebResourceRequest tel = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("tel:4000000001"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // Returning true means the client took the link itself and started a dial intent instead
        // of letting the WebView load it.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, tel));
        assertEquals(Intent.ACTION_DIAL, nextStarted(a).getAction());
        // The page's file input first explains the camera and storage access.
        assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, uris -> { }, imageInput()));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.title_tv).startsWith("为了实现图片上传功能"));
    }

    /** What the page's file input asks for: one image. */
    private static android.webkit.WebChromeClient.FileChooserParams imageInput() {
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void closingThePhotoAccessNoteAnswersThePagesFileInput() {
        Activity from = opener();
        CommonUtils.getInstance().showBaiduKeFu(from);
        H5KeFuActivity a = open(H5KeFuActivity.class, from);
        WebView wv = a.findViewById(R.id.wv);
        // A one-element array lets the lambda record that the callback ran and got null, which
        // means nothing was picked.
        boolean[] answered = {false};
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, uris -> answered[0] = uris == null, imageInput());
        // Back closes the note: the page must get its answer, or its file input stays dead.
        ShadowDialog.getLatestDialog().cancel();
        // Runs the cancel and dismiss listeners queued by cancel before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
    }

    @Test
    public void theImagePagerCountsPagesAndTheZoomViewSaves() {
        Activity from = opener();
        // Start index 1 of three images shows "2/3", so the counter is 1-based; moving to page
        // index 2 shows "3/3". The pager screen hides save_tv.
        ShowBigImageActivity.actionStart(from, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1);
        ShowBigImageActivity a = open(ShowBigImageActivity.class, from);
        TextView index = a.findViewById(R.id.image_index_tv);
        assertEquals("2/3", index.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.save_tv).getVisibility());
        ((ViewPager2) a.findViewById(R.id.img_show_vp)).setCurrentItem(2, false);
        waitUntil(() -> "3/3".equals(index.getText().toString()));

        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        // The zoom-and-save screen takes the image as a data URI string.
        ShowBigAndSaveActivity.actionStart(from, png);
        ShowBigAndSaveActivity s = open(ShowBigAndSaveActivity.class, from);
        click(s.findViewById(R.id.save_tv));
        // Saving ends in a toast; waiting for it means the save path has finished.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The picture reached the gallery insert (writing its bytes needs --add-opens java.base/java.io on this JVM).
        assertTrue(shadowOf(app().getContentResolver()).getInsertStatements().stream()
                .anyMatch(st -> st.getContentValues().toString().contains("IMG_")));
    }

    @Test
    public void theAgreementPdfCountsDownThenAgreeingReturnsTheOrdersTan() throws Exception {
        // An order is created first because the agreement screen needs a real order id; data.id
        // from the reply is passed on.
        loginAs("13800000001");
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/order/save/order")
                .header("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(json, "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"}]}")).build()).execute().body().string();
        String orderId = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        Activity from = opener();
        ShowPdfActivity a = Robolectric.buildActivity(ShowPdfActivity.class,
                ShowPdfActivity.actionStart(from, "协议", server.url() + "/files/agreement.pdf", orderId, 1)).setup().get();
        TextView btn = a.findViewById(R.id.btn);
        assertEquals("协议", ((TextView) a.findViewById(R.id.tt_title_tv)).getText().toString());
        java.lang.reflect.Field details = ShowPdfActivity.class.getDeclaredField("detailsBean");
        details.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError.
        waitUntil(() -> { try { return details.get(a) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        waitUntil(() -> btn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.dialog_loading_view).getVisibility());
        // The agree button shows disabled at first. Five seconds of looper time must pass before
        // it is enabled with its agree text.
        assertFalse(btn.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(btn.isEnabled());
        assertEquals("我已阅读并同意", btn.getText().toString());
        click(btn);
        // Agreeing returns RESULT_OK with "tan" set to "0" and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("0", shadowOf(a).getResultIntent().getStringExtra("tan"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPdfThatCannotBeFetchedEndsTheLoadingWithAMessage() {
        Activity from = opener();
        // A path the server does not serve, so the download fails; the loading view must still
        // hide and a failure toast appear.
        ShowPdfActivity.actionStart(from, "协议", server.url() + "/gone/agreement.pdf");
        ShowPdfActivity a = open(ShowPdfActivity.class, from);
        waitUntil(() -> a.findViewById(R.id.dialog_loading_view).getVisibility() == View.GONE);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatRepliesBecomeBroadcastsOrToasts() {
        // got[0] counts pay_success broadcasts.
        int[] got = new int[2];
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app());
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                got[0]++;
            }
        }, new IntentFilter("pay_success"));
        String[] live = new String[1];
        lbm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                live[0] = i.getStringExtra("re_live_id");
            }
        }, new IntentFilter("live_ding_yue"));
        // A new activity serves each reply because the first one finishes itself after responding.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp ok = new PayResp();
        ok.errCode = 0;
        // errCode 0 is success: one pay_success broadcast, then the screen finishes.
        pay.onResp(ok);
        assertEquals(1, got[0]);
        assertTrue(pay.isFinishing());
        WXPayEntryActivity pay2 = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = -2;
        // errCode -2 is a user cancel: a toast and no broadcast, so the count stays 1.
        pay2.onResp(cancel);
        assertEquals("微信支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, got[0]);

        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.extMsg = "lv1";
        // The mini-program reply's extMsg comes back as re_live_id on a live_ding_yue broadcast.
        wx.onResp(back);
        assertEquals("lv1", live[0]);
    }

    @Test
    public void theShopScreensShowTheirTitlesAndThePickedAddress() {
        Activity from = opener();
        ShoppingCartActivity.actionStart(from, "b1");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, from);
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.tt_title_tv)).getText().toString());
        assertEquals("管理", ((TextView) cart.findViewById(R.id.tt_right_tv)).getText().toString());
        // The order-details and after-sale screens are built with no intent extras, and only their
        // titles and back arrow are checked.
        assertEquals("订单详情", ((TextView) Robolectric.buildActivity(ShopOrderDetailsActivity.class).setup().get()
                .findViewById(R.id.tt_title_tv)).getText().toString());
        ShopAfterSaleActivity after = Robolectric.buildActivity(ShopAfterSaleActivity.class).setup().get();
        assertEquals("选择售后类型", ((TextView) after.findViewById(R.id.tt_title_tv)).getText().toString());
        click(after.findViewById(R.id.tt_back_iv));
        assertTrue(after.isFinishing());

        ShopConfirmActivity c = Robolectric.buildActivity(ShopConfirmActivity.class).setup().get();
        click(c.findViewById(R.id.select_add_ll));
        // Choosing an address opens the address list with type 1, the picking mode.
        Intent pick = nextStarted(c);
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        AddressBean.DataDTO address = new Gson().fromJson("{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000001\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"town\":\"海淀区\",\"addressDetail\":\"中关村1号\"}", AddressBean.DataDTO.class);
        // Delivers the pick through the activity-result path. The address line joins province,
        // city, town and detail with no separator, giving "北京市北京市海淀区中关村1号".
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", address));
        assertEquals("张三", ((TextView) c.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("北京市北京市海淀区中关村1号", ((TextView) c.findViewById(R.id.address_tv)).getText().toString());
    }

    @Test
    public void dialogUtilsDialogsShowTheirTextsAndAnswerTheirButtons() {
        Activity a = opener();
        // ok[0] records okClick and ok[1] records cancel.
        boolean[] ok = new boolean[2];
        DialogUtils.ConfirmClick click = new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                ok[0] = true;
            }

            @Override
            public void cancel() {
                ok[1] = true;
            }
        };
        // The plain confirm dialog fills in its own cancel and ok texts around the given title.
        Dialog d = DialogUtils.showConfirmDialog(a, R.layout.dialog_confirm, "确定删除吗？", click);
        assertEquals("确定删除吗？", text(d, R.id.title_tv));
        assertEquals("取消", text(d, R.id.cancel_tv));
        assertEquals("确定", text(d, R.id.ok_tv));
        click(d.findViewById(R.id.ok_tv));
        assertTrue(ok[0] && !d.isShowing());
        // Passing 1 hides cancel_tv even though a cancel text is given; close_iv dismisses the
        // dialog.
        d = DialogUtils.showConfirmTwoTipsDialogCanCancel(a, 1, R.layout.dialog_tips_msg_two, "标题", "提示", "取消", "好的", click);
        assertEquals(View.GONE, d.findViewById(R.id.cancel_tv).getVisibility());
        click(d.findViewById(R.id.close_iv));
        assertFalse(d.isShowing());
        d = DialogUtils.showConfirmDialogCanClose(a, R.layout.dialog_confirm_close, "去完善", "取消", "确定", click);
        // This dialog's cancel button must reach ConfirmClick.cancel.
        click(d.findViewById(R.id.cancel_tv));
        assertTrue(ok[1]);
        int[] chosen = new int[1];
        // The share dialog hands the clicked view's id to the listener.
        d = DialogUtils.showShareDialog(a, R.layout.dialog_share, 2, id -> chosen[0] = id);
        click(d.findViewById(R.id.copy_ll));
        assertEquals(R.id.copy_ll, chosen[0]);
        assertNotNull(DialogUtils.showConfirmTwoTipsDialog(a, R.layout.dialog_confirm_two_tips, "t", "m", "取消", "确定", click).findViewById(R.id.tips_tv));
        assertEquals("m", text(DialogUtils.showTipsDialog(a, R.layout.dialog_tips_msg, "m"), R.id.title_tv));
        // The points amount "5" is shown with a leading plus, as "+5".
        assertEquals("+5", text(DialogUtils.showPointSignDialog(a, "5", click), R.id.points_num_tv));
        assertNotNull(DialogUtils.showPointExchangeGoods(a, "100", click).findViewById(R.id.msg_tv));
        assertNotNull(DialogUtils.showRuleDialog(a, "").findViewById(R.id.ad_iv));
    }
}
