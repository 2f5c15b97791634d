/*
 * Thrown by HttpClient.send when unprepared, for a bad URL, failed call or non-2xx reply.
 */
package com.amap.api.col.navsupport;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
