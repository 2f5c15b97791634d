/*
 * Builds JSON request bodies for a location upload, a city-code lookup, the city list and the
 * order types, and sends them through the shared HTTP builder. Each method fills a JSONObject and
 * wraps it with MyApi.generateMessage under a module name and a numeric code. It then passes the
 * resulting string, BaseResponse as the response class and the caller's observer to OkGoBuilder.
 * Results reach callers only through that observer, and no method returns a value.
 */
package com.cyverix.driver.home.mvp.model;

import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.okgo.MyApi;
import com.cyverix.driver.component_base.okgo.OkGoBuilder;
import com.cyverix.driver.home.bean.CityBean;
import com.cyverix.driver.home.bean.OrderTypeBean;

import org.json.JSONObject;

public class HomeModel {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards; the class
     * keeps no other state.
     */
    private static HomeModel homeModel;

    public static HomeModel getInstance() {
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
        return homeModel;
    }


    //上传位置信息
    public void uploadAddress(String pro, String city, String area, String lon, String lat, BaseObserver<BaseResponse, Object> callback) {
        JSONObject data = new JSONObject();
        String jsonString = "";
        try {
            // The token is read from App.getModel() at call time, so whatever token that model
            // holds when this runs is the one sent.
            data.put("access_token", App.getModel().getAccess_token());
            data.put("pro", pro);
            data.put("city", city);
            data.put("area", area);
            data.put("longitude", lon);
            data.put("latitude", lat);
            jsonString = MyApi.getInstance().generateMessage("Driver", "1020", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance().json(jsonString).cls(BaseResponse.class).callback(callback).build();
    }

    //获取城市编号
    public void cityCode(String lon, String lat, BaseObserver<BaseResponse, CityCodeBean> callback) {
        JSONObject data = new JSONObject();
        String jsonString = "";
        try {
            data.put("longitude", lon);
            data.put("latitude", lat);
            jsonString = MyApi.getInstance().generateMessage("Dutils", "1009", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance().json(jsonString).cls(BaseResponse.class).callback(callback).build();
    }

    //获取城市列表
    public void cityList(BaseObserver<BaseResponse, CityBean> callback) {
        JSONObject data = new JSONObject();
        String jsonString = "";
        try {
            // The list type is fixed at 2 for every call.
            data.put("type", 2);
            jsonString = MyApi.getInstance().generateMessage("Dutils", "1007", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance().json(jsonString).cls(BaseResponse.class).callback(callback).build();
    }

    //订单业务类型
    public void orderType(BaseObserver<BaseResponse, OrderTypeBean> callback) {
        JSONObject data = new JSONObject();
        String jsonString = "";
        try {
            // The request needs no parameters, so an empty JSONObject is wrapped as the payload.
            jsonString = MyApi.getInstance().generateMessage("Dutils", "1011", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance().json(jsonString).cls(BaseResponse.class).callback(callback).build();
    }

}
