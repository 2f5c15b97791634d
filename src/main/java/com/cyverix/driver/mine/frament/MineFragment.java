/*
 * Shows the driver's profile and earnings screen and sends taps on its entries to other screens.
 * On visibility changes the presenter's getData is requested, except when the fragment is hidden
 * with no access token, in which case the views reset to logged-out placeholders. getDataSuccess
 * fills the views and caches mobile, status, isDeposit and cashDeposit, which onClick later reads
 * to pick destinations. Sharing runs in steps: the share chooser calls the presenter and shows
 * loadingDialog, getShareSuccess starts a WeChat image share, and shareListener dismisses the
 * dialog on each outcome.
 */
package com.cyverix.driver.mine.frament;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpFragment;
import com.cyverix.driver.component_base.util.utilcode.util.AppUtils;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.dialog.CustomLoadingDialog;
import com.cyverix.driver.mine.activity.KeFuActivity;
import com.cyverix.driver.mine.activity.MyCarActivity;
import com.cyverix.driver.mine.activity.MyGetActivity;
import com.cyverix.driver.mine.activity.SettingActivity;
import com.cyverix.driver.mine.activity.tixian.PutForwadRecordListActivity;
import com.cyverix.driver.mine.bean.InviteFriendBean;
import com.cyverix.driver.mine.mvp.contract.MineContract;
import com.cyverix.driver.mine.mvp.presenter.MineFragmentPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.ImageLoaderHelper;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment<MineContract.View, MineContract.Presenter> implements
        MineContract.View {

    /**
     * The bound views are assigned by MineFragment_ViewBinding from the fragment_mine layout and
     * set back to null by its unbind, so they are only usable while the view is bound.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_good)
    TextView tv_good;
    /**
     * These are cached by getDataSuccess and stay null until the first response, so tapping ll_car
     * or ll_jiao before data arrives passes a null mobile or money extra.
     */
    private String mobile,cashDeposit;
    /**
     * These default to 0 before any response. Status picks the branch for ll_my_car and ll_enter,
     * and isDeposit picks the branch for ll_jiao. For example, before data arrives ll_enter opens
     * DriverEnter3Activity with status 0.
     */
    private int status,isDeposit;
    /**
     * This dialog is created lazily on the first share choice and reused afterwards.
     * getShareSuccess or shareListener dismisses it.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    public int getContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initEventAndData() {
        // The token is read on each tap rather than at setup, so a login made after this listener
        // is registered is honoured without registering it again.
        titleBar.setListener((view, action, extra) -> {
            // The title bar's right button opens settings, but only with a token; otherwise it
            // routes to login first.
            if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                    // Together, SINGLE_TOP and CLEAR_TOP reuse an existing login activity in the
                    // task and drop the activities above it, instead of stacking a second login
                    // screen.
                    ARouter.getInstance()
                            .build("/entrance/LoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(getContext());
                } else {
                    gotoActivity(SettingActivity.class);
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setImmersionBar() {
        // The status bar is tinted to match the dark header of this screen.
        mImmersionBar.statusBarColor(R.color.color_2a2b39).init();
    }

    @Override
    protected void onVisible(boolean isVisible, boolean isFastClick) {
        super.onVisible(isVisible, isFastClick);
        // Whenever the fragment becomes visible, the profile is requested again so the numbers
        // reflect the latest server state.
        if (isVisible) {
            getPresenter().getData();
        } else {
            // When hidden with no token, every field is reset to placeholders so a logged-out user
            // does not see the previous account's figures.
            if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                iv_user_head.setImageResource(R.drawable.profile_image_head_default);
                tv_name.setText("未登录");
                tv_mobile.setText("请先登录");
                tv_order_count.setText("");
                tv_money_count.setText("");
                tv_money_count.setText("");
                tv_today.setText("");
                tv_week.setText("");
                tv_month.setText("");
                tv_good.setText("");
            } else {
                // When hidden with a token, the data is still refreshed, so it is already current
                // the next time the fragment is shown.
                getPresenter().getData();
            }
        }
    }

    @Override
    public MineContract.Presenter createPresenter() {
        // The presenter calls back into this fragment through the view returned by createView.
        return new MineFragmentPresenter();
    }

    @Override
    public MineContract.View createView() {
        // Returning this makes the presenter's results arrive in getDataSuccess and
        // getShareSuccess below.
        return this;
    }

    @Override
    public void getDataSuccess(MineBean mineBean) {
        // The fields that onClick needs are cached before any view is touched.
        mobile = mineBean.getMobile();
        status = mineBean.getStatus();
        isDeposit = mineBean.getIs_deposit();
        cashDeposit = mineBean.getCash_deposit();
        // The avatar is loaded asynchronously by ImageLoaderHelper into the circular head view.
        ImageLoaderHelper.getInstance().load(getContext(), mineBean.getAvatar(), iv_user_head);
        tv_name.setText(mineBean.getNickname());
        tv_mobile.setText(mineBean.getMobile());
        tv_order_count.setText(mineBean.getOrder_num());
        tv_money_count.setText(mineBean.getMoney_history());
        tv_today.setText(mineBean.getToday());
        tv_week.setText(mineBean.getWeek());
        tv_month.setText(mineBean.getMonth());
        tv_good.setText(mineBean.getComments());
    }

    /**
     * This id list must match the listeners installed in MineFragment_ViewBinding. iv_user_head,
     * tv_name and tv_mobile have no branch below, so for a logged-in user they do nothing, while
     * for a logged-out user they only lead to login.
     */
    @OnClick({R.id.iv_user_head, R.id.tv_name, R.id.tv_mobile, R.id.tv_money_count, R.id.tv_money_record,
            R.id.tv_withdrawal, R.id.ll_my_car, R.id.ll_enter, R.id.ll_jiao, R.id.ll_pei, R.id.ll_card, R.id.ll_about,
            R.id.ll_code,R.id.ll_service, R.id.ll_car, R.id.ll_share,R.id.ll_my_get})
    public void onClick(View view) {
        // Every entry is gated on the access token, so no destination below is reached without
        // one. The route and flags are the same as the title bar's.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ARouter.getInstance().build("/entrance/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(getContext());
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_car) {//车辆购买
            ARouter.getInstance()
                    .build("/entrance/BuyCarActivity")
                    .withString("mobile", mobile)
                    .withString("type", "2")
                    .navigation();
        } else if (id == R.id.ll_code) {//二维码
            ARouter.getInstance()
                    .build("/mine/CodeActivity")
                    .navigation();
        } else if (id == R.id.ll_pei) {//培训地址
            ARouter.getInstance()
                    .build("/entrance/TrainingAddressActivity")
                    .navigation();
        } else if (id == R.id.ll_jiao) {//保证金
            // A value of 0 opens the deposit page with the cached cashDeposit amount. Any other
            // value, including 1, opens the already-paid screen.
            if (isDeposit == 0) {
                ARouter.getInstance()
                        .build("/mine/DepositActivity")
                        .withString("money",cashDeposit)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/entrance/AlreadyPaidActivity")
                        .navigation();
            }
        } else if (id == R.id.ll_my_car) {//我的车辆
            // A status of 1 opens MyCarActivity directly. Every other status, including the
            // default 0, goes to MyCar2Activity with the status as an extra.
            if (status == 1) {
                gotoActivity(MyCarActivity.class);
            } else {
                ARouter.getInstance()
                        .build("/mine/MyCar2Activity")
                        .withInt("status", status)
                        .navigation();
            }
        } else if (id == R.id.tv_withdrawal) {//提现
            ARouter.getInstance()
                    .build("/mine/CashActivity")
                    .navigation();
        } else if (id == R.id.tv_money_count) {//明细
            ARouter.getInstance()
                    .build("/mine/BalanceDetailActivity")
                    .navigation();
        } else if (id == R.id.tv_money_record) {//提现记录
            gotoActivity(PutForwadRecordListActivity.class);
        } else if (id == R.id.ll_card) {//我的名片
            ARouter.getInstance()
                    .build("/mine/MyCardActivity")
                    .navigation();
        } else if (id == R.id.ll_service) {//客服
            gotoActivity(KeFuActivity.class);
        } else if (id == R.id.ll_enter) {//入驻
            // A status of -1 starts the entry flow, 1 shows the success dialog, and 0, 2 or 3 open
            // DriverEnter3Activity with the status. Any other value does nothing on tap.
            if (status == -1) {
                ARouter.getInstance()
                        .build("/entrance/DriverEnterActivity")
                        .navigation();
            } else if (status == 1) {//审核通过
                showEnterSuccess();
            } else if (status == 0 || status == 2 || status == 3) {
                ARouter.getInstance()
                        .build("/entrance/DriverEnter3Activity")
                        .withInt("status", status)
                        .navigation();
            }
        } else if (id == R.id.ll_about) {//关于我们
            // The page address comes from the app model at tap time, not from the cached profile.
            ARouter.getInstance()
                    .build("/webview/WebViewActivity")
                    .withString("url", App.getModel().getAbout_us())
                    .navigation();
        } else if (id == R.id.ll_share) {//分享
            // The chooser offers two targets: tv_user requests share data with "3" and tv_driver
            // with "4". Each choice dismisses the chooser and then shows loadingDialog, which
            // stays up until getShareSuccess or shareListener closes it. requireContext throws if
            // the fragment is detached.
            AnyLayer.dialog(requireContext())
                    .contentView(R.layout.pop_share)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            mPresenter.getShare("3");
                            layer.dismiss();
                            if (loadingDialog == null) {
                                loadingDialog = new CustomLoadingDialog(requireContext(), "加载中");
                            }
                            loadingDialog.show();
                        }
                    }, R.id.tv_user)
                    .onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            mPresenter.getShare("4");
                            layer.dismiss();
                            if (loadingDialog == null) {
                                loadingDialog = new CustomLoadingDialog(requireContext(), "加载中");
                            }
                            loadingDialog.show();
                        }
                    }, R.id.tv_driver)
                    .show();
        } else if (id == R.id.ll_my_get) {//我的提成
            gotoActivity(MyGetActivity.class);
        }
    }

    /**
     * This is a centred, dimmed confirmation dialog. Its texts are filled in onShowing, before it
     * is displayed, and its confirm button only dismisses it.
     */
    private void showEnterSuccess() {
        AnyLayer.dialog(getContext())
                .backgroundDimDefault()
                .contentView(R.layout.pop_enter_result)
                .gravity(Gravity.CENTER)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        // Both views are looked up in the pop_enter_result content view of this
                        // layer.
                        TextView tv_text = layer.getView(R.id.tv_text);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        tv_text.setText("恭喜您，资料认证已成功");
                        tv_confirm.setText("确认");
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                    }
                }, R.id.tv_confirm)
                .show();
    }

    /**
     * Every callback closes loadingDialog if it is showing. onStart does so too, so the spinner
     * disappears as soon as the share screen opens. Only error and cancel also show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消");
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void getShareSuccess(InviteFriendBean friendBean) {
        // If the WeChat package is not installed, the user gets a toast, the loading dialog is
        // dismissed, and no share is attempted.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            showToast("本地需要安装微信客户端");
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            // The poster image comes from the presenter's result and is shared to WeChat.
            // Completion, cancellation or error is reported to shareListener.
            UMImage image = new UMImage(requireContext(),friendBean.getPoster_img());
            new ShareAction(requireActivity()).withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        }
    }
}
