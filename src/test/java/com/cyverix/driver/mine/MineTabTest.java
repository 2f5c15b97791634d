/*
 * Checks the rows of the mine tab in the main tabbed screen against the test backend. mineTab
 * switches tabs and waits for the expected driver name. open taps a row and builds the screen from
 * the intent that row started. Each test logs in first, so profiles and lists come from that
 * driver's data. The onboarding tests call routeToPlainActivity so that a routed start lands on a
 * plain Activity, whose class and extras are then checked. The share test drives the share dialog
 * twice, first without and then with the WeChat package installed, and reads
 * ShareAction.lastShared to see what was sent.
 */
package com.cyverix.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.JPTabMainActivity;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.activity.CodeActivity;
import com.cyverix.driver.mine.activity.KeFuActivity;
import com.cyverix.driver.mine.activity.MyCar2Activity;
import com.cyverix.driver.mine.activity.MyCarActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's rows: my car (M4), invite code (M6), customer service (M13), share (M14). */
public class MineTabTest extends BackendTest {

    /** The main tabs on "mine", with the driver's profile loaded. */
    private static JPTabMainActivity mineTab(String name) {
        // Builds a new main screen and hands it to the overload below.
        return mineTab(Robolectric.buildActivity(JPTabMainActivity.class).setup().get(), name);
    }

    private static JPTabMainActivity mineTab(JPTabMainActivity a, String name) {
        // Taps tab 0 and then tab 2, so the mine tab is shown again even if it was already
        // selected, and it loads the profile of whoever is logged in now.
        for (int tab : new int[]{0, 2}) {
            ((ViewGroup) a.findViewById(R.id.tabbar)).getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The name label is the sign that the expected driver's profile has loaded. That is why
        // the same activity can be reused after another logIn.
        waitFor(() -> name.equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        return a;
    }

    /** Clicks the row and opens the screen it starts. */
    private static <T extends Activity> T open(Activity a, int row, Class<T> screen) {
        a.findViewById(row).performClick();
        // The started intent must target the requested screen, and it is passed on so the screen
        // gets its extras.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void approvedDriverSeesTheCarOthersGoToOnboarding() {
        logIn("13800000001", "123456");
        JPTabMainActivity a = mineTab("张师傅");
        MyCarActivity car = open(a, R.id.ll_my_car, MyCarActivity.class);
        // Once loaded, an approved driver's car screen shows the plate from the backend.
        waitFor(() -> "沪A·D1234".equals(((TextView) car.findViewById(R.id.tv_car_num)).getText().toString()));

        // Redirects the third onboarding route to a plain Activity, so the start can be checked
        // without running that screen.
        routeToPlainActivity("/entrance/DriverEnter3Activity");
        logIn("13800000002", "abcdef");
        // The same main screen is reused after logging in as a second driver. For that driver the
        // car row opens MyCar2Activity.
        MyCar2Activity pending = open(mineTab(a, "李师傅"), R.id.ll_my_car, MyCar2Activity.class);
        pending.findViewById(R.id.tv_ren_zhen).performClick();
        Intent next = nextStarted();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // Reads status with -9 as the default, so a missing extra fails instead of matching 0.
        assertEquals(0, next.getIntExtra("status", -9));
        // The pending screen closes itself after starting the next step.
        assertTrue(pending.isFinishing());
    }

    @Test
    public void newDriverIsLedToTheFirstOnboardingStep() {
        routeToPlainActivity("/entrance/DriverEnterActivity");
        MyCar2Activity pending = Robolectric.buildActivity(MyCar2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCar2Activity.class).putExtra("status", -1)).setup().get();
        pending.findViewById(R.id.tv_ren_zhen).performClick();
        // only the first step's route leads somewhere here
        assertEquals(Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inviteCodeShowsTheQrImage() {
        logIn("13800000001", "123456");
        CodeActivity code = open(mineTab("张师傅"), R.id.ll_code, CodeActivity.class);
        ImageView img = code.findViewById(R.id.iv_img);
        // the picture that the stand-in drew in place of the layout's placeholder
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void customerServiceListsTheEntries() {
        logIn("13800000001", "123456");
        KeFuActivity kefu = open(mineTab("张师傅"), R.id.ll_service, KeFuActivity.class);
        RecyclerView list = kefu.findViewById(R.id.rv_list);
        // The list is read only after the adapter holds all four entries.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // texts joins the rows' text, so one contains check finds the phone entry.
        assertTrue(texts(list).contains("客服电话：400-800-1234"));
    }

    /**
     * Opens the share dialog and taps the given target. The wait covers the dialog being created
     * after the click and holding that view.
     */
    private static void share(Activity a, int who) {
        a.findViewById(R.id.ll_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(who) != null);
        ShadowDialog.getLatestDialog().findViewById(who).performClick();
    }

    @Test
    public void posterIsSharedToWeChatOrTheAppSaysItIsMissing() {
        logIn("13800000001", "123456");
        JPTabMainActivity a = mineTab("张师傅");
        // Clears the static record, so a share left over from another test cannot satisfy the
        // checks.
        ShareAction.lastShared = null;
        share(a, R.id.tv_driver);
        // The latest dialog right after the tap is taken as the loading dialog, which must be
        // hidden again when the share fails.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "本地需要安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals(null, ShareAction.lastShared);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Adds a package with the WeChat package name to the shadow package manager; the next
        // share tap no longer reports the client as missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(Looper.getMainLooper()).idle();
        share(a, R.id.tv_user);
        waitFor(() -> ShareAction.lastShared != null);
        // The poster path is built from the driver and a number. The URL is the failure message,
        // so a mismatch shows the actual value.
        assertTrue(ShareAction.lastShared.url, ShareAction.lastShared.url.endsWith("/uploads/poster-1001-3.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
