/*
 * Runs a car-interest form: the user picks one of three modes in a radio group, confirms a phone
 * number and submits it, with or without a chosen car. The presenter's submitSuccess callback then
 * opens the registration result screen. initWidget reads the route fields mobile, code_url, type,
 * original_id and path straight away, so they must be set before it runs. When type is "2", the
 * presenter fetches driver info, and getInfoSuccess can replace the QR image and the mini program
 * id and path. Tapping the QR image opens a WeChat mini program only once an original id is known.
 */
package com.cyverix.driver.entrance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.AppUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.mvp.contract.BuyCarContract;
import com.cyverix.driver.entrance.mvp.presenter.BuyCarPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.BuyCarActivity)
public class BuyCarActivity extends BaseMvpAcitivity<BuyCarContract.View, BuyCarContract.Presenter> implements BuyCarContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rb_buy)
    RadioButton rbBuy;
    @BindView(R.id.rb_zu)
    RadioButton rbZu;
    @BindView(R.id.rb_use_car)
    RadioButton rbUseCar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_ling)
    TextView tvLing;
    @BindView(R.id.ll_ma)
    LinearLayout llMa;
    @BindView(R.id.iv_car01)
    ImageView ivCar01;
    @BindView(R.id.iv_car02)
    ImageView ivCar02;
    @BindView(R.id.iv_car03)
    ImageView ivCar03;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * The ARouter injector sets these route parameters from Intent extras. They are
     * package-private so that the injector, in the same package, can write them.
     */
    String mobile;
    String code_url;
    String type;
    String original_id;
    String path;
    /**
     * This is the mode sent with each submit: 1 for rb_buy, 2 for rb_zu and 3 for rb_use_car. It
     * stays 1 until the radio group's listener reports a different checked id.
     */
    private int buy_type = 1;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Prefills the field with the route's mobile; if the extra is null, the field shows empty.
        etPhone.setText(mobile);
        // Only type "2" triggers the server lookup. Calling equals on the literal means a null
        // type simply skips it.
        if ("2".equals(type)) {
            mPresenter.getInfo(mobile);
        }

        // A code_url from the route shows the QR block at once. Otherwise the block keeps its
        // layout visibility until getInfoSuccess supplies a non-empty URL.
        if (!TextUtils.isEmpty(code_url)) {
            llMa.setVisibility(View.VISIBLE);
            Glide.with(this).load(code_url).into(iv_code);
        }

        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the check is cleared, leaves buy_type unchanged.
                if (checkedId == R.id.rb_buy) {
                    buy_type = 1;
                } else if (checkedId == R.id.rb_zu) {
                    buy_type = 2;
                } else if (checkedId == R.id.rb_use_car) {
                    buy_type = 3;
                }
            }
        });
        tvLing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text button submits with an empty car type, while the three car images pass
                // "1", "2" and "3".
                lingQu("");
            }
        });
        ivCar01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lingQu("1");
            }
        });
        ivCar02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lingQu("2");
            }
        });
        ivCar03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lingQu("3");
            }
        });
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until original_id is known, either from the route or from
                // getInfoSuccess.
                if (!TextUtils.isEmpty(original_id)){

                    // Checks first that the WeChat package is installed, so a missing client gets
                    // a short toast and no request is sent.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        ToastUtils.showShort("\u672c\u5730\u9700\u8981\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = original_id; // 小程序原始id
                    req.path = path ;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                    api.sendReq(req);
                }
            }
        });

    }

    private void lingQu(String carType) {
        // Reads the field's current text, so manual edits and the clear button both count. Only an
        // empty value is rejected, with a toast, and no format check is made here.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        mPresenter.submit(phone, buy_type, carType);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public BuyCarContract.Presenter createPresenter() {
        return new BuyCarPresenter();
    }

    @Override
    public BuyCarContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_buy_car;
    }

    @Override
    public void submitSuccess() {
        // Opens the result screen by its path string and then closes this screen, so going back
        // skips the finished form.
        ARouter.getInstance().build("/entrance/RegisterResultActivity").navigation();
        finish();
    }

    @Override
    public void getInfoSuccess(DriverEnter2Bean entity) {
        // The image is replaced only when the info's code_url is non-empty. original_id and path
        // are always overwritten, even with null, and a null id makes the QR tap do nothing.
        if (!TextUtils.isEmpty(entity.getCode_url())) {
            llMa.setVisibility(View.VISIBLE);
            Glide.with(this).load(entity.getCode_url()).into(iv_code);
        }
        original_id = entity.getOriginal_id();
        path = entity.getPath();
    }
}
