/*
 * Builds and sends the driver's order requests. Each method puts the stored access token and its
 * own arguments into a JSONObject, has MyApi wrap it as a message for module "Dorder" with its own
 * command string, and sends it. All methods except orderList go through OkGoBuilder with
 * BaseResponse as the response class and give the parsed result to the caller's BaseObserver.
 * orderList posts straight to HttpApi.BASEURL with OkGo, reads the cache before the network, and
 * converts the reply to a typed list through RxJava. No state is kept between calls apart from the
 * shared instance, and the token is read from App.getModel() on every call.
 */
package com.cyverix.driver.order.mvp.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okrx2.adapter.ObservableBody;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.GradListBean;
import com.cyverix.driver.bean.OrderDetailsBean;
import com.cyverix.driver.bean.OrderListBean;
import com.cyverix.driver.component_base.network.convert.JsonConvert;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.component_base.okgo.MyApi;
import com.cyverix.driver.component_base.okgo.OkGoBuilder;
import com.cyverix.driver.home.bean.CancelOrderBean;
import com.cyverix.driver.home.bean.CashCodeBean;
import com.cyverix.driver.home.bean.OrderConfirmBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderModel {

    private static OrderModel instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls. No
     * constructor is declared, so other code can still make its own OrderModel with new.
     */
    public static OrderModel getInstance() {
        if (instance == null) {
            instance = new OrderModel();
        }
        return instance;
    }

    //货源大厅
    public void gradList(String page, String page_size, String type, String is_move, String min, String max, String date,
                         BaseObserver<BaseResponse, GradListBean> callback) {
        // Every argument goes into the body exactly as given, as a string. A null argument leaves
        // its key out, because JSONObject.put with a null value removes the mapping.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            jsonObject.put("is_move", is_move);
            jsonObject.put("type", type);
            jsonObject.put("min", min);
            jsonObject.put("max", max);
            jsonObject.put("date", date);
            // If generateMessage or any put throws, the exception is only printed and jsonString
            // keeps its initial value, but the request below is still built and sent.
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BaseResponse is passed as the raw response class. The observer's second type argument,
        // GradListBean here, names the data the caller expects.
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //抢单
    public void gradOrder(String order_sn, BaseObserver<BaseResponse, Object> callback) {
        // The body holds only the token and the order number. The observer's data type is Object,
        // so callers get no typed payload.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //取消订单
    public void cancelOrder(String order_sn, int type, BaseObserver<BaseResponse, Object> callback) {
        // type is put as a JSON number, unlike the string fields used elsewhere, so type 2 is sent
        // as 2 rather than "2".
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("type", type);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1010", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //开始装货
    public void arriveStart(String order_sn, String lng, String lat, BaseObserver<BaseResponse, Object> callback) {
        // Coordinates are sent as the strings given, with no parsing or range check. arriveEnd
        // sends the same fields under a different command.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("lng", lng);
            jsonObject.put("lat", lat);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //确认到货
    public void submitShouHuo(String order_sn, List<String> img_arr, BaseObserver<BaseResponse, OrderConfirmBean> callback) {
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            // Items keep their list order, so ["a.jpg", "b.jpg"] becomes a JSON array in that
            // order. An empty list still sends an empty img_arr array. A null list throws on
            // size() inside the try, so the error is only printed.
            JSONArray array = new JSONArray();
            if (img_arr.size() > 0) {
                for (int i = 0; i < img_arr.size(); i++) {
                    array.put(img_arr.get(i));
                }
            }
            jsonObject.put("img_arr", array);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //开始卸货
    public void arriveEnd(String order_sn, String lng, String lat, BaseObserver<BaseResponse, Object> callback) {
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("lng", lng);
            jsonObject.put("lat", lat);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //完成卸货
    public void finishOrder(String order_sn, List<String> img_arr, BaseObserver<BaseResponse, OrderConfirmBean> callback) {
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            // The body is built the same way as in submitShouHuo and only the command string
            // differs. Both methods expect OrderConfirmBean back.
            JSONArray array = new JSONArray();
            if (img_arr.size() > 0) {
                for (int i = 0; i < img_arr.size(); i++) {
                    array.put(img_arr.get(i));
                }
            }
            jsonObject.put("img_arr", array);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    //提货码
    public void cashCode(String order_sn, BaseObserver<BaseResponse, CashCodeBean> callback) {
        // Returns CashCodeBean through the observer. The body carries only the token and the order
        // number.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    /*
    订单列表
     */
    public void orderList(String type, String page, String page_size, com.cyverix.driver.component_base.network.lm.BaseObserver<com.cyverix.driver.component_base.network.lm.BaseResponse<List<OrderListBean>>, List<OrderListBean>> callback) {
        // Uses the BaseObserver and BaseResponse types from the lm package, where the response is
        // generic over the list. The other methods use the okgo package's types.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts directly to HttpApi.BASEURL. With FIRST_CACHE_THEN_REQUEST, OkGo returns any
        // cached body before the network one, so one call can reach the observer twice. The cache
        // key is built from the user id, type and page: uid 42, type "1", page "2" give
        // "Dorder/1001/42/1/2". page_size is not part of the key. The empty braces after
        // JsonConvert create an anonymous subclass, which keeps the full generic type available to
        // the converter at runtime.
        OkGo.<com.cyverix.driver.component_base.network.lm.BaseResponse<List<OrderListBean>>>post(HttpApi.BASEURL)
                .upJson(jsonString)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Dorder/1001/" + App.getModel().getUid() + "/" + type + "/" + page)
                .converter(new JsonConvert<com.cyverix.driver.component_base.network.lm.BaseResponse<List<OrderListBean>>>() {
                })
                .adapt(new ObservableBody<com.cyverix.driver.component_base.network.lm.BaseResponse<List<OrderListBean>>>())
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(callback);
    }

    /*
        订单详情
     */
    public void gradInfo(String order_sn, BaseObserver<BaseResponse, OrderDetailsBean> callback) {
        // Fetches one order's details as OrderDetailsBean. It uses the same
        // token-plus-order-number body as cashCode and cancelInfo.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }

    /*
       取消订单页面
    */
    public void cancelInfo(String order_sn, BaseObserver<BaseResponse, CancelOrderBean> callback) {
        // Only reads data, as CancelOrderBean. cancelOrder is the call that sends a cancellation
        // along with its type.
        JSONObject jsonObject = new JSONObject();
        String jsonString = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonString = MyApi.getInstance().generateMessage("Dorder", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(jsonString)
                .cls(BaseResponse.class)
                .callback(callback)
                .build();
    }
}
