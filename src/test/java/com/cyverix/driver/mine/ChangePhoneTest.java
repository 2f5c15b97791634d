/*
 * Walks the phone change flow against the test backend. openFrom goes from the settings phone row
 * through the confirmation screen to the entry screen. requestCode types a number and reads the
 * code the backend recorded for it. One test checks that the change succeeds, that the old session
 * then ends on settings, and that the driver can log in with the new number. The other test checks
 * that a number already registered, and a code sent to a different number, are both refused. Both
 * tests call logIn first, because openFrom waits for settings to show the logged-in phone.
 */
package com.cyverix.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.entrance.activity.LoginActivity;
import com.cyverix.driver.mine.activity.Change2PhoneActivity;
import com.cyverix.driver.mine.activity.ChangePhoneActivity;
import com.cyverix.driver.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Change phone (M3): a code to the new phone, then the driver moves to it and logs in with it. */
public class ChangePhoneTest extends BackendTest {

    /**
     * setText writes the field directly, with no key events, so the screen reads it as typed when
     * it next reads the field.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the tap, so posted work such as toasts and label updates has run
     * before the next step.
     */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the second step from the settings' phone row. */
    private static Change2PhoneActivity openFrom(SettingActivity setting) {
        // The row is tapped only once the profile has filled the phone label, so the first screen
        // starts from a loaded profile.
        waitFor(() -> ((TextView) setting.findViewById(R.id.tv_phone)).getText().length() > 0);
        setting.findViewById(R.id.ll_hone).performClick();
        // The started intent is checked for its target and then reused to build that screen, so
        // whatever extras the row put in it reach the new screen.
        Intent first = nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), first.getComponent().getClassName());
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class, first).setup().get();
        // The first step shows the current number of the account logged in above.
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        a.findViewById(R.id.tv_ok).performClick();
        Intent second = nextStarted();
        assertEquals(Change2PhoneActivity.class.getName(), second.getComponent().getClassName());
        return Robolectric.buildActivity(Change2PhoneActivity.class, second).setup().get();
    }

    private static String requestCode(Change2PhoneActivity b, String phone) {
        type(b, R.id.et_phone, phone);
        b.findViewById(R.id.tv_get).performClick();
        // Waits both for the backend to hold a code for this number and for the get-code label to
        // end with "S", so the screen has reacted before the code is read.
        waitFor(() -> backend.sms(phone) != null && ((TextView) b.findViewById(R.id.tv_get)).getText().toString().endsWith("S"));
        return backend.sms(phone);
    }

    @Test
    public void newPhoneTakesOverAndLogsIn() {
        logIn("13800000001", "123456");
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        Change2PhoneActivity b = openFrom(setting.get());
        // The code requested for the new number is typed in before confirming.
        type(b, R.id.et_code, requestCode(b, "13900000077"));
        b.findViewById(R.id.tv_ok).performClick();
        // The entry screen closes only after the backend accepts the change.
        waitFor(b::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // back on settings, the old session is over: to the login screen
        setting.pause().resume();
        waitFor(() -> SPUtils.getInstance("base").getString("access_token").isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each tap goes through click, so the looper is idled before the next field is set. tv_way
        // is tapped before the password is typed, and ll_agree before submitting.
        click(login, R.id.tv_way);
        type(login, R.id.et_phone, "13900000077");
        type(login, R.id.et_password, "123456");
        click(login, R.id.ll_agree);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        // A fresh settings screen loads the profile under the new session. The new number with the
        // unchanged nickname shows that the same driver moved.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_phone)).getText().toString().equals("13900000077"));
        assertEquals("张师傅", ((TextView) again.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void aTakenPhoneOrAnotherPhonesCodeIsRefused() {
        logIn("13800000001", "123456");
        Change2PhoneActivity b = openFrom(Robolectric.buildActivity(SettingActivity.class).setup().get());
        // Requests a code for a number that the backend already has registered to another account.
        type(b, R.id.et_code, requestCode(b, "13800000003"));
        b.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Changes the number but keeps the code sent to the previous one, so the code no longer
        // matches.
        type(b, R.id.et_phone, "13900000078");
        click(b, R.id.tv_ok);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal closes the screen.
        assertFalse(b.isFinishing());
    }
}
