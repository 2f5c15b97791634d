/*
 * Holds string constants for screen route paths and bundle keys, plus integer request codes. All
 * are static and final, so each one is a compile-time constant. Most paths are built by putting a
 * group prefix in front of a screen name, so a path has the form slash, group, slash, name.
 */
package com.cyverix.driver.arouter;

public final class Router {
    /**
     * Key strings for a bundle and a path value; code that stores a value and code that reads it
     * back must use the same constant so the keys match.
     */
    public static final String JUMP_BUNDLE = "jumpBundle";
    public static final String JUMP_PATH = "jumpPath";

    /**
     * The four numbered codes and NEED_LOGIN all hold different values; a new code should also
     * differ, so that comparing against one constant can never match another.
     */
    public static final int REQUEST_1014 = 1014;
    public static final int REQUEST_1015 = 1015;
    public static final int REQUEST_1016 = 1016;
    public static final int REQUEST_1017 = 1017;
    public static final int NEED_LOGIN = 1001;

    /**
     * Group prefixes begin and end with a slash, so appending a name gives a full path. For
     * example, mine plus SettingActivity yields /mine/SettingActivity.
     */
    private static final String mine = "/mine/";
    private static final String grab = "/grab/";
    private static final String entrance = "/entrance/";

    /**
     * Written out in full rather than built from a prefix, as is the WebViewActivity path at the
     * end.
     */
    public static final String JPTabMainActivity = "/main/JPTabMainActivity";

    public static final String SettingActivity = mine+"SettingActivity";//设置
    public static final String EditNameActivity = mine+"EditNameActivity";
    public static final String ChangePhoneActivity = mine+"ChangePhoneActivity";
    public static final String ChangePhoneActivity2 = mine+"ChangePhoneActivity2";
    public static final String CodeActivity = mine+"CodeActivity";//二维码
    public static final String BalanceDetailActivity = mine+"BalanceDetailActivity";//余额明细
    public static final String ShouFeiActivity = mine+"ShouFeiActivity";//签收费
    public static final String DepositActivity = mine+"DepositActivity";
    public static final String CashActivity = mine+"CashActivity";//提现
    public static final String MyCarActivity = mine+"MyCarActivity";//我的车
    public static final String MyCar2Activity = mine+"MyCar2Activity";//我的车
    public static final String KeFuActivity = mine+"KeFuActivity";//客服
    public static final String RealInfoActivity = mine+"RealInfoActivity";
    public static final String MoreSettingActivity = mine+"MoreSettingActivity";
    public static final String MyCardActivity = mine+"MyCardActivity";

    /**
     * Paths under the grab group, such as /grab/GrabInfoActivity.
     */
    public static final String GrabInfoActivity = grab+"GrabInfoActivity";
    public static final String CollectionSuccessActivity = grab+"CollectionSuccessActivity";
    public static final String ChooseCityActivity = grab+"ChooseCityActivity";//选择城市
    public static final String OrderPhotoActivity = grab+"OrderPhotoActivity";//签收拍照
    public static final String NavationMapActivity = grab+"NavationMapActivity";//导航
    public static final String AddCardActivity = grab+"AddCardActivity";//添加卡
    public static final String MessageActivity = grab+"MessageActivity";
    public static final String CancelOrderActivity = grab+"CancelOrderActivity";//取消订单
    public static final String MessageInfoActivity = grab+"MessageInfoActivity";

    /**
     * Paths under the entrance group; LoginActivity, for example, resolves to
     * /entrance/LoginActivity.
     */
    public static final String BuyCarActivity = entrance+"BuyCarActivity";
    public static final String DriverEnterActivity = entrance+"DriverEnterActivity";
    public static final String DriverEnter2Activity = entrance+"DriverEnter2Activity";
    public static final String DriverEnter3Activity = entrance+"DriverEnter3Activity";
    public static final String LoginActivity = entrance+"LoginActivity";
    public static final String ForgotPasswordActivity = entrance+"ForgotPasswordActivity";
    public static final String ForgotPassword2Activity = entrance+"ForgotPassword2Activity";
    public static final String SimpleWebViewActivity = entrance+"SimpleWebViewActivity";
    public static final String RegisterActivity = entrance+"RegisterActivity";
    public static final String RegisterResultActivity = entrance+"RegisterResultActivity";
    public static final String TrainingAddressActivity = entrance+"TrainingAddressActivity";
    public static final String AlreadyPaidActivity = entrance+"AlreadyPaidActivity";

    /**
     * Sits in its own webview group, apart from SimpleWebViewActivity, which lives under
     * /entrance/.
     */
    public static final String WebViewActivity = "/webview/WebViewActivity";
}
