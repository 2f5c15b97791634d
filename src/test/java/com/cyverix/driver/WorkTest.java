/*
 * Drives the main tab screen against the local backend through a driver's working session. It
 * covers a location fix that is uploaded and changes the driver's city, a pushed order that is
 * listed and played as a sound, a payment relayed by broadcast, and a published release that is
 * downloaded. Each test logs in and starts the push service through inherited helpers, then
 * goToWork opens the tabs and ticks the work box. The waitFor helper polls until the asynchronous
 * replies have landed. The driver.location property gives the position used for the fix, and it is
 * cleared afterwards.
 */
package com.cyverix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.GradListBean;
import com.cyverix.driver.service.JWebSocketClientService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** At work: location upload, order push and its sound, app update. */
public class WorkTest extends BackendTest {

    @Before
    public void deviceAllowsLocation() {
        // Location and storage permissions are granted before every test, so the location client
        // and the update download are not refused by the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static int post(String path, String json) throws Exception {
        // The JSON is posted as another party of the backend would post it, and only the HTTP
        // status comes back. The reply body is never read, so callers can check nothing but the
        // 200. An empty json string writes a zero-length body, as the pay call below does.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return c.getResponseCode();
    }

    /** Opens the main tabs and ticks "at work" on the grab tab, as the driver does. */
    private static ActivityController<JPTabMainActivity> goToWork() {
        // setup() runs create, start and resume, so the grab tab requests its list at once. The
        // wait for three rows makes sure that first reply is on screen before the work box is
        // ticked.
        ActivityController<JPTabMainActivity> c = Robolectric.buildActivity(JPTabMainActivity.class).setup();
        JPTabMainActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.layout_pager).findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.cb_left_state).performClick();
        // The method returns only once the model's is_work flag reads "1", so every later step
        // sees the driver as at work.
        waitFor(() -> "1".equals(App.getModel().getIs_work()));
        return c;
    }

    @Test
    public void locationFixIsUploadedAndMovesTheDriversCity() {
        // The value is longitude, latitude, city name and place, as the assertions below show. The
        // finally block clears it even when an assertion fails.
        System.setProperty("driver.location", "116.41,39.91,北京市,天安门广场");
        try {
            logIn("13800000001", "123456");
            pushService();
            JPTabMainActivity a = goToWork().get();
            // The wait ends when the model's city id has switched to 110100, which shows that the
            // reply to the upload was applied.
            waitFor(() -> "110100".equals(App.getModel().getCity_id()));
            assertEquals("北京市", App.getModel().getCityName());
            assertEquals("天安门广场", App.getModel().getCity());
            // pulled down, the grab list shows the orders of the new city; the list asked for when
            // going to work may still be answered after a first pull, so the driver pulls again
            RecyclerView list = a.findViewById(R.id.layout_pager).findViewById(R.id.rv_list);
            SmartRefreshLayout refresh = a.findViewById(R.id.srl_layout);
            // The one-element array is a counter that the lambda can change. autoRefresh fires on
            // polls 0, 50, 100 and so on, so a late reply to the list asked for when going to work
            // is overtaken by a later pull, without a refresh being fired on every poll.
            int[] polls = {0};
            waitFor(() -> {
                if (polls[0]++ % 50 == 0) refresh.autoRefresh();
                return texts(list).contains("天安门");
            });
        } finally {
            System.clearProperty("driver.location");
        }
    }

    @Test
    public void aLocationAskedAgainReplacesTheClientAndLeavingUnbindsThePush() {
        logIn("13800000001", "123456");
        pushService();
        ActivityController<JPTabMainActivity> c = goToWork();
        JPTabMainActivity a = c.get();
        // The location client and the single bound service connection are both set up
        // asynchronously, so the test waits for both before it checks any state.
        waitFor(() -> a.mLocationClient != null && shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size() == 1);
        AMapLocationClient first = a.mLocationClient;
        assertTrue(first.isStarted());
        // The "location" extra asks for a new fix. Idling runs the receiver, and the first client
        // is expected to be stopped when it is replaced.
        a.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "location"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isStarted());
        // Destroying the activity must release its binding to the push service, so the list of
        // bound connections ends up empty.
        c.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void newOrderIsPushedAnnouncedAndListedAndPaymentReachesTheApp() throws Exception {
        List<MediaPlayer> played = new ArrayList<>();
        // Every media source reports a 300 ms duration and no preparation delay, so the players
        // made for the announcement can run. The create listener records each player, so a
        // non-empty list means that a sound player was created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(player));
        logIn("13800000001", "123456");
        JWebSocketClientService service = pushService();
        JPTabMainActivity a = goToWork().get();
        // Each poll passes the service's started intents through startedServices. The loop ends
        // only once the socket client exists and is open, because an order posted before that
        // could not be pushed to it.
        waitFor(() -> {
            startedServices(service);
            return service.client != null && service.client.isOpen();
        });
        RecyclerView list = a.findViewById(R.id.layout_pager).findViewById(R.id.rv_list);

        // The order is posted for city 310100 with type 1 and money 66.00. The grab list should
        // grow from 3 to 4 rows, with the new order as the last row.
        assertEquals(200, post("/shipper/order", "{\"city_id\":\"310100\",\"type\":\"1\",\"is_move\":\"0\",\"money\":\"66.00\",\"use_time\":\"2026-12-20 08:00\","
                + "\"start\":{\"local\":\"外滩\",\"address\":\"中山东一路\",\"longitude\":\"121.49\",\"latitude\":\"31.24\",\"contact_man\":\"吴先生\",\"contact_mobile\":\"13900006666\"},"
                + "\"end\":{\"local\":\"静安寺\",\"address\":\"南京西路\",\"longitude\":\"121.45\",\"latitude\":\"31.22\",\"contact_man\":\"郑女士\",\"contact_mobile\":\"13900007777\"},"
                + "\"contact_people\":{\"nickname\":\"吴先生\",\"mobile\":\"13900006666\"},\"people_num\":\"1\",\"distance\":\"5.2\",\"note\":\"\"}"));
        waitFor(() -> list.getAdapter().getItemCount() == 4 && !played.isEmpty());
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The row's start text begins with the start point's local name.
        assertTrue(((GradListBean.ListBean) rows.get(rows.size() - 1)).getStart().startsWith("外滩"));

        // a paid order of this driver: the order screen hears "7777" + its number
        List<String> heard = new ArrayList<>();
        // The receiver has to be registered before the pay call, or the callback broadcast would
        // go by unheard.
        a.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                heard.add(intent.getStringExtra("message"));
            }
        }, new android.content.IntentFilter("com.xch.servicecallback.content"));
        // The pay call marks SH0004 as paid. The expected message is the prefix 7777 joined to
        // that order number.
        assertEquals(200, post("/shipper/pay?order_sn=SH0004", ""));
        waitFor(() -> heard.contains("7777SH0004"));
    }

    @Test
    public void olderVersionGetsTheUpdateAndDownloadsIt() throws Exception {
        // This publishes release 1.1.0 with code "2" and a size of 204800 bytes. The main screen
        // opened next is expected to offer it.
        assertEquals(200, post("/app/release", "{\"version\":\"1.1.0\",\"code\":\"2\",\"desc\":\"<p>1. 新增订单筛选</p>\",\"size\":204800}"));
        JPTabMainActivity a = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        // The wait requires a dialog that holds the tvUpdate view, so another dialog shown first
        // does not end it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.tvDesc)).getText().toString().contains("新增订单筛选"));
        TextView button = update.findViewById(R.id.tvUpdate);
        assertEquals("立即更新", button.getText().toString());
        button.performClick();
        // The button reads 安装 once the download has finished. The file is named after the version,
        // under download in the external cache directory, and its length must equal the published
        // size.
        waitFor(() -> "安装".equals(button.getText().toString()));
        File apk = new File(a.getExternalCacheDir(), "download/1.1.0");
        assertEquals(204800, apk.length());
    }
}
