/*
 * Request for a caller-supplied URL, body, headers and params, built on ContextRequest, which
 * receives the context and NaviSdkInfo.get().
 */
package com.amap.api.col.navsupport;

import android.content.Context;

import java.util.Map;

public final class PostRequest2 extends ContextRequest {
	private String url = "";
	private byte[] entityBytes = null;
	private Context context = null;
	private Map<String, String> params = null;
	private Map<String, String> requestHead = null;

	public PostRequest2(Context context, String url, byte[] entityBytes, Map<String, String> requestHead, Map<String, String> params) {
		super(context, NaviSdkInfo.get());
		this.context = context;
		this.url = url;
		this.entityBytes = entityBytes;
		this.requestHead = requestHead;
		this.params = params;
	}

	/**
	 * The raw body is always null; the payload is exposed through getRequestBody instead.
	 */
	@Override
	public final byte[] getRawBody() {
		return null;
	}

	@Override
	public final String getURL() {
		return url;
	}

	/**
	 * Caller params win whenever they are non-null, so even an empty map hides the superclass
	 * params.
	 */
	@Override
	public final Map<String, String> getParams() {
		if (null != params) {
			return params;
		}
		return super.getParams();
	}

	@Override
	public final byte[] getRequestBody() {
		return entityBytes;
	}

	/**
	 * Headers are returned as given, null included, with no superclass fallback as params have.
	 */
	@Override
	public final Map<String, String> getRequestHead() {
		return requestHead;
	}
}
