package com.amap.api.col.navsupport;

/**
 * Receives one integer result or error code.
 */
public interface ResultCallback {

    /**
     * 错误回调
     * @param errorCode 错误码
     */
    void onResultCode(int errorCode);
}
