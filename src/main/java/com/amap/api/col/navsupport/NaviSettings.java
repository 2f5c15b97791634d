package com.amap.api.col.navsupport;

/**
 * The navigation settings' calls back to the view.
 */
final class NaviSettings {
    /**
     * Plan again with this strategy; day and night mode; follow mode; automatic zoom.
     */
    interface Callback {
        void onRecalculateRoute(int strategy);

        void onDayNightMode(int mode);

        void onNaviMode(int naviMode);

        void onAutoChangeZoom(boolean autoChangeZoom);
    }
}
