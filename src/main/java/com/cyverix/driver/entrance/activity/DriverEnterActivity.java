package com.cyverix.driver.entrance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.mvp.contract.DriverEnter2Contract;
import com.cyverix.driver.entrance.mvp.presenter.DriverEnter2Presenter;
import com.cyverix.driver.mine.util.PickCityUtil;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.TimeCount;

/**
 * 司机入驻第一步: the phone with its code, the name and the region; then on to the car choice with
 * the mini-program code that the answer gives.
 */
@Route(path = Router.DriverEnterActivity)
public class DriverEnterActivity extends BaseMvpAcitivity<DriverEnter2Contract.View, DriverEnter2Contract.Presenter> implements DriverEnter2Contract.View, PickCityUtil.pickCityListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_city)
    TextView tvCity;

    TimeCount count;
    private PickCityUtil cityUtil;
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        etPhone.setText(App.getModel().getMobile());
        cityUtil = new PickCityUtil(this, true);
    }

    @OnClick({R.id.tv_code, R.id.ll_city, R.id.tv_next})
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        if (v.getId() == R.id.ll_city) {
            cityUtil.start();
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (v.getId() == R.id.tv_code) {
            getPresenter().sendCode(phone);
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showShort("请输入姓名");
        } else if (TextUtils.isEmpty(provinceId)) {
            ToastUtils.showShort("请选择所在地区");
        } else {
            getPresenter().submit(phone, etCode.getText().toString().trim(), etName.getText().toString().trim(), provinceId, cityId, areaId);
        }
    }

    @Override
    public void pickCityData(String province, String provinceId, String city, String cityId, String area, String areaId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        tvCity.setText(province + "-" + city + "-" + area);
    }

    @Override
    public void sendCodeSuccess() {
        count = new TimeCount(this, 1 * 60 * 1000, 1000, tvCode);
        count.start();
    }

    /**
     * Step 1 is done: the car choice opens with the phone and the mini-program code, and this form
     * closes.
     */
    @Override
    public void submitSuccess(DriverEnter2Bean bean) {
        ARouter.getInstance()
                .build(Router.BuyCarActivity)
                .withString("mobile", etPhone.getText().toString().trim())
                .withString("code_url", bean.getCode_url())
                .withString("original_id", bean.getOriginal_id())
                .withString("path", bean.getPath())
                .navigation();
        finish();
    }

    @Override
    public DriverEnter2Contract.Presenter createPresenter() {
        return new DriverEnter2Presenter();
    }

    @Override
    public DriverEnter2Contract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_driver_enter;
    }

    @Override
    protected void processLogic() {
    }
}
