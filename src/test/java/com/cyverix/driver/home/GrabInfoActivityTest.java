/*
 * Walks an order's detail screen through the backend: what the detail shows, the photo steps from
 * loading to payment, cancel and transfer, no payment broadcasts after the screen closes, and a
 * step the server refuses. Before each test the same driver logs in and a position is stored;
 * open() then loads an order by number and returns only once that number is on screen. Steps are
 * driven by tapping the bottom button, and tap() idles the main looper so posted work runs before
 * the next check. Photo steps go through photos(), which runs the photo screen as its own activity
 * and hands its result back to the detail screen.
 */
package com.cyverix.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.activity.CancelOrderActivity;
import com.cyverix.driver.home.activity.CollectionSuccessActivity;
import com.cyverix.driver.home.activity.GrabInfoActivity;
import com.cyverix.driver.home.activity.OrderPhotoActivity;
import com.cyverix.driver.order.mvp.model.OrderModel;
import com.cyverix.driver.service.JWebSocketClientService;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** An order's detail, its work to payment, and cancel or transfer. */
public class GrabInfoActivityTest extends BackendTest {

    /** Logged in as 1001, placed at the People's Square as the location fix would have stored. */
    @Before
    public void driverAtWork() {
        // The driver logs in by phone and password; the stored longitude and latitude are what the
        // detail and route start from.
        logIn("13800000001", "123456");
        App.getModel().setLongitude("121.4700");
        App.getModel().setLatitude("31.2300");
    }

    private static GrabInfoActivity open(String orderSn) {
        // The order number travels in the order_sn extra.
        GrabInfoActivity a = Robolectric.buildActivity(GrabInfoActivity.class, new Intent().putExtra("order_sn", orderSn)).setup().get();
        // Returning only after the number is shown means the detail request has come back.
        waitFor(() -> texts(a.findViewById(R.id.tv_order_sn)).contains(orderSn));
        return a;
    }

    private static String screen(Activity a) {
        // Collects all text in the window, so a check does not depend on which view holds it.
        return texts(a.getWindow().getDecorView());
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bottom button opens the photo screen: pick the gallery, wait for the uploads, submit. */
    private static void photos(GrabInfoActivity a) {
        tap(a, R.id.ll_ok);
        // The detail screen starts the photo screen, and the intent it started with is reused both
        // to build that screen and to deliver its result.
        Intent asked = nextStarted();
        assertEquals(OrderPhotoActivity.class.getName(), asked.getComponent().getClassName());
        OrderPhotoActivity p = Robolectric.buildActivity(OrderPhotoActivity.class, asked).setup().get();
        tap(p, R.id.tv_add);
        RecyclerView grid = p.findViewById(R.id.rv_image);
        // The grid must hold two items before submitting; only the test that fills driver.gallery
        // with two pictures calls this.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        tap(p, R.id.tv_submit);
        waitFor(p::isFinishing);
        // The two activities were built separately, so the photo screen's result code and data are
        // delivered to the detail screen's onActivityResult by hand.
        shadowOf(a).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void detailShowsTheOrderItsStepsAndTheRoute() {
        GrabInfoActivity a = open("SH0004");
        String s = screen(a);
        for (String shown : new String[]{"装货中", "王先生", "12.5km", "到达装货地", "人民广场", "钱先生 13900003333",
                "小面包车 长2.4米", "搬运上楼 回单拍照", "95.00", "装货完成，拍照上传"}) {
            assertTrue(shown, s.contains(shown));
        }
        // the route from the loading point to the unloading point, with its end markers
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        // Exactly one polyline is expected once the route has been drawn.
        waitFor(() -> map.getPolylines().size() == 1);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The line starts at the loading point's latitude and ends at the unloading point's
        // longitude, both within 1e-6.
        assertEquals(31.2304, line.get(0).latitude, 1e-6);
        assertEquals(121.502, line.get(line.size() - 1).longitude, 1e-6);
        // Four markers are on screen, and the camera target's latitude is within 0.001 of 31.235.
        assertEquals(4, map.getMapScreenMarkers().size());
        assertEquals(31.235, map.getCameraPosition().target.latitude, 1e-3);

        tap(a, R.id.tv_call);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDriverWorksTheOrderFromLoadingToPayment() throws Exception {
        // Two 8×8 PNGs in a fresh temporary folder form the gallery, and native graphics mode
        // makes compress write real image data.
        File gallery = Files.createTempDirectory("gallery").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(gallery, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("driver.gallery", gallery.getPath());
        // The push service is started with a null intent and startId 1 before the order opens, so
        // its client can connect before payment.
        JWebSocketClientService push = pushService();
        push.onStartCommand(null, 0, 1);
        GrabInfoActivity a = open("SH0004");

        // The first photos end loading, and the order moves to transit.
        photos(a);
        waitFor(() -> screen(a).contains("运送中") && screen(a).contains("装货完成"));
        // The bottom button now marks arrival at the unloading point.
        tap(a, R.id.ll_ok);
        waitFor(() -> screen(a).contains("卸货中") && screen(a).contains("到达卸货地"));
        // The second photos end unloading, which brings up the fee sheet.
        photos(a);
        // arrived at 10:05 and unloaded now: past the 30 free minutes, the fee sheet shows
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_know) != null);
        Dialog fees = ShadowDialog.getLatestDialog();
        String sheet = texts(fees.getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("超时") && sheet.contains("30分钟内") && sheet.contains("等待费"));
        // Closing the fee sheet lets the order reach its completed state with the payment code.
        fees.findViewById(R.id.tv_know).performClick();
        waitFor(() -> screen(a).contains("已完成") && screen(a).contains("收款二维码"));

        // the four photos, one tap away from their preview
        RecyclerView photos = a.findViewById(R.id.rv_image);
        // Two photos from each step make four.
        assertEquals(4, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first photo opens a preview counted as 1 of 4.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/4"));
        ShadowDialog.getLatestDialog().dismiss();

        // the payment code, paid by the customer: the push opens the collection screen
        tap(a, R.id.ll_ok);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);
        // the shipper reads the code (the native graphics give the shown picture its pixels): it is the link that pays this order
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // ZXing reads the code from the ARGB pixels through a luminance source, a hybrid binarizer
        // and then the QR reader.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        assertEquals(backend.url() + "/shipper/pay?order_sn=SH0004", link);
        // The pay request is only sent once the push client is open, so the paid message can reach
        // it.
        waitFor(() -> push.client.isOpen());
        // POSTing the link pays the order, as the shipper's scan would, and the server must answer
        // 200.
        HttpURLConnection pay = (HttpURLConnection) new URL(link).openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        // After the payment the detail screen starts the collection screen and finishes.
        assertEquals(CollectionSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anAcceptedOrderIsCancelledOrTransferred() {
        GrabInfoActivity a = open("SH0001");
        // The bottom button accepts the order.
        tap(a, R.id.ll_ok);
        waitFor(() -> screen(a).contains("已接单"));
        ((CommonTitleBar) a.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // In the dialog opened from the title bar's right text, the confirm button cancels the
        // order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());

        // opened again, the cancelled order goes on to its own screen with the reason
        GrabInfoActivity again = Robolectric.buildActivity(GrabInfoActivity.class, new Intent().putExtra("order_sn", "SH0001")).setup().get();
        // Reopening a cancelled order starts the cancel screen and then finishes the detail
        // screen.
        Intent cancelled = nextStarted();
        assertEquals(CancelOrderActivity.class.getName(), cancelled.getComponent().getClassName());
        waitFor(again::isFinishing);
        // The cancel screen is built from the intent the detail screen started, and it shows the
        // reason and the vehicle.
        CancelOrderActivity c = Robolectric.buildActivity(CancelOrderActivity.class, cancelled).setup().get();
        waitFor(() -> screen(c).contains("司机取消订单"));
        assertTrue(screen(c).contains("小面包车"));

        // transferred, the order is open to grab again
        GrabInfoActivity b = open("SH0002");
        tap(b, R.id.ll_ok);
        waitFor(() -> screen(b).contains("已接单"));
        ((CommonTitleBar) b.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // In the same dialog, the cancel button transfers the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "转单成功".equals(ShadowToast.getTextOfLatestToast()) && b.isFinishing());
        // Reopened after the transfer, the order shows the grab button again.
        assertTrue(screen(open("SH0002")).contains("立即抢单"));
    }

    @Test
    public void aClosedOrderScreenNoLongerHearsPayments() {
        // Kept as a controller so that the lifecycle can be run down to destroy.
        ActivityController<GrabInfoActivity> c = Robolectric.buildActivity(GrabInfoActivity.class, new Intent().putExtra("order_sn", "SH0004")).setup();
        waitFor(() -> texts(c.get().findViewById(R.id.tv_order_sn)).contains("SH0004"));
        c.pause().stop().destroy();
        // Once the screen is destroyed, no receiver may remain for the broadcast action it listens
        // on.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.xch.servicecallback.content")).isEmpty());
    }

    @Test
    public void aStepOutOfOrderIsRefusedAndTheScreenKeepsItsState() {
        GrabInfoActivity a = open("SH0001");
        tap(a, R.id.ll_ok);
        waitFor(() -> screen(a).contains("到达装货地"));
        // meanwhile the arrival is made from another phone of the driver
        boolean[] arrived = new boolean[1];
        // Calling the model directly moves the order on the server while the screen still shows
        // the accepted state.
        OrderModel.getInstance().arriveStart("SH0001", "121.47", "31.23", new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object o) {
                // An array holds the flag because the anonymous class can only capture effectively
                // final locals.
                arrived[0] = true;
            }
        });
        waitFor(() -> arrived[0]);
        tap(a, R.id.ll_ok);
        // The server refuses the stale step: the screen keeps its accepted state and stays open,
        // while a fresh open shows loading.
        waitFor(() -> "订单装货中，不能到达装货地".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(a).contains("已接单"));
        assertFalse(a.isFinishing());
        assertTrue(screen(open("SH0001")).contains("装货中"));
    }
}
