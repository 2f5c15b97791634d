/*
 * Process-wide singleton that owns a core manager and, on creation, fills a static map from
 * numeric resource id to resource name. getInstance and destroy share SdkLock.lock, so creation
 * and teardown cannot interleave. destroy deactivates the attached view, destroys the native side,
 * empties the map and drops the instance, so the next getInstance rebuilds all of it.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.util.SparseArray;

import com.amap.api.navi.AMapNavi;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieManager;

import java.util.Iterator;

import org.json.JSONObject;

public final class NaviEngine {

    // 资源 ID 对应资源名称的集合
    public static SparseArray<String> resourceIdImages = new SparseArray<>();

    private AMapNaviCoreEyrieManager eyrieManager;

    private static volatile NaviEngine instance = null;
    
    private EyrieNaviView callback;

    private NaviEngine(Context context) {
        try {
            // Errors here are only printed, so an instance can exist with a null manager or a
            // partly filled map, which destroy allows for.
            AMapNavi.getInstance(context);

            eyrieManager = new AMapNaviCoreEyrieManager();

            JSONObject rootJSON = new JSONObject(eyrieManager.getResourceIdImageJson());
            // Each key must be a decimal id. A non-numeric key throws, and entries added before it
            // stay in the map.
            for (Iterator<String> it = rootJSON.keys(); it.hasNext(); ) {
                String key = it.next();
                int resourceId = Integer.parseInt(key);
                resourceIdImages.put(resourceId, rootJSON.getString(key));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static NaviEngine getInstance(Context context) {
        synchronized (SdkLock.lock) {
            if (null == instance) {
                instance = new NaviEngine(context);
            }
            return instance;
        }
    }
    
    /**
     * Attaching a view deactivates the previous one first, even when the same view is passed
     * again. clearCallback, by contrast, drops the reference without deactivating.
     */
    public final void setCallback(EyrieNaviView callback) {
        if (null != this.callback) {
            this.callback.deactivateMap();
        }
        this.callback = callback;
    }

    public final void clearCallback() {
        this.callback = null;
    }

    public static void destroy() {
        synchronized (SdkLock.lock) {
            if (null != instance) {
                if (null != instance.callback) {
                    instance.callback.deactivateMap();
                }
                if (null != instance.eyrieManager) {
                    instance.eyrieManager.nativeDestroy();
                }
                resourceIdImages.clear();
                instance = null;
            }
        }
    }
}
