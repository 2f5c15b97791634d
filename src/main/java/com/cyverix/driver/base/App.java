/*
 * Application subclass that keeps a static reference to itself, loads the persisted AppModel, and
 * holds back third-party SDK setup until the stored agreement flag equals "1". onCreate registers
 * a receiver for "myBroadCastAction"; if the agreement is accepted later, a broadcast carrying
 * data "init" runs the same init path. init also registers a callback that records the last
 * resumed activity in a weak reference, while a second callback, registered every time, counts
 * started minus stopped activities. Helper methods read the clipboard and show a modal hint dialog
 * on the main thread.
 */
package com.cyverix.driver.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.BaseApplication;
import com.cyverix.driver.component_base.util.utilcode.util.CrashUtils;

import java.lang.ref.WeakReference;

public class App extends BaseApplication {
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static App application;
    public static AppModel model;

    public static String mCodeId = "YOUR_CODE_ID";
    public static final String AppId = "YOUR_WECHAT_APP_ID";


    /**
     * Registered in onCreate with a filter for the single action its onReceive checks.
     */
    BroadCastReceive mBroadCastReceive;



    public static App getInstance() {
        return application;
    }

    /**
     * Number of activities started and not yet stopped; 0 means none is visible, and
     * getAppBackground treats a start at 0 as a return to the foreground.
     */
    public int mActivityCount;

    public App() {
        // Runs in the constructor, before onCreate, so the WeChat platform settings are in place
        // before init starts any SDK.
        PlatformConfig.setWeixin(AppId, "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.cyverix.driver.fileprovider");
        mActivityCount = 0;
    }


    public void onCreate() {
        super.onCreate();
        application = this;
        // Must run before the agreement check below, because getModel returns this field and would
        // otherwise give null.
        model = AppModel.init(this);
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only acts on this action when it carries an "init" extra, which lets the
        // SDKs start after the user accepts the agreement without restarting the app.
        intentFilter.addAction("myBroadCastAction");
        registerReceiver(mBroadCastReceive, intentFilter);

        // third-party SDKs start only once the user agreement has been accepted
        if ("1".equals(getModel().getAgreement())) {
            init();
        }
        // Registered whatever the agreement state is, so the started-activity count is kept from
        // the first activity on.
        getAppBackground();

    }

    /**
     * Sets up push, crash capture and Umeng analytics, then starts tracking the resumed activity.
     * getCurrentActivity stays null until this has run and an activity has resumed.
     */
    private void init() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        initCrash();
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e("zq", "------------" + activity);
                // Replaces the weak reference on every resume, so it points at the most recently
                // resumed activity.
                App.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }
            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });

    }


    /**
     * Compares the current process name with the package name. If getCurProcessName finds no match
     * it returns null, and equals then yields false.
     */
    public static boolean isMainProcess(Context context) {
        String name = getCurProcessName(context);
        String packageName = context.getPackageName();
        return packageName.equals(name);
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Linear scan by pid; the first entry whose pid equals this process's pid supplies the
        // name.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Only logs when model is null and still returns null, so callers that run before onCreate
     * must handle a null result.
     */
    public static AppModel getModel() {
        if (model == null) {
            Log.e("application", "appmodel is null");
        }
        return model;
    }


    private void initCrash() {
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(String crashInfo, Throwable e) {
            }
        });
    }


    /**
     * Non-static inner class so that it can call App.this.init.
     */
    public class BroadCastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("myBroadCastAction")) {
                // Both conditions are needed: the extra alone does not start the SDKs unless the
                // agreement has already been saved as "1".
                if ("init".equals(intent.getStringExtra("data")) && "1".equals(getModel().getAgreement())) {
                    App.this.init();
                }

            }

        }

    }

    /**
     * Returns at once for a null activity; otherwise it posts the work to the main looper, so it
     * can be called from any thread. The dialog cannot be closed by the back key or an outside
     * touch, which leaves only its two buttons to close it.
     */
    public void showAllDialog(final Activity context, final String title, String str) {
        if (null == context) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
                TextView cancelText, contentText, titleText, sureText;
                cancelText = view.findViewById(R.id.tv_cancel);
                titleText = view.findViewById(R.id.tv_title);
                sureText = view.findViewById(R.id.tv_sure);
                contentText = view.findViewById(R.id.tv_content);
                contentText.setText(title);
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(view);
                dialog.getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.getWindow().setAttributes(params);
                // Cancel empties the clipboard before dismissing, while sure only dismisses.
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText("");
                        dialog.dismiss();
                    }
                });
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Returns the text of the first clip item, or an empty string when there is no clipboard
     * service, no primary clip, no items or no text. It never returns null.
     */
    public String getClipContent() {
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        String content = "";
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // 必须要这个判断，不然clipboard.getPrimaryClip().getItemAt(0)为空，会报错
            if (clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                if (text != null)
                    content = text.toString();
            }
        }
        return (!TextUtils.isEmpty(content)) ? content : "";
    }

    /**
     * Counter example: A starts (0 to 1, logged as foreground), B starts (2), A stops (1), B stops
     * (0). The next start is logged as foreground again.
     */
    private void getAppBackground() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (mActivityCount == 0) {
                    Log.e("zq", "程序已到前台" + mActivityCount + "------" + getCurrentActivity());
                }
                mActivityCount++;
                Log.e("APPLICATION", "onActivityStarted-->" + mActivityCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }


    /**
     * Weak so that holding the last resumed activity does not stop it from being garbage collected
     * after it is destroyed.
     */
    private static WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * Null when init has not run, when no activity has resumed since, or when the referenced
     * activity has been collected.
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }


}
