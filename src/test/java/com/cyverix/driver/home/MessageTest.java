/*
 * Checks the message list reached from the grab tab, the unread badge, and that a driver cannot
 * read another driver's message. The first test follows the badge from two to one by opening a
 * message and then switching tabs away and back. The second logs in a driver with no messages and
 * opens message id 1 directly.
 */
package com.cyverix.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.JPTabMainActivity;
import com.cyverix.driver.R;
import com.cyverix.driver.home.activity.MessageActivity;
import com.cyverix.driver.home.activity.MessageInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Messages: the list from the grab tab, one read in full, the unread badge. */
public class MessageTest extends BackendTest {

    @Test
    public void readingAMessageLowersTheBadge() {
        logIn("13800000001", "123456");
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_unread);
        // This driver starts with two unread messages.
        waitFor(() -> "2".equals(badge.getText().toString()));

        main.findViewById(R.id.iv_message).performClick();
        Intent open = nextStarted();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The platform notice is the first row.
        assertTrue(texts(rows).startsWith("平台公告\n2026-12-11 10:00\n"));

        // Opening the second row shows that message in full.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, nextStarted()).setup().get();
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("结算通知\n2026-12-08 09:00\n上周运费已结算到余额。"));

        // back on the grab tab, the badge counts one unread
        ViewGroup tabs = main.findViewById(R.id.tabbar);
        // Leaving the grab tab and returning to it is what brings the badge down to one here.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        waitFor(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void anotherDriversMessageIsNotShown() {
        logIn("13800000003", "123456");
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> texts(list.findViewById(R.id.rv_list)).contains("暂无消息~"));
        // The cid extra names message 1, which is not in this driver's list, and the screen
        // answers with a not-found toast.
        Intent other = new Intent().putExtra("cid", "1");
        Robolectric.buildActivity(MessageInfoActivity.class, other).setup();
        waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
