package com.amap.api.col.navsupport;

/**
 * A request that carries its URL, headers, params and body itself.
 */
public abstract class BasicRequest extends HttpRequest {
}
