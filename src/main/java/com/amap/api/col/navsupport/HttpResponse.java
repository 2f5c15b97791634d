/*
 * Holds the whole reply body of a successful request as raw bytes.
 */
package com.amap.api.col.navsupport;

public class HttpResponse {
    public byte[] data;
}
