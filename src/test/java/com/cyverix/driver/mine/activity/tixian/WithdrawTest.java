/*
 * Covers bank cards, withdrawals and the bind steps of the cash screen against the test backend.
 * The card test walks MyCardActivity and AddCardActivity through add, edit and delete, resuming
 * the list screen after each save so it reloads. addCard2222 adds a card straight through
 * MineModel for the other tests. Two tests run their first steps while holding the backend
 * object's lock, and expect those steps to see the screen before the backend's data arrives.
 */
package com.cyverix.driver.mine.activity.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.activity.AddCardActivity;
import com.cyverix.driver.mine.mvp.model.MineModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends BackendTest {

    /**
     * Idles the main looper after the tap, so toasts and label changes are visible right away.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition is null until the row is bound and laid out, so the tap
     * waits for it.
     */
    private static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card screen the list opened, filled in and saved; it answers with a toast and closes. */
    private static void saveCard(AddCardActivity card, String cardNums, String toast) {
        // Only the card number is set here; callers fill the other fields first. The screen must
        // close, and the toast then tells adding from editing.
        type(card, R.id.et_card, cardNums);
        click(card, R.id.tv_confirm);
        waitFor(card::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsAreAddedEditedAndDeleted() {
        logIn("13800000001", "123456");
        ActivityController<MyCardActivity> screen = Robolectric.buildActivity(MyCardActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rlv_bank_card);
        // An empty list shows a placeholder row.
        waitFor(() -> texts(list).contains("暂无数据"));

        click(screen.get(), R.id.tv_add);
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, nextStarted()).setup().get();
        type(add, R.id.et_name, "张三");
        click(add, R.id.tv_bank);
        // Row 3 of the bank picker is chosen, and its name then appears on tv_bank.
        tapRow(add.findViewById(R.id.rv_bank), 3);
        assertEquals("招商银行", text(add, R.id.tv_bank));
        // A four-digit number fails validation, and the screen stays open.
        type(add, R.id.et_card, "6225");
        click(add, R.id.tv_confirm);
        waitFor(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        saveCard(add, "6225880012345678", "添加成功");
        // Resuming reloads the list. A card shows as bank name plus its last four digits, so a
        // number ending 5678 gives "(5678)".
        screen.pause().resume();
        waitFor(() -> texts(list).contains("招商银行(5678)"));

        // Tapping a saved card opens the same add screen, prefilled for editing.
        tapRow(list, 0);
        AddCardActivity edit = Robolectric.buildActivity(AddCardActivity.class, nextStarted()).setup().get();
        assertEquals("张三", text(edit, R.id.et_name));
        saveCard(edit, "6225880012341234", "修改成功");
        screen.pause().resume();
        waitFor(() -> texts(list).contains("招商银行(1234)"));

        tapRow(list, 0);
        AddCardActivity delete = Robolectric.buildActivity(AddCardActivity.class, nextStarted()).setup().get();
        // The delete button is visible when an existing card is opened.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.tv_delete).getVisibility());
        click(delete, R.id.tv_delete);
        waitFor(delete::isFinishing);
        screen.pause().resume();
        waitFor(() -> texts(list).contains("暂无数据"));
    }

    /** Another driver logging in on the phone is not shown the first one's cards from the cache. */
    @Test
    public void anotherDriverSeesNoCardsCachedForTheFirst() throws InterruptedException {
        logIn("13800000001", "123456");
        addCard2222();
        MyCardActivity first = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        waitFor(() -> texts(first.findViewById(R.id.rlv_bank_card)).contains("(2222)"));
        logIn("13800000003", "123456");
        // Inside the lock, the sleep and the idle give cached data time to show. A "(2222)" row
        // here would have to come from the first driver's data.
        synchronized (backend) {
            MyCardActivity second = Robolectric.buildActivity(MyCardActivity.class).setup().get();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(texts(second.findViewById(R.id.rlv_bank_card)).contains("(2222)"));
        }
    }

    @Test
    public void partOfTheBalanceGoesToACardAndShowsInTheRecordsButNotMoreThanIt() {
        logIn("13800000001", "123456");
        addCard2222();
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        waitFor(() -> text(cash, R.id.tv_yu).contains("680.00"));
        click(cash, R.id.tv_card);
        assertEquals("中国建设银行 (2222)", text(cash, R.id.tv_card_text));

        // 680.01 is one cent above the 680.00 balance and is refused.
        type(cash, R.id.et_input, "680.01");
        click(cash, R.id.tv_cash);
        waitFor(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cash.isFinishing());
        type(cash, R.id.et_input, "100");
        click(cash, R.id.tv_cash);
        waitFor(cash::isFinishing);
        assertEquals("提现申请已提交，请等待处理", ShadowToast.getTextOfLatestToast());

        PutForwadRecordListActivity records = Robolectric.buildActivity(PutForwadRecordListActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.rlv_bank_card);
        // One record, whose last line is the amount with two decimals: 100 becomes 100.00.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && texts(rows).endsWith("100.00\n"));
        CashActivity after = Robolectric.buildActivity(CashActivity.class).setup().get();
        // The balance drops by the withdrawal: 680.00 - 100 = 580.00.
        waitFor(() -> text(after, R.id.tv_yu).contains("580.00"));
    }

    @Test
    public void withdrawAllBeforeTheBalanceArrivesLeavesTheInputEmpty() {
        logIn("13800000001", "123456");
        CashActivity cash;
        // Withdraw-all is tapped inside the lock before the balance has loaded, which leaves the
        // input empty.
        synchronized (backend) {
            cash = Robolectric.buildActivity(CashActivity.class).setup().get();
            click(cash, R.id.tv_all);
        }
        assertEquals("", text(cash, R.id.et_input));
        waitFor(() -> text(cash, R.id.tv_yu).contains("680.00"));
        // Once the balance is shown, withdraw-all copies it into the input.
        click(cash, R.id.tv_all);
        assertEquals("680.00", text(cash, R.id.et_input));
    }

    /** The logged-in driver adds a 中国建设银行 card ending in 2222. */
    private static void addCard2222() {
        boolean[] added = new boolean[1];
        // The card number ends in 2222, which gives the "(2222)" label the other tests look for.
        MineModel.getInstance().addCard("2", "张三", "6217000011112222", new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object o) {
                added[0] = true;
            }
        });
        waitFor(() -> added[0]);
    }

    @Test
    public void weChatIsBoundOnceInstalledAndAlipayThroughItsAuth() {
        logIn("13800000001", "123456");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        waitFor(() -> text(cash, R.id.tv_yu).contains("680.00"));
        type(cash, R.id.et_input, "50");
        // Withdrawing before WeChat is bound gives the bind-first toast at once, so it is checked
        // without waiting.
        click(cash, R.id.tv_cash);
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());
        click(cash, R.id.tv_bind_wx);
        assertEquals("本地需要安装微信客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under the WeChat name lets the bind tap go through.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(cash, R.id.tv_bind_wx);
        waitFor(() -> "已绑定".equals(text(cash, R.id.tv_bind_wx)));

        // Switching to tv_ali shows its bind label as not yet bound. Binding goes through its auth
        // step before the label reads "已绑定".
        click(cash, R.id.tv_ali);
        assertEquals("绑定", text(cash, R.id.tv_bind_ali));
        click(cash, R.id.tv_bind_ali);
        waitFor(() -> "已绑定".equals(text(cash, R.id.tv_bind_ali)));
        // With a bound method, the 50 typed earlier is withdrawn and the screen closes.
        click(cash, R.id.tv_cash);
        waitFor(cash::isFinishing);
    }
}
