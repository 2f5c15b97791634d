package com.amap.api.col.navsupport;

/**
 * Where the package's servers are. The setting "navi.server" (a system property, for example
 * http://127.0.0.1:8090) makes it host mode 1, with that address as the target host.
 */
public final class HostConfig {
    public static int hostMode = 0;
    public static String targetHost = null;

    static {
        // Runs at class load, so hostMode and targetHost reflect the property before any other
        // read of them.
        server();
    }

    /**
     * The server address, read from the setting again on each call; null when none is set.
     */
    public static String server() {
        String server = System.getProperty("navi.server");
        // Once set, mode 1 stays even if the property is later cleared, and the last non-empty
        // address is kept.
        if (server != null && !server.isEmpty()) {
            hostMode = 1;
            targetHost = server;
        }
        return hostMode == 1 ? targetHost : null;
    }
}
