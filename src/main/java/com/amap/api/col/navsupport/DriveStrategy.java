package com.amap.api.col.navsupport;

/**
 * The drive strategy a route is planned again with: the engine's default (0, the fastest).
 */
final class DriveStrategy {
    static int defaultStrategy() {
        return 0;
    }
}
