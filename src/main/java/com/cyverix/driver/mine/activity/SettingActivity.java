/*
 * Settings screen for the user's profile: it shows avatar, nickname, sex and phone, and lets each
 * be changed. Every onResume asks the presenter for fresh data, and getDataSuccess fills the views
 * and stores the sex as a code in the sex field, which the sex dialog later reads to preselect a
 * choice. Edits go out through the presenter (upDataMess for nickname and sex, sendImg for the
 * avatar), and their success callbacks fetch the data again. Logging out is a chain:
 * switchWork("0"), then quit() from switchSuccess, then quitSuccess clears the stored session and
 * opens the login screen.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.SettingMessBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.entrance.activity.ForgotPasswordActivity;
import com.cyverix.driver.mine.mvp.contract.SettingContract;
import com.cyverix.driver.mine.mvp.presenter.SettingPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Registered with ARouter under Router.SettingActivity so it can be opened by that path.
 */
@Route(path = Router.SettingActivity)
public class SettingActivity extends BaseMvpAcitivity<SettingContract.View, SettingContract.Presenter> implements SettingContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;

    /**
     * Sex as a code: "1" for the label "男", "2" for "女", and "" for any other server value. It is
     * set from server data and from the dialog, and chooseSexPop reads it to preselect a radio
     * button.
     */
    private String sex = "";

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        // Only the title bar's left button closes the screen. All other actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    finish();
                    break;
            }
        });

        // The password row opens ForgotPasswordActivity with no extras.
        ll_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ForgotPasswordActivity.class);
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Runs on every return to the screen, including back from the phone, nickname or more-settings
     * screens, so the shown profile is reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getData();

    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }

    @Override
    public void getDataSuccess(SettingMessBean settingMessBean) {
        // An unknown or null label gives "", which the sex dialog treats like "1" and preselects
        // the male button.
        if ("男".equals(settingMessBean.getSex())) {
            this.sex = "1";
        } else if ("女".equals(settingMessBean.getSex())) {
            this.sex = "2";
        } else {
            this.sex = "";
        }
        // An empty avatar URL leaves whatever image the view already shows, such as a local pick
        // loaded before its upload finished.
        if (!TextUtils.isEmpty(settingMessBean.getAvatar())) {
            Glide.with(this).load(settingMessBean.getAvatar()).into(iv_user_head);
        }
        tv_nickname.setText(settingMessBean.getNickname());
        tv_phone.setText(settingMessBean.getMobile());
        // The label is shown as received, so a value other than the two known labels still appears
        // as text.
        tv_sex.setText(settingMessBean.getSex());
    }

    @Override
    public void sendImgSuccess(String commitUrl) {

    }

    /**
     * After the uploaded avatar is saved, the profile is fetched again so the view shows the
     * server's copy.
     */
    @Override
    public void updateImgSuccess() {
        getPresenter().getData();
    }

    @OnClick(R.id.ll_hone)
    public void toPhone() {
        Bundle bundle = new Bundle();
        // The shown number, trimmed, is passed under the key "phone" to the change-phone screen.
        bundle.putString("phone",tv_phone.getText().toString().trim());
        gotoActivity(ChangePhoneActivity.class,false,bundle);
    }

    /**
     * Logout starts here with switchWork("0"); only when switchSuccess fires does the presenter's
     * quit() run.
     */
    @OnClick(R.id.tv_out)
    public void toQuit() {
        //退出前置动作
        getPresenter().switchWork("0");
    }

    @OnClick(R.id.ll_head_icon)
    public void toSelectHead() {
        chooseImg();
    }

    @OnClick(R.id.ll_nickname)
    public void toNickName() {
        // Request code 99 routes the result to the nickname branch of onActivityResult, which
        // reads the new name from the "name" extra.
        Intent intent = new Intent(this, EditNameActivity.class);
        intent.putExtra("name",tv_nickname.getText().toString().trim());
        startActivityForResult(intent, 99);
    }

    @OnClick(R.id.ll_sex)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The switch has only the sex row's id because that is the one view bound to this
            // handler.
            case R.id.ll_sex://切换
                chooseSexPop(sex);
                break;

        }
    }

    @OnClick(R.id.ll_more)
    public void toMore() {
        // Request code 1001: if that screen returns RESULT_OK, onActivityResult finishes this one
        // too.
        ARouter.getInstance().build("/mine/MoreSettingActivity")
                .navigation(this, 1001);
    }

    /**
     * A successful nickname or sex update refetches the profile, replacing the values set locally
     * before the call.
     */
    @Override
    public void upDataSuccess() {
        getPresenter().getData();
    }

    @Override
    public void quitSuccess() {
        // Opens the login screen with type "login", then empties the stored uid and access token
        // in the "base" preferences.
        ARouter.getInstance().build("/entrance/LoginActivity")
                .withString("type", "login")
                .navigation();
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        Intent intent = new Intent();
        // Broadcast with action "myBroadCastAction" and data "rest", so receivers registered for
        // that action can react to the logout.
        intent.setAction("myBroadCastAction");//action与接收器相同
        intent.putExtra("data", "rest");
        sendBroadcast(intent);
        // The in-memory app model is reset as well: work state "0" and an empty token, matching
        // the cleared preferences.
        App.getModel().setIs_work("0");
        App.getModel().setAccess_token("");
        finish();
    }

    @Override
    public void switchSuccess() {
        getPresenter().quit();
    }

    /**
     * 选择性别
     * @param currentSex
     */
    private void chooseSexPop(String currentSex) {
        // The dialog is centred and closes on an outside tap but not on the back key; its radio
        // buttons come from pop_edit_sex.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_edit_sex)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RadioButton rb_man = layer.getView(R.id.rb_man);
                        RadioButton rb_woman = layer.getView(R.id.rb_woman);
                        // Code "2" checks the female button; "1" and every other code, including
                        // "", check the male one.
                        if ("1".equals(currentSex)) {
                            rb_man.setChecked(true);
                        } else if ("2".equals(currentSex)) {
                            rb_woman.setChecked(true);
                        } else {
                            rb_man.setChecked(true);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View view) {
                        // Any state other than the male button being checked counts as female, so
                        // confirm always sends one of the two labels.
                        layer.dismiss();
                        RadioButton rb_man = layer.getView(R.id.rb_man);
                        if (rb_man.isChecked()) {
                            sex = "1";
                            // The sex field and label change at once, before the server replies;
                            // upDataSuccess then reloads the profile. Sex updates pass "2" as the
                            // first argument, as nickname updates pass "1".
                            getPresenter().upDataMess("2", "男");
                            tv_sex.setText("男");
                        } else {
                            sex = "2";
                            getPresenter().upDataMess("2", "女");
                            tv_sex.setText("女");
                        }
                    }
                }, R.id.tv_confirm)
                .show();
    }


    /**
     * 选择图片
     */
    private void chooseImg() {
        // requestEachCombined emits a single Permission covering camera, read storage and write
        // storage together.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // granted is true only when all three are granted;
                        // shouldShowRequestPermissionRationale is true when any was denied but may
                        // be asked again, and the last branch covers a permanent denial.
                        if (permission.granted) {

                            // Opens the picker for one image, with compression on and a 16:9
                            // aspect ratio set; the pick comes back in onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(SettingActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99://改名成功

                    // With no data Intent the nickname is left as it was.
                    if (data == null) {
                        return;
                    }
                    // The label changes right away and the name is sent with "1" as the first
                    // argument; upDataSuccess later reloads the profile.
                    tv_nickname.setText(data.getStringExtra("name"));
                    getPresenter().upDataMess("1",data.getStringExtra("name"));
                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used, through its compressed path, since
                    // chooseImg turns compression on.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.size() > 0) {
                        Log.e("aaaaaa","路径--"+new File(localMedia.get(0).getCompressPath()));
                        // The new image is shown locally first. Then it is uploaded, and the
                        // result comes back through updateImgSuccess.
                        Glide.with(this).load(localMedia.get(0).getCompressPath()).into(iv_user_head);
                        mPresenter.sendImg(new File(localMedia.get(0).getCompressPath()));
                    }
                    break;

                // MoreSettingActivity returned RESULT_OK, so this screen closes as well.
                case 1001:
                    finish();
                    break;


            }

        }

    }
}
