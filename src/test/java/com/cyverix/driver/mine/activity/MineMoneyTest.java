/*
 * Covers the money screens against the test backend: paying the deposit, the balance ledger,
 * commissions with their invitee lists, and the reward detail. The deposit tests tap pay more than
 * once. aSecondLater therefore runs before each test, and again before each repeat tap, to reset
 * ClickUtils' click guard. Every test logs in first. Lists are read with texts once waitFor sees
 * them filled, then checked for order and content.
 */
package com.cyverix.driver.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.JPTabMainActivity;
import com.cyverix.driver.R;
import com.cyverix.driver.util.ClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MineMoneyTest extends BackendTest {

    /**
     * Idles the main looper after the tap, so posted toasts and updates are in place for the
     * assertions.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The pay button lets one tap through a second: the next tap comes a second later. */
    @Before
    public void aSecondLater() throws Exception {
        // lastClickTime is private and static, so it is reached by reflection and set with a null
        // target. With 0L as the last click, the next tap counts as long after it.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    private static DepositActivity deposit(String money) {
        // The amount is passed as a string extra, and the pay label shows it as given.
        return Robolectric.buildActivity(DepositActivity.class, new Intent().putExtra("money", money)).setup().get();
    }

    @Test
    public void depositStaysUnpaidThroughAlipayAndWeChatIsMissing() throws Exception {
        logIn("13800000001", "123456");
        DepositActivity a = deposit("500.00");
        assertEquals("支付宝支付 ¥500.00", text(a, R.id.tv_pay));
        click(a, R.id.tv_pay);
        // For this driver the default method fails, and the screen stays open.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Switches to WeChat and resets the guard, so the second pay tap is not swallowed as a
        // repeat.
        click(a, R.id.ll_wx);
        aSecondLater();
        click(a, R.id.tv_pay);
        waitFor(() -> "本地需要安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void depositWithNothingDueIsPaidOnceAndTheProfileThenOpensAlreadyPaid() throws Exception {
        // Redirects the already-paid route to a plain Activity, so the deposit row can be checked
        // at the end.
        routeToPlainActivity("/entrance/AlreadyPaidActivity");
        logIn("13800000002", "abcdef");
        // Sets the backend's deposit state for account 1002 before paying.
        backend.holdDeposit("1002", "500.00");
        DepositActivity a = deposit("500.00");
        click(a, R.id.tv_pay);
        waitFor(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // paying again from a screen left open is refused
        DepositActivity again = deposit("500.00");
        aSecondLater();
        click(again, R.id.tv_pay);
        waitFor(() -> "保证金已缴纳".equals(ShadowToast.getTextOfLatestToast()));

        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "李师傅".equals(text(main, R.id.tv_name)));
        // After payment the deposit row starts the redirected already-paid route.
        click(main, R.id.ll_jiao);
        assertEquals(Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void balanceDetailListsTheLedgerNewestFirst() {
        logIn("13800000001", "123456");
        BalanceDetailActivity a = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        String rows = texts(list);
        // Each row joins title, time and amount with newlines, so the first lines are the newest
        // entry.
        assertTrue(rows, rows.startsWith("订单收入 SH0005\n2026-12-10 09:20\n120.00\n"));
        assertTrue(rows, rows.contains("账户余额转入"));
    }

    @Test
    public void commissionsListTheInviteesByTypeAndTheRewards() {
        logIn("13800000001", "123456");
        MyGetActivity a = Robolectric.buildActivity(MyGetActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("王女士"));
        assertEquals("60.00", text(a, R.id.tv_money));
        // Switching to driver invitees must both add the new name and drop the old one, so the
        // list is replaced, not appended to.
        click(a, R.id.tv_driver);
        waitFor(() -> texts(list).contains("赵师傅") && !texts(list).contains("王女士"));

        click(a, R.id.tv_detail);
        RewardDetailActivity r = Robolectric.buildActivity(RewardDetailActivity.class, nextStarted()).setup().get();
        RecyclerView rewards = r.findViewById(R.id.rv_list);
        waitFor(() -> rewards.getAdapter().getItemCount() == 2);
        String rows = texts(rewards);
        // The driver-invite reward comes first, followed by the user-invite reward.
        assertTrue(rows, rows.startsWith("邀请司机奖励\n赵师傅 完成入驻\n2026-12-06 14:00\n50.00\n邀请用户奖励"));
    }
}
