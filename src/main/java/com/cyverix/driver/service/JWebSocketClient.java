package com.cyverix.driver.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The push connection: every text that arrives is broadcast as "com.xch.servicecallback.content"
 * with the text as extra "message", which the order screens listen for.
 */
public class JWebSocketClient extends WebSocketClient {
    private final Context context;

    public JWebSocketClient(URI serverUri, Context context) {
        super(serverUri);
        // Kept to send broadcasts; the service passes itself here.
        this.context = context;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // Open, close and error are only logged. Nothing in this class reconnects.
        Log.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Intent intent = new Intent("com.xch.servicecallback.content");
        intent.putExtra("message", message);
        // The action-only intent reaches any registered receiver. The text is passed on unparsed.
        context.sendBroadcast(intent);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose() " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()", ex);
    }
}
