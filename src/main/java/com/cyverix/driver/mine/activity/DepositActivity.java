/*
 * Deposit payment screen. It shows the injected amount and lets the user pick WeChat Pay or
 * Alipay, with Alipay as the default. Tapping pay asks the presenter to create the deposit.
 * depositSuccess closes at once when no payment is needed, or starts the chosen payment. A
 * "paySuccess" broadcast receiver is registered in initWidget and unregistered in onDestroy.
 * Receiving that broadcast also closes the screen with a success toast.
 */
package com.cyverix.driver.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.AppUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.mine.bean.PayResultBean;
import com.cyverix.driver.mine.mvp.contract.DepositContract;
import com.cyverix.driver.mine.mvp.presenter.DepositPresenter;
import com.cyverix.driver.pay.alipay.AliPayHelper;
import com.cyverix.driver.pay.alipay.PayResult;
import com.cyverix.driver.pay.wxpay.WxPayHelper;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.ClickUtils;

@Route(path = Router.DepositActivity)
public class DepositActivity extends BaseMvpAcitivity<DepositContract.View, DepositContract.Presenter> implements DepositContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @Autowired
    String money;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Created and registered in initWidget, and its only use afterwards is unregistering it in
     * onDestroy.
     */
    private SettingBroadcastReceiver settingBroadcastReceiver;
    // 1: WeChat Pay, 2: Alipay
    private int payType=2;

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });
        // Registered here and released in onDestroy, and the two calls must stay paired.
        initBroadcastReceiver();
        tvPrice.setText(money);
        // This label must agree with the default payType.
        tvPay.setText("支付宝支付 ¥" + money);
    }

    @Override
    public DepositContract.Presenter createPresenter() {
        return new DepositPresenter();
    }

    @Override
    public void depositSuccess(PayResultBean bean) {
        //如果需要支付
        if (bean.getNeed_pay() == 1) {
            // payType 1 goes to WeChat Pay, and any other value goes to Alipay.
            if (payType == 1) {
              // If WeChat is not installed, only a toast is shown and the screen stays open, so
              // another method can be picked.
              if(!AppUtils.isAppInstalled("com.tencent.mm")){
              showToast("本地需要安装微信客户端");
              }else {
                  // No result callback is given here, so this screen closes on a WeChat payment
                  // only when the "paySuccess" broadcast reaches the receiver below.
                  WxPayHelper.getInstance().pay(mActivity,bean.getWx());
              }

            } else {
                AliPayHelper.getInstance().pay(mActivity, bean.getAlipay(), new AliPayHelper.AliPayCallback() {
                    @Override
                    public void result(PayResult payResult) {
                        // Alipay reports success with resultStatus "9000". Any other status shows
                        // a failure toast and keeps the screen open for another try.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            ToastUtils.showShort("支付成功");
                            finish();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                });
            }
        } else {
            // Any need_pay value other than 1 is treated as already paid, and the screen closes.
            ToastUtils.showShort("支付成功");
            finish();
        }
    }

    @Override
    public DepositContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void processLogic() {

    }

    public void initBroadcastReceiver() {
        settingBroadcastReceiver = new SettingBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("paySuccess");
        // RECEIVER_NOT_EXPORTED keeps the receiver closed to broadcasts from other apps.
        registerReceiver(settingBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @OnClick({R.id.ll_wx, R.id.ll_ali, R.id.tv_pay})
    public void onClick(View v) {
        // Selecting a row keeps the two checkboxes mutually exclusive and rewrites the pay label
        // to match payType.
        switch (v.getId()) {
            case R.id.ll_wx:
                payType = 1;
                cbWx.setChecked(true);
                cbAli.setChecked(false);
                tvPay.setText("微信支付 ¥" + money);
                break;
            case R.id.ll_ali:
                payType = 2;
                cbAli.setChecked(true);
                cbWx.setChecked(false);
                tvPay.setText("支付宝支付 ¥" + money);

                break;
            case R.id.tv_pay:
                // The deposit is requested only when ClickUtils.isFastClick() returns true, and
                // otherwise the tap does nothing.
                if (ClickUtils.isFastClick()) {
                    mPresenter.deposit(payType);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration made in initWidget.
        unregisterReceiver(settingBroadcastReceiver);
    }

    /**
     * Any intent passing the filter, and the filter holds only "paySuccess", shows the success
     * toast and closes the screen.
     */
    class SettingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShort("支付成功");
            finish();
        }
    }
}
