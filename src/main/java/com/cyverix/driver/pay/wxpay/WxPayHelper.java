/*
 * Starts an in-app payment through the WeChat Open SDK. pay copies the order fields of a WxBean
 * into a PayReq and sends it through a newly created IWXAPI. A null bean makes pay return without
 * sending anything.
 */
package com.cyverix.driver.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyverix.driver.bean.WxBean;

/**
 * 微信支付调用helper
 */

public class WxPayHelper {
    private static WxPayHelper wxPayHelper;

    private WxPayHelper() {
    }

    /**
     * Creates the helper on the first call and returns the same one afterwards. It holds no other
     * state.
     */
    public static WxPayHelper getInstance() {
        if (null == wxPayHelper) {
            wxPayHelper = new WxPayHelper();
        }

        return wxPayHelper;
    }

    public void pay(Context context, WxBean wxBean) {
        if (null == wxBean) {
            return;
        }

        String appId = wxBean.getAppid();
        // A new IWXAPI is created and registered on every pay call and is not kept in the helper.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp("YOUR_WX_APP_ID");

        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = wxBean.getPartnerid();
        payReq.prepayId = wxBean.getPrepayid();
        payReq.packageValue = wxBean.getPackageX();
        payReq.nonceStr = wxBean.getNoncestr();
        // The timestamp is turned into a string by concatenation, so 12345 becomes "12345".
        payReq.timeStamp = "" + wxBean.getTimestamp();
        payReq.sign = wxBean.getSign();
        wxapi.sendReq(payReq);
    }
}
