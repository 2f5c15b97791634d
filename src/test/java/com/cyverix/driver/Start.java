package com.cyverix.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.backend.BackendServer;
import com.cyverix.driver.service.JWebSocketClientService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (see README): the backend stand-in, then the app's launcher activity under
 * Robolectric; the steps in -Dsteps are played like a user's ("wait SECONDS", "click VIEW_ID",
 * "click TEXT" for a view without an id,
 * "type VIEW_ID TEXT", "sms VIEW_ID MOBILE" types the code last texted to that phone, "open ROUTE
 * [KEY=VALUE ...]" with string extras, "tab INDEX" on the main tabs, "tap VIEW_ID TEXT" taps the text
 * shown in that view (a list's row, a letter), "item VIEW_ID INDEX" taps a list's row,
 * "back"; separated by ';'; while a dialog shows on the screen, steps reach only the dialog), and
 * each screen is printed and saved as target/screen.png. The device's part is played too:
 * permissions granted, sounds played, the push service run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The screen that steps act on. Once a screen has been started it is always the head of
     * opened.
     */
    private Activity current;
    private JWebSocketClientService push;
    /**
     * The newest screen is at the head: push, peek and pop all work there.
     */
    private final java.util.Deque<ActivityController<? extends Activity>> opened = new java.util.ArrayDeque<>();
    /** The request code each screen was started for (-1 for none), to hand its result back. */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        // The port comes from -Dbackend.port, or 0 for a free one.
        backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("driver.server", backend.url());
        System.setProperty("driver.socket", backend.socketUrl());
        System.setProperty("navi.server", backend.url());
        System.out.println("backend stand-in at " + backend.url());
    }

    @Test
    public void start() throws Exception {
        // the device plays sounds and runs the push service that the app starts and binds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        push = BackendTest.pushService();
        // the user accepts every permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Started the way the launcher starts the app, from the manifest's launcher entry. -1
        // means no result is expected.
        open(new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name), -1);
        // Two seconds let the first screen's requests and any screen it starts happen before the
        // first print.
        run(2);
        print();
        for (String step : System.getProperty("steps", "").split(";")) {
            // The step is split into at most three words, so the text of "type" may contain
            // spaces. The extras of "open" all land in w[2].
            String[] w = step.trim().split(" ", 3);
            // Empty steps are skipped, such as a trailing ';' or no -Dsteps at all ("".split(";")
            // gives one empty string).
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            if (w[0].equals("wait")) run(Double.parseDouble(w[1]));
            else if (w[0].equals("back") && dialog() != null) dialog().onBackPressed();
            else if (w[0].equals("back")) current.onBackPressed();
            else if (w[0].equals("open")) {
                Postcard card = ARouter.getInstance().build(w[1]);
                // Each extra must be KEY=VALUE. A value holding '=' is cut at that '=', and an
                // extra without '=' throws.
                for (String extra : w.length > 2 ? w[2].split(" ") : new String[0]) card.withString(extra.split("=")[0], extra.split("=")[1]);
                card.navigation(current);
            } else {
                // while a dialog shows, a finger reaches only the dialog
                String name = w[0].equals("tab") ? "tabbar" : w[1];
                View v = find(name);
                if (v == null) System.out.println("-- not on the screen: " + name);
                else if (w[0].equals("click")) tap(v);
                else if (w[0].equals("tab")) ((ViewGroup) v).getChildAt(Integer.parseInt(w[1])).performClick();
                else if (w[0].equals("type")) ((TextView) v).setText(w[2]);
                else if (w[0].equals("item")) ((RecyclerView) v).findViewHolderForAdapterPosition(Integer.parseInt(w[2])).itemView.performClick();
                else if (w[0].equals("sms")) ((TextView) v).setText(backend.sms(w[2]));
                else if (w[0].equals("tap")) tap(v, w[2]);
            }
            // Half a second after each step lets replies and newly started screens arrive before
            // the print.
            run(0.5);
            print();
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Class<?> cls;
        try {
            // A class missing from this build is reported and ignored, and the stack stays as it
            // was.
            cls = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("started " + intent.getComponent().getClassName() + " (not in this build)");
            return;
        }
        print();
        // CLEAR_TOP closes the same screen lower down, with every screen above it
        boolean below = false;
        // A clear happens only when a live screen of the same class is already on the stack.
        for (ActivityController<? extends Activity> c : opened) below |= c.get().getClass() == cls && !c.get().isFinishing();
        for (ActivityController<? extends Activity> c : opened) {
            // Screens are finished from the newest down, stopping at the matching one, so the
            // screens below it stay open.
            if (!below || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) break;
            c.get().finish();
            if (c.get().getClass() == cls) break;
        }
        // the screen below is covered: resumed again when it shows
        if (current != null && !current.isFinishing()) opened.peek().pause();
        opened.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup());
        current = opened.peek().get();
        requestCodes.put(current, requestCode);
    }

    /** Lets the app run for the given seconds of its clock, while replies come in. */
    private void run(double seconds) throws Exception {
        // Ticks are 100 ms each, with at least one even for 0 seconds: run(0.5) gives 5 ticks and
        // run(2) gives 20.
        for (int i = 0; i < Math.max(1, seconds * 10); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor moves the looper's clock by 100 ms. The real sleep gives the network threads
            // time to answer.
            Thread.sleep(100);
            BackendTest.startedServices(push);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The code is read from the current screen's own record of starts, so a start made by
            // that screen gets its request code.
            int requestCode = next == null ? -1 : shadowOf(current).getNextStartedActivityForResult().requestCode;
            if (next != null && next.getComponent() != null) open(next, requestCode);
            else if (next != null) System.out.println("started " + next);
            // a finished screen gives way to the one below it, with its result if one was asked for
            while (opened.size() > 1 && opened.peek().get().isFinishing()) {
                Activity done = opened.pop().get();
                current = opened.peek().get();
                // Every screen on the stack got an entry in open, so this lookup is never null.
                // Only a screen started for a result, whose opener is still alive, hands a result
                // back.
                if (requestCodes.get(done) >= 0 && !current.isFinishing()) {
                    shadowOf(current).callOnActivityResult(requestCodes.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                // The screen is resumed only if it stays, so a chain of finishing screens is
                // popped in one pass.
                if (!current.isFinishing()) opened.peek().resume();
                print();
            }
        }
    }

    /** A finger's tap: on the view, or the nearest clickable one that holds it (a list row). */
    private static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private View find(String idName) {
        // getIdentifier gives 0 for a name that is not an id. The name is then searched for as
        // visible text.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.cyverix.driver");
        Dialog dialog = dialog();
        // While a dialog shows, only its window is searched.
        View root = (dialog != null ? dialog.getWindow() : current.getWindow()).getDecorView();
        View v = id != 0 ? root.findViewById(id) : withText(root, idName);
        // a tap on a text lands on the nearest clickable view holding it
        while (id == 0 && v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The latest dialog showing on the current screen (its window belongs to the current activity), or null. */
    private Dialog dialog() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // The last matching dialog in the shown list wins.
            if (d.isShowing() && owner == current) shown = d;
        }
        return shown;
    }

    /** The visible view showing the text (for views without an id, as the title bar's buttons). */
    private static View withText(View v, String text) {
        // A view that is not visible hides all of its children, so the search stops there.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on the middle of the visible text under the view. */
    private static void tap(View in, String text) {
        View v = withText(in, text);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle of the view in window coordinates, since the root view dispatches in window
        // space.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point, 50 ms apart, make a tap and not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void print() throws Exception {
        if (current == null) return;
        System.out.println("== screen: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        View decor = current.getWindow().getDecorView();
        // A view not yet laid out has a width of 0. At least 1x1 keeps createBitmap from throwing.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        texts(decor);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("-- dialog:");
            View d = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the screen's shot.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            texts(d);
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        // The file is overwritten at every print, and the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // a view whose id is set in code, not a resource, is printed without a name
            String id = v.getId() > 0xffffff ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
