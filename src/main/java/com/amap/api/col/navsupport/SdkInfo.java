package com.amap.api.col.navsupport;

/**
 * Names the SDK to the servers it talks to, and says whether its exception log is reported.
 */
public final class SdkInfo {
    final String product;
    final String version;
    /**
     * ErrorReporter reads this only in init. Later changes count from the next init.
     */
    boolean exceptionLogUpdate = true;

    public SdkInfo(String product, String version) {
        this.product = product;
        this.version = version;
    }

    public void setExceptionLogUpdate(boolean update) {
        this.exceptionLogUpdate = update;
    }
}
