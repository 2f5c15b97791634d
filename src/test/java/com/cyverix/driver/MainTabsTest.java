/*
 * Runs the tabbed main screen against the backend after a real login. It covers tab switching and
 * the double-back exit, the grab list with its type filter and grab action, paging past the end,
 * and receiver registration across recreations. It also covers a grab lost to another driver, the
 * records pager and the profile page. Each test logs in first and reads views by resource id, with
 * idle and waitFor pumping the main looper until replies land.
 */
package com.cyverix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.order.mvp.model.OrderModel;
import com.cyverix.driver.entrance.activity.LoginActivity;
import com.cyverix.driver.home.fragment.GrabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends BackendTest {

    /**
     * Runs only what is already queued on the main looper; network replies still need waitFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The search starts at layout_pager, so only an rv_list inside it can match.
     */
    private static RecyclerView grabList(Activity a) {
        return a.findViewById(R.id.layout_pager).findViewById(R.id.rv_list);
    }

    /**
     * Clicks tabbar's child at the given index and drains the looper, so the tab change is applied
     * before the caller reads views.
     */
    private static void tab(Activity a, int index) {
        ((ViewGroup) a.findViewById(R.id.tabbar)).getChildAt(index).performClick();
        idle();
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        logIn("13800000001", "123456");
        // A login screen is destroyed before the main screen opens; the last assert checks that
        // exiting the main screen does not finish it.
        Activity closed = Robolectric.buildActivity(LoginActivity.class).setup().destroy().get();
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("接单大厅"));
        tab(a, 1);
        assertTrue(texts(a.getWindow().getDecorView()).contains("我的订单"));
        tab(a, 2);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("张师傅"));
        // back and forth: the pages left are not kept under the one shown
        tab(a, 1);
        tab(a, 2);
        // After tabs 0, 1, 2, 1, 2 the manager holds exactly two fragments, so revisited pages do
        // not pile up.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        a.onBackPressed();
        idle();
        // The first back only shows this toast and leaves the activity running; a second back
        // right after finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(closed.isFinishing());
    }

    @Test
    public void ordersOfTheCityAreListedFilteredAndGrabbed() {
        // Maps the route to a plain Activity so that opening it can be observed; the final assert
        // checks that class was started.
        routeToPlainActivity("/grab/GrabInfoActivity");
        logIn("13800000001", "123456");
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        RecyclerView list = grabList(a);
        // Waits for three rows, then checks that one place name is listed and another is not.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        String rows = texts(list);
        assertTrue(rows, rows.contains("人民广场") && !rows.contains("天安门"));

        // the filter: only small trucks
        a.findViewById(R.id.iv_choose).performClick();
        // The wait happens in two steps, because a dialog must exist before findViewById can be
        // called on it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rg_type) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        RadioGroup types = filter.findViewById(R.id.rg_type);
        // Checks child 3 of rg_type; after confirm, the list must reload to a single row showing
        // 260.00.
        types.check(types.getChildAt(3).getId());
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("260.00"));

        // grab it: the row goes and the order opens
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_grab).performClick();
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The grabbed row leaves the list and its empty text shows, and nextStarted returns the
        // routed plain Activity.
        assertTrue(texts(list).contains("暂无订单"));
        assertEquals(Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyNextPageKeepsTheOrders() {
        logIn("13800000001", "123456");
        RecyclerView list = grabList(Robolectric.buildActivity(JPTabMainActivity.class).setup().get());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        boolean[] replied = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replied[0] = true;
            }
        });
        // the end of the list asks for page 2, which is empty
        GrabFragment.getInstance().onLoadMoreRequested();
        GrabFragment.getInstance().loadListData(false, null, 2, 10);
        waitFor(() -> replied[0]);
        // An empty page must not clear the three rows already shown.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewMainScreenHearsNewOrdersAgain() {
        logIn("13800000001", "123456");
        Robolectric.buildActivity(JPTabMainActivity.class).setup().destroy();
        ActivityController<JPTabMainActivity> again = Robolectric.buildActivity(JPTabMainActivity.class).setup();
        // After one main screen is destroyed and another set up, exactly one receiver for this
        // action is registered.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.xch.servicecallback.content")).size());
        again.destroy();
    }

    @Test
    public void anOrderTakenMeanwhileIsRefused() {
        logIn("13800000001", "123456");
        // The first driver's token is saved here so it can be restored after the second login
        // replaces it.
        String mine = App.getModel().getAccess_token();
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        RecyclerView list = grabList(a);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // another driver takes the first order from another phone
        logIn("13800000003", "123456");
        boolean[] taken = new boolean[1];
        // Grabs SH0001 with the second driver's token, which App.getModel() now holds.
        OrderModel.getInstance().gradOrder("SH0001", new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object o) {
                taken[0] = true;
            }
        });
        waitFor(() -> taken[0]);
        App.getModel().setAccess_token(mine);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_grab).performClick();
        // The first driver's grab on the already taken row is refused with this toast, and the
        // list keeps all three rows.
        waitFor(() -> "手慢了，订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void recordsListTheDriversOrdersByState() {
        logIn("13800000001", "123456");
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        tab(a, 1);
        ViewPager pager = a.findViewById(R.id.vp_viewPage);
        waitFor(() -> texts(pager).contains("装货中"));
        // Each page of the records pager loads on its own, so pages are switched and their amounts
        // awaited in turn.
        pager.setCurrentItem(1);
        waitFor(() -> texts(pager).contains("120.00"));
        pager.setCurrentItem(2);
        idle();
        waitFor(() -> texts(pager).contains("200.00"));
    }

    @Test
    public void profileShowsTheFiguresAndLoggedOutLeadsToLogin() {
        logIn("13800000001", "123456");
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        tab(a, 2);
        // The name arriving shows that the profile reply has been applied, so the count and money
        // fields can be read without waiting.
        waitFor(() -> "张师傅".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("120.00", ((TextView) a.findViewById(R.id.tv_money_count)).getText().toString());

        // Clearing the token makes the car entry lead to LoginActivity, as the next started
        // activity shows.
        App.getModel().setAccess_token("");
        a.findViewById(R.id.ll_my_car).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
