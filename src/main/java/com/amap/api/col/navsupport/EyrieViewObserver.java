package com.amap.api.col.navsupport;

import android.content.Context;

import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

/**
 * The engine's observer of one engine-drawn view: what the engine tells of the view's changes goes to the
 * change listener set on it.
 */
final class EyrieViewObserver extends AMapNaviCoreEyrieObserver {
    EyrieViewObserver(Context context, EyrieNaviView view) {
    }
}
