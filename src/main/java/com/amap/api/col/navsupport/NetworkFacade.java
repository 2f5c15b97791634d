/*
 * Sends an HttpRequest through HttpClient after applying NetRequest's shared timeouts, and uses
 * HTTPS only when the static protocol field is HTTPS.
 */
package com.amap.api.col.navsupport;

import com.amap.api.navi.enums.NetWorkingProtocol;

public final class NetworkFacade {

    /**
     * Shared by all callers; it defaults to HTTP and is read afresh on each send.
     */
    public static NetWorkingProtocol protocol = NetWorkingProtocol.HTTP;

    public static HttpResponse sendRequest(HttpRequest request) throws NetworkException {
        request.setConnectionTimeout(NetRequest.connectionTimeout);
        request.setSoTimeout(NetRequest.soTimeout);
        boolean isHttps = protocol == NetWorkingProtocol.HTTPS;
        HttpClient.prepare();
        return HttpClient.send(request, isHttps);
    }

    public static void shutdown() {
        HttpClient.release();
    }
}
