package com.cyverix.driver.component_base.base;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.component_base.util.utilcode.util.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the libraries the app relies on, before the subclass loads its model, and keeps the list
 * of live activities for exit().
 */
public class BaseApplication extends Application {
    /**
     * Route tables written by arouter-compiler (module "app") and arouter-api's own. They are
     * registered before ARouter.init, as the arouter-register plugin would, since no dex files can
     * be scanned on the JVM.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };
    /**
     * Set in onCreate. Null before the application is created.
     */
    private static BaseApplication instance;
    /**
     * Activities add and remove themselves. Each stays referenced until it is removed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code started below can already reach getInstance().
        instance = this;
        Utils.init(this);
        // The settings "driver.server" (for example http://127.0.0.1:8090) and "driver.socket"
        // (ws://...) point the app at another backend; without them HttpApi keeps its defaults.
        String server = System.getProperty("driver.server");
        if (server != null && !server.isEmpty()) {
            // All three HTTP URLs are rebuilt from the one server value. The socket URL is set on
            // its own below.
            HttpApi.URL = server;
            HttpApi.BASEURL = server + "/driverapi/Index/index";
            HttpApi.BASEURLUPDATA = server + "/Upload/Index/index?no_encrypt=1";
            HttpApi.BASEURLUPDATA2 = server + "/Upload/Index/index";
        }
        String socket = System.getProperty("driver.socket");
        if (socket != null && !socket.isEmpty()) {
            HttpApi.SOCKET_URL = socket;
        }
        // Routes must be registered before ARouter.init, which builds its index from them.
        registerRoutes();
        ARouter.init(this);
        OkGo.getInstance().init(this);
    }

    private static void registerRoutes() {
        try {
            // register is private in LogisticsCenter, so it is reached by reflection. If the
            // method is missing, startup fails here.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String cls : ROUTE_CLASSES) {
                // a module without routes, providers or interceptors has no such table
                if (BaseApplication.class.getClassLoader().getResource(cls.replace('.', '/') + ".class") != null) {
                    register.invoke(null, cls);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Startup stops rather than running without routes.
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity. */
    public void exit() {
        // Iterate a copy, since an activity may call removeActivity while finishing and change the
        // list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
