// Stand-in for the navigation engine's AMapNaviCoreEyrieObserver (not served): what the engine tells a
// navigation view of its own changes goes to the listener set here.
package com.autonavi.amap.navicore.eyrie;

import com.amap.api.navi.view.AbstractNaviView;

public class AMapNaviCoreEyrieObserver {
    protected AbstractNaviView.OnViewChangeListener viewChangeListener;

    public void setEyrieViewChangeListener(AbstractNaviView.OnViewChangeListener listener) {
        viewChangeListener = listener;
    }
}
