/*
 * Covers the settings screen against the test backend: avatar, sex and nickname edits, the
 * password row, logging out, and the more-settings screen with its distance list and account
 * closing. profile reads the driver's data straight through MineModel.mineMess. mineTab makes the
 * mine tab reload by switching tabs. confirmInDialog answers the latest dialog. Each change is
 * checked by its toast, by the screen's labels and by a fresh backend call. The avatar test must
 * write the PNG into a temporary gallery folder, set that path in the driver.gallery property and
 * grant camera and storage permissions before the avatar row is tapped.
 */
package com.cyverix.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.JPTabMainActivity;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.entrance.activity.ForgotPasswordActivity;
import com.cyverix.driver.entrance.activity.LoginActivity;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.mine.activity.EditNameActivity;
import com.cyverix.driver.mine.activity.MoreSettingActivity;
import com.cyverix.driver.mine.activity.SettingActivity;
import com.cyverix.driver.mine.frament.MineFragment;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Settings (M2): avatar, sex, nickname, password row, more settings, log out. */
public class SettingActivityTest extends BackendTest {
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * TemporaryFolder gives each test a new folder, removed afterwards, which serves as the
     * gallery.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The profile (Driver/1006) as the mine tab gets it. */
    private static MineBean profile() {
        // The one-element array lets the anonymous observer hand the bean back, and waitFor holds
        // the method until onSuccess has stored it.
        MineBean[] got = new MineBean[1];
        MineModel.getInstance().mineMess(new BaseObserver<BaseResponse, MineBean>(MineBean.class) {
            @Override
            protected void onSuccess(MineBean bean) {
                got[0] = bean;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Shows the mine tab again (a new page each time), which loads the profile. */
    private static void mineTab(JPTabMainActivity main) {
        // Tab 0 and then tab 2, so the mine tab is shown again and reloads the profile.
        for (int tab : new int[]{0, 2}) {
            ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * choice 0 means there is nothing to pick, and only the confirm button is tapped. Any other id
     * is tapped before confirming.
     */
    private static void confirmInDialog(int choice) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        if (choice != 0) d.findViewById(choice).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void avatarSexAndNicknameChangeAndShowOnTheProfile() throws Exception {
        // Decodes the PNG into me.png in the gallery folder. The avatar later ending in "-me.png"
        // shows that this file was the one uploaded.
        Files.write(new File(gallery.getRoot(), "me.png").toPath(), Base64.getDecoder().decode(PNG));
        System.setProperty("driver.gallery", gallery.getRoot().getPath());
        // Granting the permissions up front means no permission prompt stops the avatar step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000001", "123456");
        // from the mine tab's title bar
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        mineTab(main);
        // Finds the MineFragment and taps the title-bar child whose text is "设置". Every child is
        // cast to TextView, so the bar must hold only text views.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            ViewGroup bar = f instanceof MineFragment ? f.getView().findViewById(R.id.title_bar) : null;
            for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
                if (((TextView) bar.getChildAt(i)).getText().toString().equals("设置")) bar.getChildAt(i).performClick();
            }
        }
        Intent open = nextStarted();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        waitFor(() -> text(a, R.id.tv_nickname).equals("张师傅") && text(a, R.id.tv_sex).equals("男"));

        // Tapping the avatar row runs picking and upload with no further input and ends with the
        // success toast.
        a.findViewById(R.id.ll_head_icon).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the backend's copy of the profile, not the screen, to confirm the upload.
        assertTrue(profile().getAvatar().endsWith("-me.png"));

        // Clears earlier toasts, so the next wait cannot match the avatar's toast.
        ShadowToast.reset();
        a.findViewById(R.id.ll_sex).performClick();
        confirmInDialog(R.id.rb_woman);
        // the reload after the avatar may still come first: wait for the one after the change
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && text(a, R.id.tv_sex).equals("女"));

        a.findViewById(R.id.ll_nickname).performClick();
        Intent edit = nextStarted();
        assertEquals(EditNameActivity.class.getName(), edit.getComponent().getClassName());
        EditNameActivity e = Robolectric.buildActivity(EditNameActivity.class, edit).setup().get();
        // The edit screen opens prefilled with the current nickname.
        assertEquals("张师傅", text(e, R.id.et_name));
        ((TextView) e.findViewById(R.id.et_name)).setText("王师傅");
        ((CommonTitleBar) e.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // Robolectric does not carry the result back by itself, so the edit screen's result code
        // and data are handed to settings under the original request intent.
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        ShadowToast.reset();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && text(a, R.id.tv_nickname).equals("王师傅"));
        // Showing the tab again makes it reload, so the new nickname must come from the backend.
        mineTab(main);
        waitFor(() -> text(main, R.id.tv_name).equals("王师傅"));

        a.findViewById(R.id.ll_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutTakesTheDriverOffWorkEndsTheSessionAndLogsInAgain() {
        // 13800000003 is at work: the stand-in lets a driver log out only off work
        logIn("13800000003", "123456");
        // Saves the token before logging out so that it can be tried again afterwards.
        String token = App.getModel().getAccess_token();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_nickname).equals("陈师傅"));
        a.findViewById(R.id.tv_out).performClick();
        waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out empties the token in the "base" preferences and sets the model's work flag
        // to "0".
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));
        assertEquals("0", App.getModel().getIs_work());

        // the old session is gone
        App.getModel().setAccess_token(token);
        String[] failed = new String[1];
        // This observer is given the activity and false, and records the failure message in
        // onFailed instead of succeeding.
        MineModel.getInstance().mineMess(new BaseObserver<BaseResponse, MineBean>(a, MineBean.class, false) {
            @Override
            protected void onSuccess(MineBean bean) {
            }

            @Override
            protected void onFailed(String msg) {
                failed[0] = msg;
            }
        });
        waitFor(() -> failed[0] != null);
        assertEquals("登录已过期，请重新登录", failed[0]);
        logIn("13800000003", "123456");
        // A new login gives a working session for the same driver again.
        assertEquals("陈师傅", profile().getNickname());
    }

    @Test
    public void moreSettingsKeepTheOrderDistanceAndCloseTheAccount() {
        logIn("13800000001", "123456");
        // Sets can_destroy to "1" on the model before any settings screen is built.
        App.getModel().setCan_destroy("1");
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        setting.get().findViewById(R.id.ll_more).performClick();
        Intent more = nextStarted();
        assertEquals(MoreSettingActivity.class.getName(), more.getComponent().getClassName());
        MoreSettingActivity m = Robolectric.buildActivity(MoreSettingActivity.class, more).setup().get();
        RecyclerView list = m.findViewById(R.id.rv_distance);
        // There are five distance options, and selected reads which one is highlighted.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("不限", selected(list));

        // Tapping position 2 saves that distance, after which the reloaded list highlights "10公里".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // the list shown again is the stand-in's
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && "10公里".equals(selected(list)));

        // closing the account logs out, closes settings too, and the phone no longer has a password
        m.findViewById(R.id.tv_destroy).performClick();
        // Passes 0, so the close-account dialog is only confirmed.
        confirmInDialog(0);
        waitFor(m::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", App.getModel().getAccess_token());
        // Hands the more-settings result to settings, which then finishes as well.
        shadowOf(setting.get()).receiveResult(more, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertTrue(setting.get().isFinishing());
        boolean[] loggedIn = new boolean[1];
        // Logging in with the old password after closing yields the wrong-account toast, so
        // onSuccess never runs.
        EntranceModel.getInstance().loginPassword("13800000001", "123456",
                new BaseObserver<BaseResponse, LoginBean>(LoginBean.class) {
                    @Override
                    protected void onSuccess(LoginBean o) {
                        loggedIn[0] = true;
                    }
                });
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn[0]);
    }

    /**
     * Returns the label drawn in color_ff6503. Only rows currently laid out are checked, so it
     * returns null when none is highlighted or when the highlighted row is off screen.
     */
    private static String selected(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_distance);
            if (tv.getCurrentTextColor() == list.getContext().getColor(R.color.color_ff6503)) return tv.getText().toString();
        }
        return null;
    }
}
