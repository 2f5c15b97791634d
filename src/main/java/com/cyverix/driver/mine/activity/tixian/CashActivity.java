/*
 * Withdrawal screen that loads the balance and bound payout accounts through the presenter, lets
 * the user pick WeChat, Alipay or a bank card as the payout channel, and submits an amount. The
 * chosen channel is held in type. The bind-status and card fields are rewritten by getDataSuccess,
 * and the click handlers read them to set labels and to decide whether a withdrawal may be sent.
 * Binding is asynchronous: Alipay authorisation runs on a worker thread and returns through
 * mHandler, and WeChat goes through two Umeng listeners in turn. Both successful binds end in a
 * presenter callback that reloads the data. The bank-card dialog changes cardList and the card
 * fields in place.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.AppUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.mine.adapter.PopChooseCardAdapter;
import com.cyverix.driver.mine.bean.BindAliInfoBean;
import com.cyverix.driver.mine.bean.CashInfoBean;
import com.cyverix.driver.mine.mvp.contract.CashContract;
import com.cyverix.driver.mine.mvp.presenter.CashPresenter;
import com.cyverix.driver.util.AuthResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

@Route(path = Router.CashActivity)
public class CashActivity extends BaseMvpAcitivity<CashContract.View, CashContract.Presenter> implements CashContract.View {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_yu)
    TextView tvBalance;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cash_detail)
    TextView tvCashDetail;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_wx_text)
    TextView tvWxText;
    @BindView(R.id.tv_bind_ali)
    TextView tvBindAli;
    @BindView(R.id.tv_ali_text)
    TextView tvAliText;
    @BindView(R.id.tv_bind_card)
    TextView tvBindCard;
    @BindView(R.id.tv_card_text)
    TextView tvCardText;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * Obtained in initWidget and used only by the WeChat bind click and umAuthListener, for OAuth
     * and then the profile fetch.
     */
    private UMShareAPI mShareAPI;
    /**
     * Sent to presenter.cash as the channel code. It starts at 1, so the WeChat checks apply until
     * another tab is tapped.
     */
    private int type = 1; // 提现类型 1微信 2 支付宝 3 银行卡
    /**
     * Kept as the server's string, not parsed, so the all-balance button copies it into the input
     * verbatim.
     */
    private String money;
    private int wxStatus = 0; // 微信绑定状态 1已绑定
    private int aliStatus = 0; // 支付宝绑定状态 1已绑定
    private int cardStatus = 0; // 银行卡绑定状态 1已绑定
    /**
     * cardName, cardRight and cardId describe the selected card. They are set by getDataSuccess to
     * the first card and overwritten when a card is picked in the dialog.
     */
    private String cardName;
    private String cardRight;
    private String cardId;
    /**
     * Nothing sets this back to false, so once the add-card page has been opened every later
     * resume reloads the data.
     */
    private boolean needRefresh = false; // 是否跳转添加银行卡，如果跳转，则返回时刷新页面
    /**
     * Message tag that links the Alipay auth thread to handleMessage; other values fall through to
     * default.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The dialog's adapter is built on this same list instance, so getDataSuccess clears and
     * refills it rather than replacing it.
     */
    private List<CashInfoBean.BankListBean> cardList = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the auth result is handled where views and the presenter may be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // resultStatus 为“9000”且result_code 为“200”视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // The auth code goes to the server, and bindAliSuccess then reloads so the
                        // Alipay row shows as bound.
                        mPresenter.bindAli(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("aaaaaa","授权失败--" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initWidget() {
        // The first load happens here; onResume only reloads after the add-card page has been
        // opened.
        mPresenter.getData();
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this flag, a card added on the other page would not show until the screen was
        // reopened.
        if (needRefresh) {
            mPresenter.getData();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.color_ff6503).init();
    }

    @Override
    public CashContract.Presenter createPresenter() {
        return new CashPresenter();
    }

    @Override
    public CashContract.View createView() {
        return this;
    }

    @Override
    public void getDataSuccess(CashInfoBean data) {
        money = data.getMoney();
        tvBalance.setText("—  可提现余额 " + data.getMoney() + "元  —");
        wxStatus = data.getWechat_status();
        aliStatus = data.getAlipay_status();

        List<CashInfoBean.BankListBean> bankList = data.getBank_list();
        // Any card in the list counts as bound. For example, two cards give cardStatus 1, the
        // first card's fields copied, and is_def flags 1 and 0.
        if (bankList.size() > 0) {
            cardStatus = 1;
            for (int i = 0; i < bankList.size(); i++) {
                if (i == 0) {
                    cardName = bankList.get(i).getBank();
                    cardId = bankList.get(i).getId();
                    // Builds the label suffix from the last four digits. For example, card_nums
                    // "6222020200001234" gives " (1234)".
                    cardRight = " (" + bankList.get(i).getCard_nums().substring(bankList.get(i).getCard_nums().length() - 4) + ")";
                    bankList.get(i).setIs_def(1);
                } else {
                    bankList.get(i).setIs_def(0);
                }

            }
            cardList.clear();
            cardList.addAll(bankList);
        } else {
            // With cardStatus 0, both the label below and the submit check treat the card channel
            // as unbound.
            cardStatus = 0;
        }
        if (type == 1) { // 微信
            if (wxStatus == 0) { // 未绑定
                tvWxText.setText("绑定微信");
                tvBindWx.setText("绑定");
            } else {
                tvWxText.setText("微信");
                tvBindWx.setText("已绑定");
            }
        } else if (type == 2) { // 支付宝
            if (aliStatus == 0) { // 未绑定
                tvAliText.setText("绑定支付宝");
                tvBindAli.setText("绑定");
            } else {
                tvAliText.setText("支付宝");
                tvBindAli.setText("已绑定");
            }
        } else if (type == 3) { // 银行卡
            if (cardStatus == 0) { // 未绑定
                tvCardText.setText("绑定银行卡");
                tvBindCard.setText("绑定");
            } else {
                tvCardText.setText(cardName + cardRight);
                tvBindCard.setText("更换");
            }
        }
    }

    @Override
    public void bindWxSuccess() {
        // Reloads so wxStatus becomes 1 and the WeChat row reads as bound.
        mPresenter.getData();
    }

    @Override
    public void bindAliSuccess() {
        mPresenter.getData();
    }

    /**
     * 获取支付宝授权的info
     */
    @Override
    public void bindAliInfoSuccess(BindAliInfoBean data) {
        // authV2 blocks until the user finishes in the Alipay flow. Its result map is posted back
        // to mHandler instead of being handled on this thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CashActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(data.getAlipay_auth_info(), true);
                // The map travels in obj under SDK_AUTH_FLAG; handleMessage reads its status and
                // result codes before binding.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void cashSuccess() {
        // The activity closes right after the toast, so the user is not kept on the form once the
        // request is accepted.
        mPresenter.getData();
        ToastUtils.showShort("提现申请已提交，请等待处理");
        finish();
    }

    @OnClick({R.id.iv_close, R.id.tv_wx, R.id.tv_ali, R.id.tv_card
            , R.id.tv_all, R.id.tv_bind_wx, R.id.tv_bind_ali, R.id.tv_bind_card, R.id.tv_cash, R.id.tv_cash_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_detail:
                gotoActivity(PutForwadRecordListActivity.class);
                break;
            case R.id.tv_cash:
                // Only emptiness is checked here; the raw text is passed on unchanged as the
                // amount.
                String input = etInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Each check applies only to the channel selected in type, so an unbound channel
                // elsewhere does not block the withdrawal.
                if (type == 1 && wxStatus == 0) {
                    ToastUtils.showShort("请先绑定微信");
                    return;
                }
                if (type == 2 && aliStatus == 0) {
                    ToastUtils.showShort("请先绑定支付宝");
                    return;
                }
                if (type == 3 && cardStatus == 0) {
                    ToastUtils.showShort("请先绑定银行卡");
                    return;
                }
                // cardId is sent whatever the channel. For WeChat or Alipay it holds the last
                // selected card, or null if none was ever loaded.
                mPresenter.cash(input, type, cardId);
                break;
            case R.id.tv_bind_card:
                // The dialog opens whether or not a card is bound, since it serves both for
                // picking a card and for adding one.
                showCardPop();
                break;
            case R.id.tv_bind_ali:
                // Taps on a bound account do nothing. Otherwise the server supplies the auth info
                // string, which arrives in bindAliInfoSuccess and starts the Alipay flow.
                if (aliStatus == 0)
                    mPresenter.bindAliInfo();
                break;
            case R.id.tv_bind_wx:
                if (wxStatus == 0) {
                    // The check uses the WeChat client's package name, so OAuth is not started
                    // when the client is absent.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        Toast.makeText(this, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success umAuthListener requests the profile, and umGetInfoListener then
                    // sends openid and unionid to bindWx.
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_all:
                // money is filled in by getDataSuccess. Tapping this before the first load returns
                // passes null to setText, which leaves the input empty.
                etInput.setText(money);
                // Moves the cursor after the copied amount so further typing appends to it.
                etInput.setSelection(etInput.length());
                break;
            case R.id.tv_wx:
                // Each tab branch sets type, highlights its own button, greys the other two, and
                // shows only its own bind row; tvDesc is shown only for the card tab.
                type = 1;
                tvWx.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvWx.setBackgroundResource(R.drawable.shape_yellow_4);

                tvAli.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvAli.setBackgroundResource(R.drawable.shape_whitef7_4);

                tvCard.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvCard.setBackgroundResource(R.drawable.shape_whitef7_4);

                llAli.setVisibility(View.GONE);
                llWx.setVisibility(View.VISIBLE);
                llCard.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                if (wxStatus == 0) { // 未绑定
                    tvWxText.setText("绑定微信");
                    tvBindWx.setText("绑定");
                } else {
                    tvWxText.setText("微信");
                    tvBindWx.setText("已绑定");
                }
                break;
            case R.id.tv_ali:
                type = 2;
                tvAli.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvAli.setBackgroundResource(R.drawable.shape_yellow_4);

                tvWx.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvWx.setBackgroundResource(R.drawable.shape_whitef7_4);

                tvCard.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvCard.setBackgroundResource(R.drawable.shape_whitef7_4);

                llWx.setVisibility(View.GONE);
                llAli.setVisibility(View.VISIBLE);
                llCard.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                if (aliStatus == 0) { // 未绑定
                    tvAliText.setText("绑定支付宝");
                    tvBindAli.setText("绑定");
                } else {
                    tvAliText.setText("支付宝");
                    tvBindAli.setText("已绑定");
                }
                break;
            case R.id.tv_card:
                type = 3;
                tvCard.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvCard.setBackgroundResource(R.drawable.shape_yellow_4);

                tvAli.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvAli.setBackgroundResource(R.drawable.shape_whitef7_4);

                tvWx.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvWx.setBackgroundResource(R.drawable.shape_whitef7_4);

                llWx.setVisibility(View.GONE);
                llAli.setVisibility(View.GONE);
                llCard.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                if (cardStatus == 0) { // 未绑定
                    tvCardText.setText("绑定银行卡");
                    tvBindCard.setText("绑定");
                } else {
                    tvCardText.setText(cardName + cardRight);
                    tvBindCard.setText("更换");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 选择银行卡弹出层
     */
    private void showCardPop() {
        // Bottom sheet that closes on an outside tap or the back key. The list and its handlers
        // are set up again in onShowing each time it opens.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_choose_bank_card)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                    public void onShown(Layer layer) {

                    }

                    @Override
                    public void onShowing(Layer layer) {
                        TextView tvType = layer.getView(R.id.tv_type);
                        RecyclerView rv = layer.getView(R.id.rv_card);
                        LinearLayout llAdd = layer.getView(R.id.ll_add);

                        // A fresh adapter is made on every showing, so the list reflects whatever
                        // cardList holds at that moment.
                        if (rv != null) {
                            rv.setLayoutManager(new LinearLayoutManager(CashActivity.this));
                            PopChooseCardAdapter adapter = new PopChooseCardAdapter(cardList);
                            rv.setAdapter(adapter);
                            // The header above the list is hidden when there are no cards, which
                            // leaves only the add row.
                            if (cardList.size() > 0) {
                                tvType.setVisibility(View.VISIBLE);
                            } else {
                                tvType.setVisibility(View.GONE);
                            }
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Marks the tapped card as default and clears the others. For
                                    // example, tapping position 1 of three cards gives is_def 0,
                                    // 1, 0 and copies that card's name, suffix and id.
                                    for (int i = 0; i < cardList.size(); i++) {
                                        if (position == i) {
                                            cardName = cardList.get(i).getBank();
                                            cardRight = " (" + cardList.get(i).getCard_nums().substring(cardList.get(i).getCard_nums().length() - 4) + ")";
                                            cardId = cardList.get(i).getId();
                                            cardList.get(i).setIs_def(1);
                                        } else {
                                            cardList.get(i).setIs_def(0);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Only the label text changes here; tvBindCard keeps its
                                    // current text and type is not switched to 3.
                                    tvCardText.setText(cardName + cardRight);
                                    layer.dismiss();
                                }
                            });
                        }
                        llAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Set before navigating so onResume reloads the list when the user
                                // returns from the add-card page.
                                needRefresh = true;
                                ARouter.getInstance().build("/grab/AddCardActivity").withInt("type", 0).navigation();
                                // The sheet is dismissed 500 ms after navigation starts, not at
                                // once. The new Handler is made on the main thread, where the
                                // click runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        layer.dismiss();
                                    }
                                }, 500);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * First WeChat step: OAuth. Failure or cancel shows a toast and stops, and completion moves on
     * to the profile fetch.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The second listener receives the profile map that holds the ids bindWx needs.
            mShareAPI.getPlatformInfo(CashActivity.this, platform, umGetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            Toast.makeText(CashActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(CashActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    private UMAuthListener umGetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Map.get gives null for an absent key, so a profile without unionid still reaches
            // bindWx, with null for it.
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            mPresenter.bindWx(openid, unionid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 交给友盟SDK处理授权回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Called after the Umeng hand-off so the base activity's own result handling still runs.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
