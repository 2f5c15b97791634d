package com.amap.api.col.navsupport;

public class SdkException extends Exception {
    /**
     * Thrown by ErrorReporter.init when the context or SDK info is missing.
     */
    public SdkException(String message) {
        super(message);
    }
}
