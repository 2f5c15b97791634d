/*
 * Runs the splash screen. It loads the global configuration into App.getModel(), then either asks
 * for consent to the user agreement and privacy policy or, if consent is already stored, starts a
 * three-second countdown. When the countdown ends or the skip label is tapped, the main tab screen
 * opens. Agreeing in the dialog stores the flag, starts the countdown and sends an init broadcast
 * three seconds later; declining posts an exit event on RxBus.
 */
package com.cyverix.driver.entrance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.cyverix.driver.R;
import com.cyverix.driver.alertview.AlertView;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.event.Event;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.component_base.rx.RxBus;
import com.cyverix.driver.component_base.util.utilcode.util.NetworkUtils;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.entrance.bean.GlobalConfigEntity;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class WelcomeActivity extends BaseMvcAcitivity {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Counts 3,000 ms in 1,000 ms ticks and shows the whole seconds left; integer division
     * truncates, so a tick at 2,400 ms reads 2s. onFinish forces 0s and opens the main screen, so
     * the timer is cancelled wherever navigation happens another way.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSkip.setText("跳过(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvSkip.setText("跳过(" + 0 + "s)");
            gotoActivity("/main/JPTabMainActivity",true);
        }
    };
    private AlertView alerView;

    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().init();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        // With no network the notice shows first; its button requests the config, and a failure
        // there goes on as in getGlobalConfig.
        if (NetworkUtils.isConnected()) {
            getGlobalConfig();
        } else {
            // Any exception from building or showing the alert is only printed.
            try {
                alerView = new AlertView("提示", "检测到当前无网络，请连接网络", null,
                        new String[]{"确定"}, null, mActivity,
                        AlertView.Style.Alert,
                        (o, positon) -> getGlobalConfig());
                alerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RxView.clicks(tvSkip)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Cancelling first keeps onFinish from opening the main screen a second time
                    // after a skip.
                    countDownTimer.cancel();
                    gotoActivity("/main/JPTabMainActivity",true);
                });
    }

    /**
     * Shared with the dialog: show() appends the notice text to it, and onShowing sets spans at
     * fixed offsets. The ranges 83–89 and 90–96 index into that appended text, so editing the text
     * changes which characters become links.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();

    /**
     * The consent dialog cannot be closed by touching outside it or pressing back, so the user has
     * to choose agree or decline.
     */
    public void show() {
        String first = "请你务必审慎阅读,充分理解“用户协议”和“隐私政策”各条款,包括但不限于:\n" +
                "个人信息的收集和使用,你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        style.append(first);
        AnyLayer.dialog(WelcomeActivity.this)
                .contentView(R.layout.pop_agreements)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick((layer, v) -> {
                    // Agreeing shows the skip label, starts the countdown and stores agreement
                    // '1'. Because getGlobalConfig only checks that this flag is non-empty, later
                    // launches go straight to the countdown.
                    tvSkip.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                    App.getModel().setAgreement("1");
                    layer.dismiss();
                    // The broadcast with action myBroadCastAction and data 'init' goes out 3,000
                    // ms after agreeing, about when the countdown ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setAction("myBroadCastAction");
                            intent.putExtra("data", "init");
                            sendBroadcast(intent);
                        }
                    }, 3000);
                }, R.id.tv_confirm)
                .onClick((layer, v) -> {
                    layer.dismiss();
                    // Declining dismisses the dialog and posts an ExitEvent with exit true on
                    // RxBus; the activity itself neither navigates nor starts the countdown.
                    Event.ExitEvent exitEvent = new Event.ExitEvent();
                    exitEvent.exit = true;
                    RxBus.getInstance().post(exitEvent);
                }, R.id.tv_cancel)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        TextView tvContent = layer.getView(R.id.tv_content);
                        ClickableSpan treatyLink = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Both links open the web view route with an address built from
                                // HttpApi.URL, not from the URLs that getGlobalConfig stores.
                                ARouter.getInstance().build("/webview/WebViewActivity")
                                        .withString("url", HttpApi.URL + "/home/Content/index/key/driver_treaty.html")
                                        .navigation();
                            }
                        };

                        style.setSpan(treatyLink,
                                83,
                                89,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan privacyLink = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance().build("/webview/WebViewActivity")
                                        .withString("url", HttpApi.URL+"/home/Content/index/key/driver_privacy_policy.html")
                                        .navigation();
                            }
                        };

                        style.setSpan(privacyLink,
                                90,
                                96,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                        tvContent.setText(style);
                        ForegroundColorSpan treatyColor = new ForegroundColorSpan(
                                Color.parseColor("#38A3EB"));
                        style.setSpan(treatyColor,
                                83,//需要改变颜色
                                89,// 这个是结束位置
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan privacyColor = new ForegroundColorSpan(
                                Color.parseColor("#38A3EB"));
                        style.setSpan(privacyColor,
                                90,//需要改变颜色
                                96,// 这个是结束位置
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //设置TextView可点击
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        // LinkMovementMethod, set just above, passes taps on to the
                        // ClickableSpans. This second setText applies the builder again with the
                        // color spans added after the first setText.
                        tvContent.setText(style);
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .show();

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from opening the main screen after this activity is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * On success it copies driver_treaty, driver_privacy_policy, about_us, tel and can_destroy
     * into App.getModel() and service_terms into the 'base' SPUtils store. It sets the music flag
     * to '1' only when none is stored, then uses the agreement flag to choose between the consent
     * dialog and the countdown.
     */
    private void getGlobalConfig() {
        EntranceModel.getInstance().getGlobalConfigData(new BaseObserver<BaseResponse, GlobalConfigEntity>(mActivity, GlobalConfigEntity.class) {
            @Override
            protected void onSuccess(GlobalConfigEntity data) {
                App.getModel().setAgreement_url(data.getDriver_treaty());
                App.getModel().setSecret_url(data.getDriver_privacy_policy());
                App.getModel().setAbout_us(data.getAbout_us());
                App.getModel().setTel(data.getTel());
                SPUtils.getInstance("base").put("service_terms", data.getService_terms());
                App.getModel().setCan_destroy(data.getCan_destroy());
                if (TextUtils.isEmpty(App.getModel().getIsOpenMusic())) {
                    App.getModel().setIsOpenMusic("1");
                }
                if (TextUtils.isEmpty(App.getModel().getAgreement())) {
                    show();
                } else {
                    tvSkip.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // On failure the agreement flag is checked the same way: the consent dialog first,
                // else the countdown.
                if (TextUtils.isEmpty(App.getModel().getAgreement())) {
                    show();
                } else {
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
