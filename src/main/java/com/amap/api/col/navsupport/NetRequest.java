/*
 * Carries the URL, body bytes, headers and params given at construction and returns them through
 * the BasicRequest getters. The static timeouts of 20 s each are read by NetworkFacade on every
 * send, so changing them affects all later requests.
 */
package com.amap.api.col.navsupport;

import android.content.Context;

import java.util.Map;

public final class NetRequest extends BasicRequest {
    /**
     * 下载从socket读取数据超时时间，单位毫秒
     */
    public static int soTimeout = 20000;
    /**
     * 网络链接超时时间(毫秒)
     */
    public static int connectionTimeout = 20000;

	private Context context = null;
	private String url = "";
	private byte[] entityBytes = null;
	private Map<String, String> requestHead = null;
	private Map<String, String> params = null;

	/**
	 * Values are stored as given, so a null passes straight through to the matching getter.
	 */
	public NetRequest(Context context, String url, byte[] entityBytes, Map<String, String> requestHead, Map<String, String> params){
		this.context = context;
		this.url = url;
		this.entityBytes = entityBytes;
		this.requestHead = requestHead;
		this.params = params;
	}

	@Override
	public String getURL() {
		return this.url;
	}


	@Override
	public Map<String, String> getRequestHead() {
		return this.requestHead;
	}

	@Override
	public Map<String, String> getParams() {
		return this.params;
	}

	@Override
	public byte[] getEntityBytes() {
		return this.entityBytes;
	}
}
