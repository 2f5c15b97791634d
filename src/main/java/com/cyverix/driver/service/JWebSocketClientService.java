/*
 * onStartCommand opens a socket only when there is none or the old one is closed, onBind hands out
 * the binder so bound screens reach the service and its public client, and onDestroy closes the
 * connection.
 */
package com.cyverix.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.okgo.HttpApi;

import java.net.URI;

/**
 * Keeps the push connection to HttpApi.SOCKET_URL for the logged-in driver while the driver is at
 * work; bound screens reach the client through the binder.
 */
public class JWebSocketClientService extends Service {
    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while the client is not closed keeps it; a closed client is replaced by
        // a new one built with the access token current at that moment.
        if (client == null || client.isClosed()) {
            client = new JWebSocketClient(URI.create(HttpApi.SOCKET_URL + "?access_token=" + App.getModel().getAccess_token()), this);
            client.connect();
        }
        // START_STICKY asks the system to recreate the service after killing it, and the intent is
        // never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }
}
