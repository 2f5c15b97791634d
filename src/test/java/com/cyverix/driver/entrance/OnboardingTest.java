/*
 * Walks a driver through joining, against the local backend: step one, the car choice, the
 * document photos taken by the recognition camera or picked from the gallery, the training sites
 * on a map, and the review panels. The helpers newDriver, stepOne and profile reach the server
 * through the app's models instead of screens, and each blocks on waitFor until its observer has
 * answered. profile's status tracks progress on the server: -1 before step one succeeds, 2 after
 * it, and 0 once the documents are submitted. System properties set by the setup and by tests are
 * cleared after each test.
 */
package com.cyverix.driver.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.activity.AlreadyPaidActivity;
import com.cyverix.driver.entrance.activity.BuyCarActivity;
import com.cyverix.driver.entrance.activity.DriverEnter3Activity;
import com.cyverix.driver.entrance.activity.DriverEnterActivity;
import com.cyverix.driver.entrance.activity.RegisterResultActivity;
import com.cyverix.driver.entrance.activity.TrainingAddressActivity;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.mine.mvp.model.MineModel;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Onboarding: step 1, the car choice, the documents, training sites, deposit paid. */
public class OnboardingTest extends BackendTest {

    @Before
    public void deviceAllows() {
        // Camera, storage and location permissions are granted, so the photo and location steps
        // are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the camera and the gallery hold a photo that carries the words of a licence
        System.setProperty("driver.gallery", "src/test/resources/documents");
    }

    @After
    public void forgetSettings() {
        System.clearProperty("driver.gallery");
        System.clearProperty("driver.location");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        // Pickers and prompts appear asynchronously, so the wait is for a dialog that is actually
        // showing. If no new dialog has opened, the last one that is still showing is returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the list in the dialog shown. */
    private static void row(int position) {
        // The wait is for the view holder at that zero-based position to be laid out before it is
        // tapped.
        RecyclerView list = dialog().findViewById(R.id.rv_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A new phone logs in by code, as the login screen does. */
    private static void newDriver(String mobile) {
        // Code type 1 is used here for login, while stepOne asks with type 2.
        EntranceModel.getInstance().sendCode(mobile, 1, new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object o) {
            }
        });
        waitFor(() -> backend.sms(mobile) != null);
        // Login starts only after the code has been recorded. The token and mobile are stored in
        // the app model.
        EntranceModel.getInstance().loginPhone(mobile, backend.sms(mobile), new BaseObserver<BaseResponse, LoginBean>(LoginBean.class) {
            @Override
            protected void onSuccess(LoginBean bean) {
                App.getModel().setAccess_token(bean.getAccess_token());
                App.getModel().setMobile(mobile);
            }
        });
        waitFor(() -> !App.getModel().getAccess_token().isEmpty());
    }

    /** Step 1 done through the app's model: name 王小明, Shanghai Huangpu. */
    private static void stepOne(String mobile) {
        EntranceModel.getInstance().sendCode(mobile, 2, new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object o) {
            }
        });
        // The phone already holds its login code. Keeping that code lets the wait end only once
        // the step-one code has replaced it.
        String[] sent = {backend.sms(mobile)};
        waitFor(() -> !backend.sms(mobile).equals(sent[0]));
        boolean[] done = new boolean[1];
        EntranceModel.getInstance().driverEnter(mobile, backend.sms(mobile), "王小明", "310000", "310100", "310101", "1",
                new BaseObserver<BaseResponse, DriverEnter2Bean>(DriverEnter2Bean.class) {
                    @Override
                    protected void onSuccess(DriverEnter2Bean bean) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }

    private static MineBean profile() {
        // One-element arrays hold the results because the anonymous observers can only use
        // effectively final locals.
        MineBean[] got = new MineBean[1];
        MineModel.getInstance().mineMess(new BaseObserver<BaseResponse, MineBean>(MineBean.class) {
            @Override
            protected void onSuccess(MineBean bean) {
                got[0] = bean;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Fills step 1; the region picked is the wheels' first province turned on twice, then its second city and area. */
    private static DriverEnterActivity stepOneForm(String mobile, String code) {
        DriverEnterActivity a = Robolectric.buildActivity(DriverEnterActivity.class).setup().get();
        // The phone field is filled in from the model that newDriver set.
        assertEquals(mobile, text(a, R.id.et_phone));
        click(a, R.id.tv_code);
        waitFor(() -> backend.sms(mobile) != null && text(a, R.id.tv_code).endsWith("S"));
        type(a, R.id.et_code, code == null ? backend.sms(mobile) : code);
        // Next is pressed before a name is entered, so the name prompt shows that a valid code
        // alone is not enough.
        click(a, R.id.tv_next);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "王小明");
        click(a, R.id.ll_city);
        Dialog picker = dialog();
        picker.findViewById(R.id.options1).performClick();
        picker.findViewById(R.id.options1).performClick();
        picker.findViewById(R.id.options2).performClick();
        picker.findViewById(R.id.options3).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // The label joins province, city and area with hyphens.
        assertEquals("广东省-深圳市-南山区", text(a, R.id.tv_city));
        click(a, R.id.tv_next);
        return a;
    }

    @Test
    public void stepOneGoesOnToTheCarChoiceWithTheMiniProgramCode() {
        newDriver("13900000011");
        DriverEnterActivity a = stepOneForm("13900000011", null);
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(BuyCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000011", next.getStringExtra("mobile"));
        // The mini-program path passed on ends with the driver id the backend gave, and profile
        // status 2 shows that step one was stored.
        assertTrue(next.getStringExtra("path").endsWith("driver_id=1004"));
        BuyCarActivity buy = Robolectric.buildActivity(BuyCarActivity.class, next).setup().get();
        assertEquals("13900000011", text(buy, R.id.et_phone));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_ma).getVisibility());
        assertEquals(2, profile().getStatus());
    }

    @Test
    public void stepOneRefusesAWrongCode() {
        newDriver("13900000012");
        // Status -1 afterwards shows that the refused step one left nothing on the server.
        DriverEnterActivity a = stepOneForm("13900000012", "000000");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(-1, profile().getStatus());
    }

    @Test
    public void theCarChoiceShowsTheCodeAndEndsAtTheResultPage() {
        logIn("13800000001", "123456");
        // as the profile tab opens it
        BuyCarActivity a = Robolectric.buildActivity(BuyCarActivity.class,
                new Intent().putExtra("mobile", "13800000001").putExtra("type", "2")).setup().get();
        waitFor(() -> a.findViewById(R.id.ll_ma).getVisibility() == View.VISIBLE);
        click(a, R.id.iv_code);
        // The test device has no WeChat client, so tapping the code image only shows this toast.
        assertEquals("本地需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rb_zu);
        // Choosing the rental option and a car ends the screen and opens the result page.
        click(a, R.id.iv_car03);
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(RegisterResultActivity.class.getName(), next.getComponent().getClassName());
        RegisterResultActivity result = Robolectric.buildActivity(RegisterResultActivity.class, next).setup().get();
        assertTrue(texts(result.getWindow().getDecorView()).contains("资料已提交"));
        click(result, R.id.tv_confirm);
        assertTrue(result.isFinishing());
    }

    private static boolean placed(ImageView v) {
        // A non-null tag under this id is taken to mean an image was placed in the view.
        return v.getTag(R.id.glide_custom_view_target_tag) != null;
    }

    /** A photo slot: through the recognition camera, or the gallery; waits for its upload. */
    private static void photo(DriverEnter3Activity a, int slot, boolean camera) {
        click(a, slot);
        if (camera) {
            // The slot click starts CameraActivity. The test builds it from that intent and hands
            // its result code and data back to the form, as the system would.
            Intent asked = nextStarted();
            CameraActivity c = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
            shadowOf(a).receiveResult(asked, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        }
        // The slot fills in only after the photo has been handled, so the next step waits for it.
        waitFor(() -> placed(a.findViewById(slot)));
    }

    @Test
    public void documentsAreCheckedSubmittedAndUnderReview() {
        newDriver("13900000013");
        stepOne("13900000013");
        // Status 2 opens the editable form, which reloads what step one saved.
        DriverEnter3Activity a = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 2)).setup().get();
        // step 1's region and name come back
        waitFor(() -> text(a, R.id.tv_city).equals("上海市-上海市-黄浦区") && text(a, R.id.et_name).equals("王小明"));
        click(a, R.id.ll_car_type);
        // Positions are zero-based, so row 2 is the third car type.
        row(2);
        assertEquals("厢式货车", text(a, R.id.tv_car));
        click(a, R.id.ll_car_coach);
        row(1);
        // The length picker takes a single row and a confirm. The spec picker below takes several
        // rows and joins them with 、.
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("6.8米", text(a, R.id.tv_car_coach));
        click(a, R.id.ll_car_spec);
        row(1);
        row(2);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("尾板、冷藏", text(a, R.id.tv_car_spec));
        // Submitting with no photos stops at the first missing photo.
        click(a, R.id.tv_confirm);
        assertEquals("请上传身份证头像面照片", ShadowToast.getTextOfLatestToast());

        // The name is cleared so that reading the ID card can be seen refilling it.
        type(a, R.id.et_name, "");
        photo(a, R.id.iv_id, true);
        // read off the card
        assertEquals("王小明", text(a, R.id.et_name));
        assertEquals("310101199003031234", text(a, R.id.et_id));
        photo(a, R.id.iv_driver, true);
        photo(a, R.id.iv_vehicle, true);
        assertEquals("沪A12345", text(a, R.id.et_car_id));
        // The last three slots use the gallery, which the driver.gallery property points at the
        // test documents.
        for (int slot : new int[]{R.id.iv_vehicle_car, R.id.iv_car, R.id.iv_person}) photo(a, slot, false);
        // Clearing the name again shows the submit still checks it after every photo is in place.
        type(a, R.id.et_name, "");
        click(a, R.id.tv_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "王小明");
        click(a, R.id.tv_confirm);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Status 0 means the documents are under review.
        assertEquals(0, profile().getStatus());
        // the same form again: under review now
        DriverEnter3Activity again = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 2)).setup().get();
        // The reloaded values show the server kept the submission, and a second submit is refused
        // while it is under review.
        waitFor(() -> text(again, R.id.et_car_id).equals("沪A12345") && text(again, R.id.tv_car_spec).equals("尾板、冷藏"));
        click(again, R.id.tv_confirm);
        waitFor(() -> "资料正在审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewAndApprovedPanelsAndLeavingTheForm() {
        logIn("13800000002", "abcdef");
        DriverEnter3Activity review = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 0)).setup().get();
        assertEquals("您提交的资料正在审核，请耐心等待...", text(review, R.id.tv_text));
        assertEquals(View.GONE, review.findViewById(R.id.rl_one).getVisibility());
        DriverEnter3Activity approved = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 1)).setup().get();
        assertEquals("恭喜您，完成司机加盟！！", text(approved, R.id.tv_text));

        // Status 3 shows the form, where back asks for confirmation: cancel keeps the screen and
        // sure closes it.
        DriverEnter3Activity form = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 3)).setup().get();
        View back = ((ViewGroup) form.findViewById(R.id.title_bar)).getChildAt(0);
        back.performClick();
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(form.isFinishing());
        back.performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void trainingSitesOfTheLocatedAndOfAChosenCity() {
        // The fix is placed in Shanghai, whose two sites should appear both in the list and as two
        // map markers.
        System.setProperty("driver.location", "121.47,31.23,上海市,人民广场");
        TrainingAddressActivity a = Robolectric.buildActivity(TrainingAddressActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && texts(list).contains("培训地01"));
        assertEquals("上海市", text(a, R.id.tv_city));
        assertEquals(2, ((MapView) a.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());

        // The phone button starts a tel: intent, and the navigate button starts the route screen
        // with the site's address as its end.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:021-50801234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dao).performClick();
        Intent route = nextStarted();
        assertEquals("com.amap.api.navi.AmapRouteActivity", route.getComponent().getClassName());
        assertEquals("上海市浦东新区张江路188号培训中心", route.getStringExtra("end"));

        // City choice is made to open a plain Activity, and its result is fed back as if Beijing,
        // 110100, had been picked.
        routeToPlainActivity("/grab/ChooseCityActivity");
        click(a, R.id.ll_city);
        Intent choose = nextStarted();
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("city", "北京市").putExtra("code", "110100"));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("东三环"));
        assertEquals("北京市", text(a, R.id.tv_city));
        assertEquals(1, ((MapView) a.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());
    }

    @Test
    public void aCityWithoutSitesAndASiteWithoutCoordinates() {
        System.setProperty("driver.location", "121.47,31.23,上海市,人民广场");
        TrainingAddressActivity a = Robolectric.buildActivity(TrainingAddressActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        routeToPlainActivity("/grab/ChooseCityActivity");
        click(a, R.id.ll_city);
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("city", "广州市").putExtra("code", "440100"));
        waitFor(() -> texts(list).contains("所选城市暂无培训地址"));
        // a site the server gives without coordinates: its navigate button opens nothing
        a.getDataSuccess(new Gson().fromJson("{\"list\":[{\"address\":\"广州市天河路1号\",\"lat\":\"\",\"lng\":\"\"}]}", TrainingAddressBean.class));
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && texts(list).contains("天河路"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dao).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSampleLinkTappedBeforeTheSamplesCame() {
        // With no network the sample images never arrive, yet tapping the ID sample link must
        // still show a dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DriverEnter3Activity a = Robolectric.buildActivity(DriverEnter3Activity.class, new Intent().putExtra("status", 0)).setup().get();
        click(a, R.id.tv_id);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void depositPaidPageShows() {
        AlreadyPaidActivity a = Robolectric.buildActivity(AlreadyPaidActivity.class).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).contains("您已缴纳保证金"));
        ((ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
