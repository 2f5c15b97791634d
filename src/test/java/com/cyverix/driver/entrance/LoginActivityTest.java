/*
 * Exercises the login screens against the local backend: code login for a new phone, a refused
 * code, password login, the two-step password reset, and the agreement page with its back
 * handling. The helpers type straight into the text views, and click idles the main looper so that
 * synchronous handlers and posted toasts have run. Network replies are awaited with waitFor.
 * backend.sms returns the code the backend sent to a phone, which lets requestCode enter it as the
 * user would.
 */
package com.cyverix.driver.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.WebViewActivity;
import com.cyverix.driver.base.App;
import com.cyverix.driver.entrance.activity.ForgotPassword2Activity;
import com.cyverix.driver.entrance.activity.ForgotPasswordActivity;
import com.cyverix.driver.entrance.activity.LoginActivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class LoginActivityTest extends BackendTest {

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs whatever the handler posted to the main thread before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String requestCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_code);
        // The method returns only once the backend holds a code for the phone and the button shows
        // its countdown text ending in S. This shows that both the server and the screen accepted
        // the request.
        waitFor(() -> backend.sms(phone) != null && ((TextView) a.findViewById(R.id.tv_code)).getText().toString().endsWith("S"));
        return backend.sms(phone);
    }

    @Test
    public void newDriverLogsInWithCodeAndGoesOnToOnboarding() {
        // The onboarding route is made to open a plain Activity, which is why the started intent
        // names Activity.
        routeToPlainActivity("/entrance/DriverEnterActivity");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_code, requestCode(a, "13900000009"));
        // The agreement box is ticked before login, as in every login here.
        click(a, R.id.ll_agree);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getModel().getAccess_token().isEmpty());
        assertEquals(Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(a, "13900000008");
        // The typed code always differs from the real one: if the code sent was 000000, then
        // 000001 is typed.
        type(a, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.ll_agree);
        click(a, R.id.tv_login);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", App.getModel().getAccess_token());
    }

    private void passwordLogin(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_way);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.ll_agree);
        click(a, R.id.tv_login);
        // The wait accepts either outcome, so callers tell success from refusal by the stored
        // token.
        waitFor(() -> a.isFinishing() || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void seededDriverLogsInWithPassword() {
        // The wrong password comes first, so an empty token shows it was refused before the right
        // password logs in.
        passwordLogin("13800000001", "654321");
        assertEquals("", App.getModel().getAccess_token());
        passwordLogin("13800000001", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getModel().getAccess_token().isEmpty());
    }

    @Test
    public void resetPasswordThenLogsIn() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(a, R.id.et_input_code, requestCode(a, "13800000002"));
        type(a, R.id.et_id, "02567X");
        click(a, R.id.tv_next);
        // The started intent is used to build the next activity, so its extras carry over as in
        // the app.
        Intent next = nextStarted();
        assertEquals(ForgotPassword2Activity.class.getName(), next.getComponent().getClassName());
        ForgotPassword2Activity b = Robolectric.buildActivity(ForgotPassword2Activity.class, next).setup().get();
        type(b, R.id.et_password, "newpass1");
        type(b, R.id.et_confirm, "newpass2");
        click(b, R.id.tv_sure);
        // The mismatch is caught on the screen itself: the toast is there straight after the
        // click, with no wait.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(b, R.id.et_confirm, "newpass1");
        click(b, R.id.tv_sure);
        waitFor(b::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        passwordLogin("13800000002", "newpass1");
        assertFalse(App.getModel().getAccess_token().isEmpty());
    }

    @Test
    public void agreementLinkOpensThePageWithItsTitle() throws Exception {
        String url = backend.url() + "/home/Content/index/key/driver_treaty.html";
        App.getModel().setAgreement_url(url);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_xieyi);
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.linearLayout)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // the page's title, as the browser engine reports it once loaded
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The (?s) flag lets the dot match across line breaks, so the title is found in a page
        // with many lines. The title is then handed to the chrome client by hand.
        String title = html.replaceFirst("(?s).*<title>(.*)</title>.*", "$1");
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        CommonTitleBar bar = web.findViewById(R.id.title_bar);
        assertEquals("司机用户协议", bar.getCenterTextView().getText().toString());
        // back with no page behind closes the screen
        ((android.view.ViewGroup) bar).getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBackKeyGoesBackOnePageAndOtherKeysStay() {
        String url = backend.url() + "/home/Content/index/key/driver_treaty.html";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.linearLayout)).getChildAt(0);
        // Three history entries make going back possible. One back key must call goBack exactly
        // once, and the volume key must leave the screen open.
        for (int page = 1; page <= 3; page++) shadowOf(view).pushEntryToHistory(url + "?page=" + page);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
    }
}
