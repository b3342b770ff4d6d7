/*
 * Robolectric tests of the "my" tab. Most tests log in a phone, place MyInfoFragment in an
 * activity with host or build a screen with open, tap views with click, and follow the intents
 * that are started. The header tests cover the guest and logged-in states, menu routing, QR scans,
 * the avatar upload and the gift countdown. Other tests save profile fields and check them in
 * DBManager and in a fresh screen, and settings are followed through to log-out. Some checks also
 * query the backend through api, for example the saved avatar URL.
 */
package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.torvaro.comment.db.DBManager;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.LoginActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/** Jobs 1–3 of the "my" tab: the account header and menu, personal info, settings. */
public class AccountTest extends MyTabTest {

    @Test
    public void headerShowsGuestThenAccountAndMenuOpensScreens() throws Exception {
        MyInfoFragment guest = new MyInfoFragment();
        FragmentActivity g = host(guest);
        assertEquals("未登录", guest.nameTv.getText().toString());
        // While logged out, oneTv leads to LoginActivity.
        click(guest.oneTv);
        assertNotNull(started(g, LoginActivity.class));

        login("13900001301");
        MyInfoFragment f = new MyInfoFragment();
        FragmentActivity a = host(f);
        // The account is shown masked: the first three and last four digits are kept and the
        // middle four are stars.
        waitUntil(() -> "账号：139****1301".contentEquals(f.accountTv.getText()));
        waitUntil(() -> f.tv_badge_num.getVisibility() == View.VISIBLE);
        click(f.settingIv);
        assertNotNull(started(a, SettingsActivity.class));
        click(f.msgIv);
        assertNotNull(started(a, MsgCenterActivity.class));
        click(f.fourTv);
        assertEquals(0, started(a, MyCouponActivity.class).getIntExtra("type", -1));
        // Each pair maps a menu label to the class it should open. The label doubles as the
        // assertion message, so a failure names the row.
        String[][] menu = {{"收货地址", MyAddressActivity.class.getName()}, {"发票/收据", InvoiceAndReceiptActivity.class.getName()},
                {"问题反馈", FeedbackActivity.class.getName()}, {"帮助中心", HelpCenterActivity.class.getName()},
                {"关注的考试", MyFollowActivity.class.getName()}, {"缓存中心", DlVideoCenterActivity.class.getName()}};
        for (String[] m : menu) {
            click(menu(f, m[0]));
            // Reads the next intent directly instead of searching, so each tap must start exactly
            // the expected screen, in this order.
            assertEquals(m[0], m[1], nextStarted(a).getComponent().getClassName());
        }

        // A scanned code: type 1 is a class check-in, another type a PC log-in, anything else is refused.
        Intent enter = scan(a, "{\"type\":\"1\",\"content\":\"k1\"}", ScanEnterActivity.class);
        ScanEnterActivity se = open(ScanEnterActivity.class, enter);
        click(se.findViewById(R.id.sure_tv));
        waitUntil(() -> "签到成功".contentEquals(((TextView) se.findViewById(R.id.tips_tv)).getText()));
        ScanLoginActivity sl = open(ScanLoginActivity.class, scan(a, "{\"type\":\"2\",\"content\":\"uuid-1\"}", ScanLoginActivity.class));
        click(sl.findViewById(R.id.sure_tv));
        waitToast("登录成功");
        assertTrue(sl.isFinishing());
        // A non-JSON code opens no screen, so scan is given null and only the refusal toast is
        // checked.
        scan(a, "not a code", null);
        waitToast("无法识别该二维码，请重新扫码");
    }

    @Test
    public void avatarIsPickedUploadedSavedAndShownInTheHeader() throws Exception {
        login("13900001304");
        MyInfoFragment f = new MyInfoFragment();
        FragmentActivity a = host(f);
        // Camera permission, an external files dir and the external-storage app-op are all granted
        // up front so the picker can open.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir(app().getFilesDir().getPath() + "/ext");
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000000L);   // the picker's double-tap guard reads the paused clock
        click(f.headIv);
        assertNotNull(started(a, PictureSelectorActivity.class));
        File png = new File(app().getCacheDir(), "head.png");
        // A real 8x8 PNG is written so that the upload sends a readable image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png.getPath());
        // Hands the picked file straight to the picker's static result listener, as if the user
        // had chosen it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        waitToast("保存成功");
        String icon = DBManager.getIcon(app());
        // The uploaded file's URL lies under the backend's /oss/ path, and the same value is
        // stored locally and returned by the user detail call.
        assertTrue(icon.startsWith(server.url() + "/oss/"));
        assertEquals(icon, api("coursera/user/info/detail", null).getAsJsonObject("data").get("icon").getAsString());
        // Reads the Glide request attached to headIv; its model must be the new URL, and the load
        // must complete.
        Request shown = new DrawableImageViewTarget(f.headIv).getRequest();
        assertEquals(icon, ReflectionHelpers.getField(shown, "model"));
        waitUntil(shown::isComplete);
    }

    /** Taps scan, returns the code as zxing's CaptureActivity would, and gives the screen it opens. */
    private Intent scan(FragmentActivity a, String code, Class<?> next) {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Assumes the tab fragment is the first fragment in the host's manager.
        click(((MyInfoFragment) a.getSupportFragmentManager().getFragments().get(0)).scanIv);
        Intent capture = started(a, CaptureActivity.class);
        // Delivers the code in the codedContent extra, the way the scanner returns its result.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        // Returns null when next is null, without checking whether anything was started.
        return next == null ? null : started(a, next);
    }

    @Test
    public void newUsersGiftCountsDownFromTwentyFourHours() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));   // the backend's machine may run in any zone
        try {
            login("13900001305");
        } finally {
            TimeZone.setDefault(zone);
        }
        MyInfoFragment f = new MyInfoFragment();
        FragmentActivity a = host(f);
        waitUntil(() -> "账号：139****1305".contentEquals(f.accountTv.getText()) && f.myNewIv.getDrawable() != null);
        click(f.myNewIv);
        Activity g = open(com.zk.wangxiao.home.GetNewGiftActivity.class, started(a, com.zk.wangxiao.home.GetNewGiftActivity.class));
        TextView hours = g.findViewById(R.id.hour_tv);
        waitUntil(() -> hours.getText().length() > 0);
        // The countdown is read seconds after registering, so less than 24 full hours remain and
        // the hours field shows 23.
        assertEquals("23", hours.getText().toString());
    }

    @Test
    public void personalInfoSavesGenderNicknameAndBirthday() throws Exception {
        login("13900001302");
        PersonalInfoActivity p = open(PersonalInfoActivity.class, null);
        waitUntil(() -> "学员1302".contentEquals(p.nicknameTv.getText()));
        // Each of the five items counts 20%: the nickname alone gives 20%, adding the gender gives
        // 40%, and the birthday later gives 60%.
        waitUntil(() -> "20%".contentEquals(p.pointsTotalTv.getText()));   // of the five items only the nickname is given
        assertEquals("", p.genderTv.getText().toString());
        click(p.genderRl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.female_tv));
        waitUntil(() -> "女".equals(DBManager.getUser(app()).getGender()));
        // Saving a new profile item also awards points, shown by a toast that begins with the
        // points text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("积分+"));
        waitUntil(() -> "40%".contentEquals(p.pointsTotalTv.getText()));
        assertEquals(View.GONE, p.pointsTips3.getVisibility());

        click(p.nicknameRl);
        Intent edit = started(p, NickNameActivity.class);
        // The nickname editor is opened with type 2.
        assertEquals(2, edit.getIntExtra("type", 0));
        NickNameActivity n = open(NickNameActivity.class, edit);
        ((TextView) n.findViewById(R.id.et)).setText("");
        click(n.findViewById(R.id.tt_right_tv));
        // An empty nickname is refused with a toast, and the screen stays open.
        waitToast("请输入昵称");
        ((TextView) n.findViewById(R.id.et)).setText("小明");
        click(n.findViewById(R.id.tt_right_tv));
        waitUntil(n::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
        // The editor's result is handed back by hand, since the two screens are separate
        // Robolectric activities.
        shadowOf(p).receiveResult(edit, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
        assertEquals("小明", p.nicknameTv.getText().toString());
        assertEquals("小明", DBManager.getUser(app()).getNickName());

        // A birthday picked (the picker starts at today) is saved and shown again when the screen is opened anew.
        click(p.birthdayRl);
        // Confirms the picker without changing it, so today's date is taken; the text shown is
        // then compared with a freshly opened screen.
        click(p.findViewById(R.id.tv_finish));
        String birthday = p.birthdayTv.getText().toString();
        waitUntil(() -> DBManager.getUser(app()).getBirth() != null && !DBManager.getUser(app()).getBirth().isEmpty());
        PersonalInfoActivity again = open(PersonalInfoActivity.class, null);
        waitUntil(() -> birthday.contentEquals(again.birthdayTv.getText()) && "60%".contentEquals(again.pointsTotalTv.getText()));
    }

    @Test
    public void settingsShowAboutChangePhoneAndLogOut() throws Exception {
        login("13900001303");
        SettingsActivity s = open(SettingsActivity.class, null);
        click(s.findViewById(R.id.about_rl));
        waitUntil(() -> ((TextView) s.findViewById(R.id.about_tv)).getText().toString().contains("在线职业教育平台"));
        click(s.findViewById(R.id.update_rl));
        waitToast("已是最新版本");
        click(s.findViewById(R.id.msg_setting_rl));
        assertNotNull(started(s, MsgSettingActivity.class));
        click(s.findViewById(R.id.cancel_rl));
        // Each settings row starts its own screen; the phone row shows the masked number, and its
        // change button leads to BindPhoneActivity.
        assertNotNull(started(s, CancelAccountActivity.class));
        click(s.findViewById(R.id.phone_rl));
        SettingsPhoneActivity sp = open(SettingsPhoneActivity.class, started(s, SettingsPhoneActivity.class));
        assertEquals("当前手机号：139****1303", ((TextView) sp.findViewById(R.id.phone_tv)).getText().toString());
        click(sp.findViewById(R.id.change_tv));
        assertNotNull(started(sp, BindPhoneActivity.class));

        click(s.findViewById(R.id.logout_tv));
        // Log-out needs the confirmation dialog. Afterwards a new header fragment shows the guest
        // name again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        waitUntil(s::isFinishing);
        assertFalse(DBManager.isLogin(app()));
        MyInfoFragment f = new MyInfoFragment();
        host(f);
        assertEquals("未登录", f.nameTv.getText().toString());
    }
}
