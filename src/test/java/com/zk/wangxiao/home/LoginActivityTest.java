/*
 * Robolectric tests of LoginActivity and the screens that follow it: code and password log-in,
 * password reset, WeChat and one-tap log-in, phone binding, log-out and the guest check. Each test
 * resets the shared stores, and io work runs on one thread so that backend replies arrive in the
 * order they were sent. Inputs are typed into the activity's fields, and taps on throttled buttons
 * go through tap. Each test reads the outcome from toasts, DBManager.isLogin, MMKV and the intents
 * started, with backend SMS codes taken from server.smsCode. started and waitToast are also used
 * by ProjectAndGiftTest.
 */
package com.zk.wangxiao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.CommentInit;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.my.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class LoginActivityTest extends AppTest {

    /** Under Robolectric MyApplication sees no application context yet, and the stores outlive each test: point them at this test's app. */
    @Before
    public void freshStores() {
        // mContext is set first so that the store calls on the following lines already work on
        // this test's app.
        ReflectionHelpers.setField(CommentInit.getInstance(), "mContext", app());
        ReflectionHelpers.setField(MMKVUtils.getInstance(), "sp", null);
        // Deleting both the login and the user info makes each test start as a guest.
        DBManager.delLogin(app());
        DBManager.delUserInfo(app());
    }

    /**
     * After a log-in the screens ask for the user info (15) and then the chosen exams (9), and route a new user by 15's
     * answer when 9's arrives (a 9 answered first takes the no-gift path). Requests go out one at a time here, so the
     * replies come in the order the app sends them instead of whichever thread wins.
     */
    @Before
    public void repliesInOrder() {
        // Every request for the io scheduler now gets the single-thread scheduler, so
        // subscriptions on io run one after another.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
    }

    @After
    public void concurrentRepliesAgain() {
        // A null handler brings back the default io scheduler for tests that run later.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static LoginActivity open(int type) {
        // The "type" extra picks the starting mode: this file opens type 1 to start with the code
        // form and type 0 for the password switch.
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("type", type)).setup().get();
    }

    /** Taps a view behind the app's 500 ms click throttle (AppUtils.isCanClick). */
    static void tap(View v) throws InterruptedException {
        // Sleeps in real time for 10 ms beyond the throttle window, so the click is not dropped as
        // a double tap.
        Thread.sleep(510);
        click(v);
    }

    /** The intent started for cls, skipping any other started since. */
    static Intent started(Activity a, Class<?> cls) {
        // Takes queued intents in order and drops every one that does not match, so an intent
        // skipped here cannot be read later. Returns null once the queue is empty.
        for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static void waitToast(String text) {
        // Passes only on an exact match with the latest toast. A toast shown earlier with the same
        // text also passes at once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsLoginChecksAgreementAndCodeThenRoutesNewUserToProjectAndGift() throws Exception {
        String phone = "13900000101";
        LoginActivity a = open(1);
        // Letters make this an invalid phone number, so asking for a code is refused before any
        // request is sent.
        a.oneEt.setText("1234567890a");
        tap(a.getCodeTv);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        a.oneEt.setText(phone);
        // An unregistered number shows the register tips and changes the button text, which is
        // checked next.
        waitUntil(() -> a.registerTipsLl.getVisibility() == View.VISIBLE);
        assertEquals("注册并登录", a.confirmBtn.getText().toString());
        tap(a.getCodeTv);
        waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent, the button shows a countdown and stays disabled until it ends.
        assertTrue(a.getCodeTv.getText().toString().startsWith("重新获取"));
        assertFalse(a.getCodeTv.isEnabled());

        a.twoEt.setText("x");
        // The agreement is checked before the code, so even the wrong code "x" gets the agreement
        // toast here.
        tap(a.confirmBtn);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        a.agreeCb.setChecked(true);
        tap(a.confirmBtn);
        waitToast("验证码错误");
        assertFalse(DBManager.isLogin(a));

        // Reads the code the backend issued for this phone, so the log-in below succeeds.
        a.twoEt.setText(server.smsCode(phone));
        tap(a.confirmBtn);
        waitUntil(a::isFinishing);
        assertTrue(DBManager.isLogin(a));
        assertEquals(phone, MMKVUtils.getInstance().getString("account"));
        Intent next = started(a, ChooseProjectActivity.class);
        // A new user is routed with type 2 and a gift bean, while an existing account gets type 1
        // (see passwordLogin).
        assertEquals(2, next.getIntExtra("type", 0));
        assertNotNull(next.getParcelableExtra("jumpBean"));
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity a = open(0);
        click(a.switchTypeTv);
        // Password mode hides the code button and shows the forgotten-password link.
        assertEquals(View.GONE, a.getCodeTv.getVisibility());
        assertEquals(View.VISIBLE, a.forgetPswTv.getVisibility());
        a.agreeCb.setChecked(true);
        a.oneEt.setText("13800000001");
        a.twoEt.setText("bad");
        tap(a.confirmBtn);
        waitToast("账号或密码错误");
        assertFalse(DBManager.isLogin(a));
        a.twoEt.setText("123456");
        tap(a.confirmBtn);
        waitUntil(a::isFinishing);
        assertTrue(DBManager.isLogin(a));
        assertEquals(1, started(a, ChooseProjectActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        String phone = "13900000301";
        // Registers the phone first and then logs out, so there is an account whose password can
        // be reset.
        loginAs(phone);
        DBManager.delLogin(app());
        LoginActivity a = open(0);
        click(a.switchTypeTv);
        click(a.forgetPswTv);
        assertEquals("找回密码", a.titleTv.getText().toString());
        assertEquals(View.GONE, a.otherLl.getVisibility());
        a.oneEt.setText(phone);
        tap(a.getCodeTv);
        waitUntil(() -> server.smsCode(phone) != null);
        a.twoEt.setText(server.smsCode(phone));
        // A correct code moves the form to the new-password step, shown by the button text checked
        // next.
        tap(a.confirmBtn);
        assertEquals("确定", a.confirmBtn.getText().toString());
        a.twoEt.setText("newpw88");
        tap(a.confirmBtn);
        waitToast("密码修改成功，请登录");
        assertEquals("密码登录", a.titleTv.getText().toString());
        // The phone typed for the reset is still in oneEt, so only the agreement and the new
        // password are filled in.
        a.agreeCb.setChecked(true);
        a.twoEt.setText("newpw88");
        tap(a.confirmBtn);
        waitUntil(a::isFinishing);
        assertTrue(DBManager.isLogin(a));
    }

    @Test
    public void wechatAndOneTapLoginAnswerThroughTheApp() throws Exception {
        LoginActivity a = open(1);
        click(a.wechatIv);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        a.agreeCb.setChecked(true);
        click(a.wechatIv);
        // The Robolectric device has no WeChat installed, so the app answers with a toast and
        // hides the loading view again.
        waitToast("请先安装微信");
        assertEquals(View.GONE, a.loading_ll.getVisibility());
        click(a.autoAliIv);
        waitToast("一键登录失败，请使用验证码登录");

        // A carrier token reaches 192; the stand-in backend refuses one-tap log-in.
        ((TokenResultListener) field(a, "tokenListener")).onTokenSuccess("{\"code\":\"600000\",\"token\":\"tk\"}");
        waitToast("本机号码一键登录在此不可用，请使用验证码登录");
        assertFalse(DBManager.isLogin(a));

        // A WeChat authorisation answer goes on to the user info and 13; an unbound account binds a phone.
        AuthListener wx = (AuthListener) field(a, "authListener");
        wx.onComplete(null, 1, new Gson().fromJson("{\"openid\":\"wx-open-1\",\"token\":\"t\"}", AccessTokenInfo.class));
        // Runs the main-looper work posted by the token answer before the user-info answer is
        // delivered.
        shadowIdle();
        wx.onComplete(null, 8, new Gson().fromJson("{\"name\":\"微信用户\"}", UserInfo.class));
        waitUntil(a::isFinishing);
        // The WeChat account has no phone yet, so the app opens the binding screen and passes the
        // WeChat name on.
        Intent bind = started(a, ThirdPartyPhoneActivity.class);
        assertEquals("微信用户", bind.getStringExtra("name"));

        // Bind a phone to it, then the same routing as a log-in.
        String phone = "13900000501";
        ThirdPartyPhoneActivity t = Robolectric.buildActivity(ThirdPartyPhoneActivity.class, bind).setup().get();
        assertEquals("嗨，微信用户", t.titleTv.getText().toString());
        t.oneEt.setText(phone);
        // An unregistered phone changes the bind button to its register-and-bind text.
        waitUntil(() -> "注册并绑定".contentEquals(t.confirmBtn.getText()));
        tap(t.getCodeTv);
        waitUntil(() -> server.smsCode(phone) != null);
        t.twoEt.setText(server.smsCode(phone));
        tap(t.confirmBtn);
        waitUntil(t::isFinishing);
        assertTrue(DBManager.isLogin(t));
        // The bound phone is new, so the routing matches a new user's log-in: type 2.
        assertEquals(2, started(t, ChooseProjectActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void logoutAndGuestAreSentToLoginAndTypeOneBackGoesHome() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A guest makes checkLoginAndJump return true and start LoginActivity; after loginAs it
        // returns false.
        assertTrue(IconJumpUtils.getInstance().checkLoginAndJump(a));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        loginAs("13900000801");
        assertFalse(IconJumpUtils.getInstance().checkLoginAndJump(a));

        // Log-out from the settings (request 7) brings the guest state back.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(s.findViewById(R.id.logout_tv));
        // Log-out only happens after confirming the dialog the logout row opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(s::isFinishing);
        assertFalse(DBManager.isLogin(s));
        assertTrue(IconJumpUtils.getInstance().checkLoginAndJump(a));

        LoginActivity l = open(1);
        // Backing out of a type 1 log-in finishes it and starts MainActivity.
        click(l.ttBackIv);
        assertTrue(l.isFinishing());
        assertNotNull(started(l, MainActivity.class));
    }

    private static Object field(Object o, String name) throws Exception {
        // Only the object's own class is searched, so the field name must be declared on
        // LoginActivity itself.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
