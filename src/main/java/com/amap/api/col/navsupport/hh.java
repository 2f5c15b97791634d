package com.amap.api.col.navsupport;

/**
 * The navigation settings' calls back to the view.
 */
final class hh {
    /**
     * a(int): plan again with this strategy; b(int): day and night mode; c(int): follow mode;
     * a(boolean): automatic zoom.
     */
    interface a {
        void a(int strategy);

        void b(int mode);

        void c(int naviMode);

        void a(boolean autoChangeZoom);
    }
}
