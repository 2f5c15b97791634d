package com.amap.api.col.navsupport;

/**
 * The lock that the SDK's process-wide parts are made and destroyed under.
 */
final class SdkLock {
    /**
     * Static, so every user shares one monitor.
     */
    static final Object lock = new Object();
}
