/*
 * Runs the final step of a driver sign-up. When status is 0 or 1 it shows a progress screen with
 * three step dots and a message. Any other status shows an editable form for city, vehicle type,
 * coach, options, plate, name, ID number and a set of document and car photos. The presenter loads
 * saved answers, the car-type catalogue and a set of preview image URLs, and answers through the
 * *Success callbacks. Each photo tap records a slot in imgPos, then opens the camera or the
 * gallery. onActivityResult runs OCR where needed, fills text fields and uploads the file, and
 * uploadImgSuccess files the returned URL under that slot before tv_confirm validates and submits
 * everything.
 */
package com.cyverix.driver.entrance.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.CarTypeEntity;
import com.cyverix.driver.bean.EnterImgBean;
import com.cyverix.driver.bean.OcrResultBean;
import com.cyverix.driver.bean.OcrWordResultBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.adapter.CarCoachAdapter;
import com.cyverix.driver.entrance.adapter.CarSpecAdapter;
import com.cyverix.driver.entrance.adapter.CarTypeAdapter;
import com.cyverix.driver.entrance.bean.DriverEnter3Bean;
import com.cyverix.driver.entrance.bean.DriverEnterImgBean;
import com.cyverix.driver.entrance.mvp.contract.DriverEnter3Contract;
import com.cyverix.driver.entrance.mvp.presenter.DriverEnter3Presenter;
import com.cyverix.driver.mine.util.PickCityUtil;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.FileUtil;
import com.cyverix.driver.util.PicturePreview;
import com.cyverix.driver.util.RecognizeService;
import com.cyverix.driver.weight.RegisterExitPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 最终提交资料
 */
@Route(path = Router.DriverEnter3Activity)
public class DriverEnter3Activity extends BaseMvpAcitivity<DriverEnter3Contract.View, DriverEnter3Contract.Presenter> implements DriverEnter3Contract.View, PickCityUtil.pickCityListener {
    /**
     * Request codes for startActivityForResult. onActivityResult branches on them to choose which
     * OCR call reads the captured file, while gallery picks come back under
     * PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 122;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_tie)
    LinearLayout llTie;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_point_1)
    ImageView ivPoint1;
    @BindView(R.id.iv_point_2)
    ImageView ivPoint2;
    @BindView(R.id.iv_point_3)
    ImageView ivPoint3;
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;
    @BindView(R.id.tv_point_2)
    TextView tvPoint2;
    @BindView(R.id.tv_point_3)
    TextView tvPoint3;
    @BindView(R.id.rl_one)
    View rl_one;
    @BindView(R.id.rl_two)
    View rl_two;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car_spec)
    LinearLayout llCarSpec;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.iv_car_enter)
    ImageView ivCarEnter;
    @BindView(R.id.et_car_id)
    EditText etCarId;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.iv_vehicle)
    ImageView ivVehicle;
    @BindView(R.id.iv_vehicle_car)
    ImageView ivVehicleCar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_car_coach)
    LinearLayout llCarCoach;
    @BindView(R.id.tv_car_coach)
    TextView tvCarCoach;
    @BindView(R.id.tv_car_spec)
    TextView tvCarSpec;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_car_01)
    ImageView ivCar01;
    @BindView(R.id.iv_car_02)
    ImageView ivCar02;
    @BindView(R.id.iv_car_03)
    ImageView ivCar03;
    @BindView(R.id.iv_car_04)
    ImageView ivCar04;
    /**
     * Filled from the "status" intent extra by the generated injector, and it stays 0 when nothing
     * sets it. Besides choosing the layout, it controls the back button and whether llTie is
     * hidden (only for -1).
     */
    int status;//0审核中  1审核通过  其他为填写资料
    /**
     * Starts empty so the confirm check rejects submission until a type is picked in showAllCar or
     * loaded by getDataSuccess.
     */
    private String car_type = "";//车辆类型
    private String car_spec;//车厢
    private String car_option;//车辆选项
    private String car_spec_title;//车厢名称
    private String car_option_title;//选项名称
    /**
     * Set only when a type is picked in showAllCar. It is true when that type has coach entries,
     * and tv_confirm then also requires car_spec.
     */
    private boolean haveCarSpec = false;//是否有车厢选择
    private PickCityUtil cityUtil;
    /**
     * The three region ids sent by confirm, filled by getDataSuccess or pickCityData. Only
     * provinceId is checked before submitting.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    /**
     * Set from driving-licence OCR in onActivityResult or from saved data. It is sent on confirm
     * without any check, so it may go out empty.
     */
    private String driver_end_time = "";

    /**
     * listType holds the whole catalogue from getCarTypeSuccess. listCoach and listSpec hold the
     * choices of the currently picked type. The dialog adapters share these list objects and flip
     * their select flags in place.
     */
    List<CarTypeEntity.DataBean> listType = new ArrayList<>();
    List<CarTypeEntity.DataBean.CarSpecBean> listCoach = new ArrayList<>();
    List<CarTypeEntity.DataBean.CarOptionBean> listSpec = new ArrayList<>();
    /**
     * imgBean keeps the uploaded URL for each photo slot and is what confirm reads. enterImgBean
     * starts as an empty instance so the tv_ preview clicks have an object to read before
     * getImgSuccess replaces it.
     */
    private DriverEnterImgBean imgBean;
    private EnterImgBean enterImgBean = new EnterImgBean();
    /**
     * Slot code set in onClick just before a capture starts: 1 ID front, 2 driving licence, 3
     * vehicle licence, 4 its second page, 5 the 45-degree car photo, 6 the hand-held ID photo, and
     * 7 to 10 the front, back, left and right car photos.
     */
    private int imgPos;//图片位置

    /**
     * Sets up the whole screen from status. 0 and 1 show the progress panel with a message. Any
     * other value prepares OCR and loads the form data and car types. getImg runs in every state,
     * so the preview links have URLs once it answers.
     */
    @Override
    protected void initWidget() {
        // In the two progress states the back button just closes the screen. While the form is
        // being filled in, it shows RegisterExitPopup anchored to the title bar instead.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                if (status == 0 || status == 1) {
                    finish();
                } else {
                    RegisterExitPopup.getInstance().init(getContext(), titleBar);
                }
            }
        });
        // The activity passes itself as the listener, so city picks come back through
        // pickCityData.
        cityUtil = new PickCityUtil(this, true);
        imgBean = new DriverEnterImgBean();
        getPresenter().getImg();
        // llTie is hidden only for -1. The progress states and every other form value show it.
        if (status == -1) {
            llTie.setVisibility(View.GONE);
        } else {
            llTie.setVisibility(View.VISIBLE);
        }
        if (status == 0) {
            //审核中
            rl_one.setVisibility(View.GONE);
            rl_two.setVisibility(View.VISIBLE);
            ivPoint1.setImageResource(R.drawable.bg_enter3_01);
            ivPoint2.setImageResource(R.drawable.bg_enter3_01);
            ivPoint3.setImageResource(R.drawable.bg_enter3_02);
            tvText.setText("您提交的资料正在审核，请耐心等待...");
        } else if (status == 1) {
            //审核通过
            rl_one.setVisibility(View.GONE);
            rl_two.setVisibility(View.VISIBLE);
            ivPoint1.setImageResource(R.drawable.bg_enter3_01);
            ivPoint2.setImageResource(R.drawable.bg_enter3_01);
            ivPoint3.setImageResource(R.drawable.bg_enter3_01);
            tvText.setText("恭喜您，完成司机加盟！！");
        } else {
            //填写资料
            initAccessTokenLicenseFile();
            initOCR();
            ivPoint1.setImageResource(R.drawable.bg_enter3_01);
            ivPoint2.setImageResource(R.drawable.bg_enter3_02);
            ivPoint3.setImageResource(R.drawable.bg_enter3_02);
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.GONE);
            // getData answers in getDataSuccess and getCarType in getCarTypeSuccess. Both fill
            // fields that confirm and showAllCar read later.
            mPresenter.getData();
            mPresenter.getCarType();
        }
    }

    /**
     * Starts the OCR access token from the license file named in the call, read through the
     * application context. Success and failure are only logged, and nothing here stops the form
     * from being used.
     */
    private void initAccessTokenLicenseFile() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.e("aaaaaa", "初始化成功——————");
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("aaaaaa", "初始化失败——————" + error);
            }
        }, "aip.license", getApplicationContext());
    }

    /**
     * Initialises the native quality-control model the camera screen needs for ID capture, using
     * the license held by the same OCR instance. It runs right after initAccessTokenLicenseFile,
     * and startIdIntent sets KEY_NATIVE_MANUAL because of this manual setup. Only errors arrive
     * here: three known codes map to log messages, and any other code is logged as its number.
     */
    private void initOCR() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("aaaaaa", msg);
                    }
                });
    }

    @Override
    public DriverEnter3Contract.Presenter createPresenter() {
        return new DriverEnter3Presenter();
    }

    @Override
    public DriverEnter3Contract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_driver_enter3;
    }

    /**
     * Refills the form from saved answers. Text fields and ids are copied as they come, even when
     * empty. A photo is loaded and stored in imgBean only when its URL is non-empty, so unset
     * slots stay empty and confirm still asks for them. listCoach, listSpec and haveCarSpec are
     * left as they were, since only picking a type in showAllCar sets them.
     */
    @Override
    public void getDataSuccess(DriverEnter3Bean bean) {
        //城市
        provinceId = bean.getPro_id();
        cityId = bean.getCity_id();
        areaId = bean.getArea_id();
        tvCity.setText(bean.getCity_text());
        //车牌号
        etCarId.setText(bean.getCar_number());
        //车辆类型
        car_type = bean.getCar_type();
        tvCar.setText(bean.getCar_type_text());
        //车辆车厢
        car_spec = bean.getCar_spec();
        tvCarCoach.setText(bean.getCar_spec_text());
        car_option = bean.getCar_option();
        tvCarSpec.setText(bean.getCar_option_text());
        //身份证姓名、身份证号
        etName.setText(bean.getReal_name());
        etId.setText(bean.getId_num());
        //驾驶证有效期
        driver_end_time = bean.getDriver_end_time();
        //照片
        if (!TextUtils.isEmpty(bean.getId_img())) {
            //身份证图片
            Glide.with(this).load(bean.getId_img()).into(ivId);
            imgBean.setId(bean.getId_img());
        }
        if (!TextUtils.isEmpty(bean.getDriver_img())) {
            //驾驶证图片
            Glide.with(this).load(bean.getDriver_img()).into(ivDriver);
            imgBean.setDriver(bean.getDriver_img());
        }
        if (!TextUtils.isEmpty(bean.getVehicle_img())) {
            //行驶证图片
            Glide.with(this).load(bean.getVehicle_img()).into(ivVehicle);
            imgBean.setVehicle(bean.getVehicle_img());
        }
        if (!TextUtils.isEmpty(bean.getVehicle_img_back())) {
            //行驶证副页图片
            Glide.with(this).load(bean.getVehicle_img_back()).into(ivVehicleCar);
            imgBean.setVehicle_car(bean.getVehicle_img_back());
        }
        if (!TextUtils.isEmpty(bean.getCar_img())) {
            //45度照片
            Glide.with(this).load(bean.getCar_img()).into(ivCar);
            imgBean.setCar(bean.getCar_img());
        }
        if (!TextUtils.isEmpty(bean.getId_hand_img())) {
            //手持身份证照
            Glide.with(this).load(bean.getId_hand_img()).into(ivPerson);
            imgBean.setPerson(bean.getId_hand_img());
        }
        if (!TextUtils.isEmpty(bean.getCar_front_img())) {
            //车前
            Glide.with(this).load(bean.getCar_front_img()).into(ivCar01);
            imgBean.setCar_01(bean.getCar_front_img());
        }
        if (!TextUtils.isEmpty(bean.getCar_back_img())) {
            //车后
            Glide.with(this).load(bean.getCar_back_img()).into(ivCar02);
            imgBean.setCar_02(bean.getCar_back_img());
        }
        if (!TextUtils.isEmpty(bean.getCar_left_img())) {
            //车左
            Glide.with(this).load(bean.getCar_left_img()).into(ivCar03);
            imgBean.setCar_03(bean.getCar_left_img());
        }
        if (!TextUtils.isEmpty(bean.getCar_right_img())) {
            //车右
            Glide.with(this).load(bean.getCar_right_img()).into(ivCar04);
            imgBean.setCar_04(bean.getCar_right_img());
        }
    }

    @Override
    public void uploadImgSuccess(UploadEntity bean) {
        if (bean.getUpload_list().size() > 0) {
            String img = bean.getUpload_list().get(0);
            if (imgPos == 1) {
                //身份证
                imgBean.setId(img);
                Glide.with(this).load(img).into(ivId);
            } else if (imgPos == 2) {
                //驾驶证
                imgBean.setDriver(img);
                Glide.with(this).load(img).into(ivDriver);
            } else if (imgPos == 3) {
                //行驶证
                imgBean.setVehicle(img);
                Glide.with(this).load(img).into(ivVehicle);
            } else if (imgPos == 4) {
                //行驶证副页
                imgBean.setVehicle_car(img);
                Glide.with(this).load(img).into(ivVehicleCar);
            } else if (imgPos == 5) {
                //45度车
                imgBean.setCar(img);
                Glide.with(this).load(img).into(ivCar);
            } else if (imgPos == 6) {
                //手持身份证
                imgBean.setPerson(img);
                Glide.with(this).load(img).into(ivPerson);
            } else if (imgPos == 7) {
                imgBean.setCar_01(img);
                Glide.with(this).load(img).into(ivCar01);
            } else if (imgPos == 8) {
                imgBean.setCar_02(img);
                Glide.with(this).load(img).into(ivCar02);
            } else if (imgPos == 9) {
                imgBean.setCar_03(img);
                Glide.with(this).load(img).into(ivCar03);
            } else if (imgPos == 10) {
                imgBean.setCar_04(img);
                Glide.with(this).load(img).into(ivCar04);
            }
        } else {
            showToast("选择图片失败，请重新选择！");
        }
    }

    @Override
    public void getCarTypeSuccess(CarTypeEntity bean) {
        listType.clear();
        listType.addAll(bean.getData());
    }

    @Override
    public void confirmSuccess() {
        ToastUtils.showShort("提交成功");
        ARouter.getInstance()
                .build("/entrance/RegisterResultActivity")
                .navigation();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getImgSuccess(EnterImgBean bean) {
        enterImgBean = bean;
    }

    @OnClick({R.id.ll_city, R.id.ll_car_type, R.id.ll_car_spec, R.id.tv_id, R.id.iv_id, R.id.tv_driver, R.id.iv_driver, R.id.tv_vehicle, R.id.iv_vehicle,
            R.id.tv_vehicle_car, R.id.iv_vehicle_car, R.id.tv_car_pic, R.id.iv_car, R.id.tv_confirm, R.id.ll_car_coach, R.id.tv_person, R.id.iv_person, R.id.iv_car_01, R.id.iv_car_02, R.id.iv_car_03, R.id.iv_car_04})
    public void onClick(View v) {
        // iv_ targets first record a slot in imgPos and then start a capture. ID, driving licence
        // and vehicle licence go through the camera and OCR, while the other slots use the gallery
        // without OCR. tv_ targets other than tv_confirm only preview one image from enterImgBean.
        switch (v.getId()) {
            case R.id.ll_city:
                cityUtil.start();
                break;
            case R.id.ll_car_type:
                showAllCar();
                break;
            case R.id.ll_car_coach:
                showCarCoach();
                break;
            case R.id.ll_car_spec:
                showCarSpec();
                break;
            case R.id.tv_car_pic:
                showImg(enterImgBean.getCarPhoto());
                break;
            case R.id.tv_id:
                showImg(enterImgBean.getIdPhoto());
                break;
            case R.id.iv_id:
                imgPos = 1;
                startIdIntent();
                break;
            case R.id.tv_driver:
                showImg(enterImgBean.getDriverPhoto());
                break;
            case R.id.iv_driver:
                imgPos = 2;
                startDriLicenseIntent();
                break;
            case R.id.tv_vehicle:
                showImg(enterImgBean.getVehiclePhoto());
                break;
            case R.id.iv_vehicle:
                imgPos = 3;
                // The vehicle licence uses general text OCR. onActivityResult then scans each text
                // line with isPlateNo to find the plate.
                startWordLicenseIntent();
                break;
            case R.id.tv_vehicle_car:
                showImg(enterImgBean.getVehicleBackPhoto());
                break;
            case R.id.iv_vehicle_car:
                imgPos = 4;
                chooseImg();
                break;
            case R.id.iv_car:
                imgPos = 5;
                chooseImg();
                break;
            case R.id.iv_person:
                imgPos = 6;
                chooseImg();
                break;
            case R.id.tv_person:
                showImg(enterImgBean.getPersonPhoto());
                break;
            case R.id.iv_car_01:
                imgPos = 7;
                chooseImg();
                break;
            case R.id.iv_car_02:
                imgPos = 8;
                chooseImg();
                break;
            case R.id.iv_car_03:
                imgPos = 9;
                chooseImg();
                break;
            case R.id.iv_car_04:
                imgPos = 10;
                chooseImg();
                break;
            case R.id.tv_confirm:
                // Checks run in a fixed order and stop at the first failure, showing a single
                // toast. The coach is required only when haveCarSpec is set. The options, the four
                // photos car_01 to car_04 and driver_end_time are not checked.
                if (TextUtils.isEmpty(provinceId)) {
                    ToastUtils.showShort("请选择接单城市");
                    return;
                }
                if (TextUtils.isEmpty(car_type)) {
                    ToastUtils.showShort("请选择车辆类型");
                    return;
                }
                if (haveCarSpec && TextUtils.isEmpty(car_spec)) {
                    ToastUtils.showShort("请选择车辆车厢");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getId())) {
                    ToastUtils.showShort("请上传身份证头像面照片");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getDriver())) {
                    ToastUtils.showShort("请上传驾驶证照片");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getVehicle())) {
                    ToastUtils.showShort("请上传行驶证照片");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getVehicle_car())) {
                    ToastUtils.showShort("请上传行驶证副页照片");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getCar())) {
                    ToastUtils.showShort("请上传车辆45度照片");
                    return;
                }
                if (TextUtils.isEmpty(imgBean.getPerson())) {
                    ToastUtils.showShort("请上传个人照片");
                    return;
                }
                // Name, ID number and plate are read from the edit texts at submit time, so
                // OCR-filled values and manual edits are taken just as they stand.
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                String cardNo = etId.getText().toString();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                String carNumber = etCarId.getText().toString();
                if (TextUtils.isEmpty(carNumber)) {
                    ToastUtils.showShort("请输入车牌号");
                    return;
                }

                // car_spec and car_option may be null here after a type change without a later
                // pick, and they are passed on as they are.
                mPresenter.confirm(provinceId, cityId, areaId, carNumber, car_type, car_spec, car_option, imgBean.getId(), imgBean.getDriver(),
                        imgBean.getVehicle(), imgBean.getVehicle_car(), imgBean.getCar(), imgBean.getPerson(), name, cardNo,
                        imgBean.getCar_01(), imgBean.getCar_02(), imgBean.getCar_03(), imgBean.getCar_04(), driver_end_time);
                break;
        }
    }

    @Override
    public void pickCityData(String province, String provinceId, String city, String cityId, String area, String areaId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        tvCity.setText(province + "-" + city + "-" + area);
    }

    //展示全部车辆信息
    private void showAllCar() {
        AnyLayer.popup(line)
                .align(Align.Direction.VERTICAL, Align.Horizontal.CENTER, Align.Vertical.BELOW, true)
                .backgroundDimDefault()
                .contentView(R.layout.pop_all_car)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        ivCarEnter.setImageResource(R.drawable.bg_car_down);
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {
                        ivCarEnter.setImageResource(R.drawable.bg_city_enter);
                    }

                    @Override
                    public void onDismissed(Layer layer) {

                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        //车辆类型
                        RecyclerView rv_list = layer.getView(R.id.rv_list);
                        rv_list.setLayoutManager(new GridLayoutManager(DriverEnter3Activity.this, 3));

                        CarTypeAdapter carAdapter = new CarTypeAdapter(listType);
                        rv_list.setAdapter(carAdapter);
                        carAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // Choosing a type sets car_type at once and clears an earlier
                            // car_spec and car_option. The coach and spec lists are replaced
                            // with the new type's choices.
                            car_type = listType.get(position).getCar_id();
                            tvCar.setText(listType.get(position).getTitle());
                            car_spec = null;
                            car_option = null;
                            tvCarCoach.setText("");
                            tvCarSpec.setText("");

                            // Redraws the list from the same listType just before the layer is
                            // dismissed.
                            carAdapter.setNewData(listType);

                            // Refilling in place lets the coach and option dialogs see the new
                            // type's entries through the same list objects.
                            listCoach.clear();
                            listCoach.addAll(listType.get(position).getCar_spec());

                            listSpec.clear();
                            listSpec.addAll(listType.get(position).getCar_option());

                            // Both rows follow the coach list alone. A type with options but no
                            // coach entries hides the options row too and leaves haveCarSpec
                            // false.
                            if (listCoach.size() > 0) {
                                llCarCoach.setVisibility(View.VISIBLE);
                                llCarSpec.setVisibility(View.VISIBLE);
                                haveCarSpec = true;
                            } else {
                                llCarCoach.setVisibility(View.GONE);
                                llCarSpec.setVisibility(View.GONE);
                                haveCarSpec = false;
                            }

                            layer.dismiss();
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    //车辆车厢
    private void showCarCoach() {
        AnyLayer.dialog(this)
                .backgroundDimDefault()
                .contentView(R.layout.pop_car_coach)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        //车辆车厢
                        RecyclerView rv_list = layer.getView(R.id.rv_list);
                        // The list is bound only if the layout provides rv_list, in three columns
                        // like the type list.
                        if (rv_list != null) {
                            rv_list.setLayoutManager(new GridLayoutManager(DriverEnter3Activity.this, 3));

                            CarCoachAdapter carAdapter = new CarCoachAdapter(listCoach);
                            rv_list.setAdapter(carAdapter);
                            carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Keeps a single choice. Example: tapping position 2 of 4 sets
                                    // flag 2 and clears flags 0, 1 and 3, and only entry 2's id
                                    // and title are stored.
                                    for (int i = 0; i < listCoach.size(); i++) {
                                        if (i == position) {
                                            listCoach.get(i).setSelect(true);
                                            car_spec = listCoach.get(i).getCar_spec_id();
                                            car_spec_title = listCoach.get(i).getCar_spec_title();
                                        } else {
                                            listCoach.get(i).setSelect(false);
                                        }
                                    }
                                    carAdapter.setNewData(listCoach);
                                }
                            });

                        }
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        tvCarCoach.setText(car_spec_title);

                        layer.dismiss();
                    }
                }, R.id.tv_confirm)
                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    //车辆选项（可多选）
    private void showCarSpec() {
        AnyLayer.dialog(this)
                .backgroundDimDefault()
                .contentView(R.layout.pop_car_spec)
                .gravity(Gravity.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        //车辆选项
                        RecyclerView rv_list = layer.getView(R.id.rv_list);
                        if (rv_list != null) {
                            rv_list.setLayoutManager(new GridLayoutManager(DriverEnter3Activity.this, 3));

                            CarSpecAdapter carAdapter = new CarSpecAdapter(listSpec);
                            rv_list.setAdapter(carAdapter);
                            carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Toggles the tapped entry, then rebuilds both strings from
                                    // scratch in list order, so the result does not depend on the
                                    // order of taps. Example: with entries 0 and 2 selected and
                                    // ids a and c, car_option becomes "a,c" and the titles are
                                    // joined with "、". Deselecting everything leaves both strings
                                    // empty.
                                    boolean select = listSpec.get(position).isSelect();
                                    listSpec.get(position).setSelect(!select);
                                    car_option = "";
                                    car_option_title = "";
                                    for (int i = 0; i < listSpec.size(); i++) {
                                        if (listSpec.get(i).isSelect()) {
                                            if (TextUtils.isEmpty(car_option)) {
                                                car_option = listSpec.get(i).getCar_option_id();
                                            } else {
                                                car_option = car_option + "," + listSpec.get(i).getCar_option_id();
                                            }
                                            if (TextUtils.isEmpty(car_option_title)) {
                                                car_option_title = listSpec.get(i).getCar_option_title();
                                            } else {
                                                car_option_title = car_option_title + "、" + listSpec.get(i).getCar_option_title();
                                            }
                                        }
                                    }
                                    carAdapter.setNewData(listSpec);
                                }
                            });

                        }
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Only the shown text is applied here, because car_option already changed
                        // on every tap.
                        tvCarSpec.setText(car_option_title);

                        layer.dismiss();
                    }
                }, R.id.tv_confirm)
                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    /**
     * 选择相册
     */
    private void chooseImg() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Picks one image as PNG with compression and a 16:9 aspect ratio. The
                            // result returns to onActivityResult under CHOOSE_REQUEST, which
                            // uploads the compressed file into the slot in imgPos.
                            PictureSelector.create(DriverEnter3Activity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(PictureMimeType.PNG)
                                    .maxSelectNum(1)
                                    .compress(true)
                                    .minimumCompressSize(100)
                                    .withAspectRatio(16, 9)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort("请开启相机和读写手机存储权限");
                        } else {
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }

    //获取身份证正面
    private void startIdIntent() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    //获取驾驶证
    private void startDriLicenseIntent() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
    }

    //获取行驶证
    private void startVehLicenseIntent() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
    }

    //获取行驶证信息
    private void startWordLicenseIntent() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
    }

    /**
     * 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(100);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (result.getName() != null && result.getIdNumber() != null) {
                        mPresenter.uploadImg(new File(filePath));

                        // The recognised values overwrite whatever the user had typed in the two
                        // fields.
                        String name = result.getName().toString();
                        String cardId = result.getIdNumber().toString();
                        etName.setText(name);
                        etId.setText(cardId);
                    } else {
                        ToastUtils.showShort("无效身份证照片,请重新上传");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.e("aaaaaa", "身份证识别失败---" + error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled capture, is ignored, and imgPos and
        // every slot stay as they were.
        if (resultCode == RESULT_OK) {
            // 身份证识别
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    }
                }
            }
            // Driving licence. Any occurrence of "error" in the raw JSON rejects the photo. When
            // the validity field get有效期限 is present and its text contains the long-term marker,
            // that whole text is kept. Otherwise the end date comes from get至.
            if (requestCode == REQUEST_CODE_DRIVING_LICENSE) {
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                RecognizeService.recognizeDrivingLicense(this, filePath, new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        if (result.contains("error")) {
                            ToastUtils.showShort("无效驾驶证照片,请重新上传");
                        } else {
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            OcrResultBean wordEntity = gson.fromJson(result, OcrResultBean.class);

                            //有效期限
                            if (result.contains("有效期限")) {
                                OcrResultBean.WordsResultBean.NameBean nameBean = wordEntity.getWords_result().get有效期限();
                                String endTime = nameBean.getWords();
                                if (endTime.contains("长期")) {
                                    driver_end_time = endTime;
                                } else {
                                    driver_end_time = wordEntity.getWords_result().get至().getWords();
                                }
                            }
                            // The upload runs even when no validity field was found, in which case
                            // driver_end_time keeps its earlier value.
                            mPresenter.uploadImg(new File(filePath));
                        }
                    }
                });
            }
            // Vehicle licence. When the raw JSON has the plate-number field, it fills etCarId
            // before the upload.
            if (requestCode == REQUEST_CODE_VEHICLE_LICENSE) {
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                RecognizeService.recognizeVehicleLicense(this, filePath, new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        if (result.contains("error")) {
                            ToastUtils.showShort("无效行驶证照片,请重新上传");
                        } else {
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            OcrResultBean wordEntity = gson.fromJson(result, OcrResultBean.class);
                            //号牌号码
                            if (result.contains("号牌号码")) {
                                OcrResultBean.WordsResultBean.NameBean nameBean = wordEntity.getWords_result().get号牌号码();
                                etCarId.setText(nameBean.getWords());
                            }
                            mPresenter.uploadImg(new File(filePath));
                        }
                    }
                });
            }
            //行驶证信息
            if (requestCode == REQUEST_CODE_GENERAL_BASIC) {
                // General OCR returns lines of text, and the first line isPlateNo accepts becomes
                // the plate. If no line matches, the photo is rejected and nothing is uploaded.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                RecognizeService.recognizeAccurateBasic(this, filePath, new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        if (result.contains("error")) {
                            ToastUtils.showShort("无效行驶证照片,请重新上传");
                        } else {
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            OcrWordResultBean wordEntity = gson.fromJson(result, OcrWordResultBean.class);
                            //查找第一条车牌号
                            List<OcrWordResultBean.WordsResultBean> words_result = wordEntity.getWords_result();
                            int pos = -1;
                            for (int i = 0; i < words_result.size(); i++) {
                                if (isPlateNo(words_result.get(i).getWords())) {
                                    pos = i;
                                    break;
                                }
                            }
                            if (pos == -1) {
                                ToastUtils.showShort("无效行驶证照片,请重新上传");
                            } else {
                                etCarId.setText(words_result.get(pos).getWords());
                                mPresenter.uploadImg(new File(filePath));
                            }
                        }
                    }
                });
            }
            //获取照片
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Gallery result. The compressed path of the first picked item is uploaded, and
                // the slot comes from the imgPos set before chooseImg.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String imgPath = selectList.get(0).getCompressPath();
                    mPresenter.uploadImg(new File(imgPath));
                }
            }
        }
    }

    /**
     * Loose plate check used to pick the plate line out of OCR text. It accepts the exact text 新车,
     * any 7-character text made only of ASCII letters and digits, or the prefix rule further down.
     * Null or an empty string returns false.
     */
    public static boolean isPlateNo(String plateNo) {
        if (plateNo == null || plateNo.equals("")) {
            return false;
        } else {
            String[] platePrefixes = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪",
                    "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤",
                    "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青",
                    "宁", "新", "农", "台", "中", "武", "WJ", "亥", "戌", "酉",
                    "申", "未", "午", "巳", "辰", "卯", "寅", "丑", "子", "葵",
                    "壬", "辛", "庚", "己", "戊", "丁", "丙", "乙", "甲",
                    "河北", "山西", "北京", "北", "南", "兰", "沈", "济",
                    "成", "广", "海", "空", "军", "京V", "使"};
            if (plateNo.equals("新车")) {
                return true;
            }
            // Counts the characters found in the alphanumeric set, and all 7 must match. Example:
            // "AB1234C" counts 7 and passes. A 7-character text with one character outside the set
            // counts 6 and falls through to the prefix rule.
            if (plateNo.length() == 7) {
                int asciiCount = 0;
                for (int i = 0; i < plateNo.length(); i++) {
                    char c = plateNo.charAt(i);
                    if ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".indexOf(c) != -1) {
                        asciiCount++;
                    }
                }
                if (asciiCount == 7) {
                    return true;
                }
            }
            // Otherwise the text must be 2 to 8 characters long and start with one of the one- or
            // two-character prefixes in platePrefixes. The rest of the text is not checked.
            if (plateNo.length() > 1) {
                String oneCharPrefix = plateNo.substring(0, 1);
                // substring(0, 2) is safe because the enclosing check ensures at least two
                // characters. A one-character text skips this rule and returns false.
                String twoCharPrefix = plateNo.substring(0, 2);
                for (int i = 0; i < platePrefixes.length; i++) {
                    if (platePrefixes[i].equals(oneCharPrefix) && plateNo.length() <= 8) {
                        return true;
                    }
                    if (platePrefixes[i].equals(twoCharPrefix) && plateNo.length() <= 8) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Wraps the single URL in a list and opens the previewer at index 0. The tv_ links in onClick
     * use it with URLs from enterImgBean.
     */
    private void showImg(String url) {
        List<String> list = new ArrayList<String>();
        list.add(url);

        PicturePreview.preview(this, list, 0);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Releases the native quality-control model that initOCR set up, before the base class
     * cleanup.
     */
    @Override
    protected void onDestroy() {
        //释放本地质量控制模型
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
