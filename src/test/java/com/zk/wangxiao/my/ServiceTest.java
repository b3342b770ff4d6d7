/*
 * Drives the "my" tab's message centre, feedback and help, coupons, followed exams, head-teacher
 * and live-subscription screens through their views, using the shared helpers of MyTabTest. Each
 * test first logs in, so the stored token and user details exist before any screen is built. A
 * screen is then opened either directly with open() or by letting another activity call its
 * actionStart, fishing the resulting intent out with started() and opening that. The test then
 * clicks rows or buttons and waits for the lists or toasts to change, and some checks read the
 * server's state back through api().
 */
package com.zk.wangxiao.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8–11 of the "my" tab: messages, feedback and help, coupons and followed exams, head teacher. */
public class ServiceTest extends MyTabTest {

    @Test
    public void messagesAreReadAndClearedAndNoticesOpen() throws Exception {
        login("13900001801");
        MsgCenterActivity m = open(MsgCenterActivity.class, null);
        RecyclerView msgs = m.findViewById(R.id.rv1);
        // One message row whose num_tv badge is visible; after the click the same row's badge must
        // be gone.
        waitUntil(() -> msgs.getChildCount() == 1 && msgs.getChildAt(0).findViewById(R.id.num_tv).getVisibility() == View.VISIBLE);
        click(msgs.getChildAt(0));
        waitUntil(() -> msgs.getChildAt(0).findViewById(R.id.num_tv).getVisibility() == View.GONE);
        // Clearing is only done once the confirm dialog's ok_tv is clicked, so both clicks are
        // needed.
        click(m.findViewById(R.id.clear_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        // The adapter's item count is checked rather than the child count, so the data itself must
        // be emptied.
        waitUntil(() -> msgs.getAdapter().getItemCount() == 0);

        TabLayout tabs = m.findViewById(R.id.tab_layout);
        // The second tab switches the screen to the notices list in rv2.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView notices = m.findViewById(R.id.rv2);
        waitUntil(() -> notices.getChildCount() == 1);
        click(notices.getChildAt(0));
        // The dialog's text is trimmed before comparing, so surrounding whitespace or line breaks
        // in the notice do not fail the check.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv) != null
                && "祝你学习顺利。".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv)).getText().toString().trim()));
        // Opening the notice must also mark it read on the server; the "{}" body makes api() send
        // a POST.
        assertEquals(0, api("coursera/notifiNotice/noRead", "{}").getAsJsonObject("data").get("notRead").getAsInt());
    }

    @Test
    public void feedbackNeedsTextAndHelpArticlesOpen() throws Exception {
        login("13900001901");
        Activity fromf = open(InvoiceAndReceiptActivity.class, null);
        // Any activity can launch the screen; the launch is only recorded, and started() skips
        // other recorded intents until it finds the one for FeedbackActivity.
        FeedbackActivity.actionStart(fromf, 1);
        FeedbackActivity f = open(FeedbackActivity.class, started(fromf, FeedbackActivity.class));
        ViewGroup tags = f.findViewById(R.id.flow_layout);
        // Three feedback tags must be loaded before submitting.
        waitUntil(() -> tags.getChildCount() == 3);
        // With no description typed, submitting is refused with a toast.
        click(f.findViewById(R.id.submit_tv));
        waitToast("请输入描述内容");
        ((TextView) f.findViewById(R.id.et)).setText("希望增加夜间模式");
        click(f.findViewById(R.id.submit_tv));
        waitToast("提交成功，感谢您的反馈");
        // A successful submit closes the screen.
        assertTrue(f.isFinishing());

        HelpCenterActivity h = open(HelpCenterActivity.class, null);
        RecyclerView rv = h.findViewById(R.id.rv);
        // Two help articles; clicking the first shows its title and body on the same screen.
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(0));
        waitUntil(() -> "如何修改手机号？".contentEquals(((TextView) h.findViewById(R.id.detail_title_tv)).getText()));
        assertTrue(((TextView) h.findViewById(R.id.detail_tv)).getText().toString().contains("更换手机号"));
    }

    @Test
    public void couponsByStateAndExamsFollowedAndDropped() throws Exception {
        login("13800000001");   // the seed member who holds the coupons
        Activity fromc = open(InvoiceAndReceiptActivity.class, null);
        MyCouponActivity.actionStart(fromc, 0);
        MyCouponActivity c = open(MyCouponActivity.class, started(fromc, MyCouponActivity.class));
        RecyclerView rv = c.findViewById(R.id.rv);
        // Tab 0 lists one usable coupon.
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("立即使用", ((TextView) rv.getChildAt(0).findViewById(R.id.use_tv)).getText().toString());
        TabLayout tabs = c.findViewById(R.id.tab_layout);
        // Tab 2 reuses the same rv, now holding one expired coupon.
        tabs.selectTab(tabs.getTabAt(2));
        waitUntil(() -> rv.getChildCount() == 1 && "已过期".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.use_tv)).getText()));

        Activity fromf = open(InvoiceAndReceiptActivity.class, null);
        MyFollowActivity.actionStart(fromf, 1);
        MyFollowActivity f = open(MyFollowActivity.class, started(fromf, MyFollowActivity.class));
        // rv1 holds the followed exams, and rv2 holds the ones still available.
        RecyclerView liked = f.findViewById(R.id.rv1);
        RecyclerView all = f.findViewById(R.id.rv2);
        waitUntil(() -> all.getChildCount() > 0);
        // The count taken beforehand lets the move be checked both ways: with 5 items, following
        // one leaves 4 in rv2 and 1 in rv1, and unfollowing brings them back to 5 and 0.
        int total = all.getAdapter().getItemCount();
        String name = ((TextView) all.getChildAt(0).findViewById(R.id.option_tv)).getText().toString();
        click(all.getChildAt(0));
        waitUntil(() -> liked.getChildCount() == 1 && all.getAdapter().getItemCount() == total - 1);
        assertEquals(name, ((TextView) liked.getChildAt(0).findViewById(R.id.option_tv)).getText().toString());
        click(liked.getChildAt(0));
        waitUntil(() -> liked.getAdapter().getItemCount() == 0 && all.getAdapter().getItemCount() == total);
    }

    @Test
    public void headTeacherShowsAndDials() throws Exception {
        login("13900002101");
        MyBzrActivity b = open(MyBzrActivity.class, null);
        // The teacher's details load asynchronously, so the test waits for the name first.
        waitUntil(() -> "赵老师".contentEquals(b.nameTv.getText()));
        assertEquals("班主任寄语：有问题随时联系我", b.msgTv.getText().toString());
        click(b.phoneTv);
        // Tapping the phone only opens the dialer with the number filled in; ACTION_DIAL places no
        // call.
        Intent dial = nextStarted(b);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getData().toString());
    }

    @Test
    public void subscribedLivesSplitIntoNotEndedAndEnded() throws Exception {
        // Two members with classes c1 (lv1 upcoming, lv2 ended) and c2 (lv3 on air), subscribed in WeChat: one to lv3 and lv2, one to lv1 and lv2.
        for (String phone : new String[]{"13900002103", "13900002102"}) {
            login(phone);
            // Orders are saved through the API and marked paid on the server, skipping the payment
            // screens; c1 covers subjects p11 and p12, and c2 covers p21.
            server.markPaid(api("coursera/order/save/order", "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"p11\"},{\"id\":\"p12\"}]}")
                    .getAsJsonObject("data").get("id").getAsString());
            server.markPaid(api("coursera/order/save/order", "{\"classesId\":\"c2\",\"ids\":[{\"id\":\"p21\"}]}")
                    .getAsJsonObject("data").get("id").getAsString());
        }
        server.subscribe("13900002102", "lv2");
        server.subscribe("13900002102", "lv3");
        server.subscribe("13900002103", "lv1");
        server.subscribe("13900002103", "lv2");
        // The loop ends logged in as 13900002102, so this screen shows that member's lv2 and lv3.
        MyLiveSubscribeActivity live = open(MyLiveSubscribeActivity.class, null);
        waitUntil(() -> text(live.rv1, "中级会计冲刺直播") != null && text(live.rv2, "经济法重点回放") != null);
        // Exactly one live in each list, so the other member's subscriptions do not leak in.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) live.rv1.getAdapter()).getData().size());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) live.rv2.getAdapter()).getData().size());

        // Logging in again switches the account; this member's not-ended list holds lv1 instead.
        login("13900002103");
        MyLiveSubscribeActivity other = open(MyLiveSubscribeActivity.class, null);
        waitUntil(() -> text(other.rv1, "初级会计考点直播") != null && text(other.rv2, "经济法重点回放") != null);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) other.rv1.getAdapter()).getData().size());
    }
}
