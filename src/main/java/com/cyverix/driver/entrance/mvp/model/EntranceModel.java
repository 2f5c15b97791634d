/*
 * Builds and sends the app's entrance requests: sign-in, codes, password recovery, multi-step
 * registration and entry, push binding, config, lookups and image upload. Most methods follow one
 * pattern. They fill a JSONObject with fixed keys, pass it with a class name and method code to
 * MyApi.generateMessage, then give the message, BaseResponse.class and the caller's observer to
 * OkGoBuilder and call build. uploadImg instead posts HttpParams to a fixed URL through
 * uploadRequest. Methods return nothing and report results only through the observer. Session
 * methods read the access token from App's model at call time, so the token in place when a method
 * runs is the one sent.
 */
package com.cyverix.driver.entrance.mvp.model;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.CarTypeEntity;
import com.cyverix.driver.bean.CompanyListBean;
import com.cyverix.driver.bean.EnterImgBean;
import com.cyverix.driver.bean.RegisterOneBean;
import com.cyverix.driver.bean.ShouFeiBean;
import com.cyverix.driver.bean.UpdateBean;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.component_base.okgo.MyApi;
import com.cyverix.driver.component_base.okgo.OkGoBuilder;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.bean.DriverEnter3Bean;
import com.cyverix.driver.entrance.bean.GlobalConfigEntity;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.bean.LoginWeBean;
import com.cyverix.driver.entrance.bean.RuleBean;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;
import com.cyverix.driver.entrance.bean.TuCodeBean;

import java.io.File;

import org.json.JSONObject;

public class EntranceModel {

    /**
     * Holds the single instance handed out by getInstance; it is null until the first call.
     */
    private static EntranceModel entranceModel;

    public static EntranceModel getInstance(){

        // Only the first call creates the instance; every later call finds the field set and
        // returns the same object.
        if (entranceModel == null){
            entranceModel = new EntranceModel();
        }
        return entranceModel;
    }
    /**
     *
     *    "class" : "Dutils",
     *    "method" : "1003",
     */
    public void getGlobalConfigData(BaseObserver<BaseResponse, GlobalConfigEntity> observer){
        // No fields are added, so the request is identified only by the class name and method code
        // passed below.
        JSONObject jsonObject = new JSONObject();
        // message keeps this starting value unless generateMessage returns normally. Any exception
        // while building the payload or message is printed and swallowed, and the request below is
        // still built with the starting value; every JSON method here repeats this.
        String message = "";
        try {
            // generateMessage combines the class name, method code and JSON payload into the one
            // string the builder is given; the wire format is produced there, not in this class.
            message = MyApi.getInstance().generateMessage("Dutils","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The builder receives the message, BaseResponse.class as the wrapper type and the
        // observer, and build is called last, after all three are set. The observer's second type
        // argument names the expected data, here GlobalConfigEntity.
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * 登录  1
     * @param mobile
     * @param captcha
     * @param observer
     */
    public void loginPhone(String mobile,String captcha,BaseObserver<BaseResponse,LoginBean> observer){
        // Unlike the session requests further down, no access_token is put here, only the mobile
        // and the captcha.
        JSONObject json = new JSONObject();
        String message = "";
        try{
            json.put("mobile",mobile);
            json.put("captcha",captcha);
            message = MyApi.getInstance().generateMessage("Driver","1005",json);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }


    /**
     * 登录  2
     * @param mobile
     * @param password
     * @param observer
     */
    public void loginPassword(String mobile,String password,BaseObserver<BaseResponse,LoginBean> observer){

        // Same shape as loginPhone, with password in place of captcha and a different method code;
        // both deliver a LoginBean to the observer.
        JSONObject json = new JSONObject();
        String message = "";
        try{
            json.put("mobile",mobile);
            json.put("password",password);
            message = MyApi.getInstance().generateMessage("Driver","1032",json);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }


    /**
     * 微信登录
     *
     *    "class" : "Driver",
     *    "method" : "1002",
     */
    public void loginWeChat(String openId, String nickName, String gender,String pic,String union_id,BaseObserver<BaseResponse,LoginWeBean> baseObserver){
        // Maps the caller's names onto request keys: openId to openid, nickName to nickname,
        // gender to sex, pic to headimgurl and union_id to unionid. The reply is typed as
        // LoginWeBean, not LoginBean.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("openid",openId);
            jsonObject.put("nickname",nickName);
            jsonObject.put("sex",gender);
            jsonObject.put("headimgurl",pic);
            jsonObject.put("unionid",union_id);
            message = MyApi.getInstance().generateMessage("Driver","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }
    /**
     * 绑定手机号
     */
    public void cellPhone(String wechatKey,String mobile,String code,BaseObserver<BaseResponse,LoginBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {

            // wechatKey goes out as temporary_id and code as captcha, and the reply is typed as
            // LoginBean, the same as the phone and password logins.
            jsonObject.put("temporary_id",wechatKey);
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",code);
            message = MyApi.getInstance().generateMessage("Driver","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 会员须知
     */
    public void rule(BaseObserver<BaseResponse,RuleBean> observer){
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            // An access_token key is sent with a literal value rather than the stored token that
            // the session methods read from App's model.
            jsonObject.put("access_token","");
            message = MyApi.getInstance().generateMessage("Dutils","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 获取验证码
     * @param observer
     */
    public void sendCode(String cellPhone, int type,BaseObserver<BaseResponse,Object> observer){
        // The observer's data type is Object, so no particular reply body is typed for this
        // request.
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("mobile",cellPhone);
            // type is put as a JSON number, not a string, and callers choose it per flow;
            // ForgotContract and RegisterContract each declare getCode with an int type.
            jsonObject.put("type",type);
            message = MyApi.getInstance().generateMessage("Dutils","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends only the mobile and expects a TuCodeBean; Login2Contract and CellPhoneContract declare
     * tuCode(mobile) with the same single argument.
     */
    public void tuCode(String phone,BaseObserver<BaseResponse,TuCodeBean> observer){
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("mobile",phone);
            message = MyApi.getInstance().generateMessage("Dutils","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends an empty JSON body with no token; the reply is typed as CarTypeEntity.
     */
    public void carType(BaseObserver<BaseResponse,CarTypeEntity> observer){
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            message = MyApi.getInstance().generateMessage("Dutils","1005",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 绑定极光推送
     * "class" : "Driver",
     *    "method" : "1022",
     *    "access_token":""
     *    "device_tokens":""
     */

    public void bindJpush(String deviceToken,BaseObserver<BaseResponse,Object> observer){
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // deviceToken is sent under the plural key device_tokens, together with the current
            // access token. The observer takes Object, so no reply body is typed.
            jsonObject.put("device_tokens",deviceToken);
            message = MyApi.getInstance().generateMessage("Driver","1022",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * 忘记密码1
     * "class" : "Driver",
     * "method" : "1023",
     * "access_token": ""
     * "mobile":""
     * "captcha": ""
     * "id_num":""
     */

    public void forgot1(String cellPhone,String code,String idNum,BaseObserver<BaseResponse,Object> observer){
        // Sends the stored access token with the mobile, the captcha and id_num; the parameter
        // named code is the one sent as captcha.
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("mobile",cellPhone);
            jsonObject.put("captcha",code);
            jsonObject.put("id_num",idNum);
            message = MyApi.getInstance().generateMessage("Driver","1023",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 忘记密码2
     * "class" : "Driver",
     *    "method" : "1024",
     *     "access_token": ""
     *     "new_password":""
     *     "confirm_password":""
     */

    public void forgot2(String cellPhone,String code,String idNum,String password,String password2,BaseObserver<BaseResponse,Object> observer){
        // Re-sends forgot1's mobile, captcha and id_num and adds both passwords, so this step
        // takes nothing from forgot1's reply. The two passwords are not compared here.
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("mobile",cellPhone);
            jsonObject.put("captcha",code);
            jsonObject.put("id_num",idNum);

            jsonObject.put("new_password",password);
            jsonObject.put("confirm_password",password2);

            message = MyApi.getInstance().generateMessage("Driver","1024",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Posts the file and the access token as HttpParams to the fixed HttpApi.BASEURLUPDATA2 URL,
     * using uploadRequest in place of build. There is no JSON message and no try block here, and
     * the token is read through the static App.model field rather than App.getModel(). The reply
     * is typed as UploadEntity.
     */
    public void uploadImg(File file, BaseObserver<BaseResponse,UploadEntity>baseObserver){

        String url = HttpApi.BASEURLUPDATA2;
        HttpParams params = new HttpParams();
        params.put("image",file);
        params.put("access_token",App.model.getAccess_token());
        OkGoBuilder.getInstance().url(url).cls(BaseResponse.class).params(params).callback(baseObserver).uploadRequest();
    }

    /**
     * "class" : "Driver",
     *    "method" : "1001",
     *    "access_token":""
     *    "mobile":""
     *    "captcha":""
     *    "password":""
     *    "confirm_password":""
     *    "pro_id":""
     *    "city_id":""
     *    "area_id":""
     */

    public void register1(String cellPhone, String code, String password1, String password2, String proId,String cityId,String areaId, BaseObserver<BaseResponse,RegisterOneBean> baseObserver){
        // Both passwords are sent as given and are not compared here. The location goes out as
        // three separate ids, pro_id, city_id and area_id, and the reply is typed as
        // RegisterOneBean.
        JSONObject jsonObject =new JSONObject();
        String message = "";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("mobile",cellPhone);
            jsonObject.put("captcha",code);
            jsonObject.put("password",password1);
            jsonObject.put("confirm_password",password2);
            jsonObject.put("pro_id",proId);
            jsonObject.put("city_id",cityId);
            jsonObject.put("area_id",areaId);
            message = MyApi.getInstance().generateMessage("Driver","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();

    }

    /**
     * "class" : "Driver",
     * "method" : "1002",
     * "access_token":""
     * "temporary_id":""
     * "real_name":""
     * "id_num":""
     */

    public void register2(String temporaryId, String realName, String idNum, String contactMan, String contactMobile,String companyId, BaseObserver<BaseResponse,Object> baseObserver){
        // companyId is sent as company_uid.
        JSONObject jsonObject = new JSONObject();
        // Besides the keys listed above, this also puts contact_man, contact_mobile and
        // company_uid. register2, register3 and register4 each send the caller's temporaryId as
        // temporary_id, and none of them reads it from an earlier reply, so the caller supplies
        // it.
        String message ="";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("temporary_id",temporaryId);
            jsonObject.put("real_name",realName);
            jsonObject.put("id_num",idNum);
            jsonObject.put("contact_man",contactMan);
            jsonObject.put("contact_mobile",contactMobile);
            jsonObject.put("company_uid",companyId);
            message = MyApi.getInstance().generateMessage("Driver","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();

    }

    /**
     * "class" : "Driver",
     * "method" : "1003",
     * "access_token":""
     * "temporary_id":""
     * "car_number":""
     * "car_type":""
     * "car_color":""
     * "driver_num":""
     * "vehicle_num":""
     * "load_num":""(选填)
     * "car_all_weight":""
     * "car_approve_weight":""
     * "car_spec":""
     * "length":""
     * "width":""
     * "height":""
     */

    public void register3(String temporaryId, String carNumber, String carType, String carColor,
                          String driverNum, String vehicleNum, String loadNum, String carAllWeight, String carApproveWeight,String carSpec,
                          String length, String width, String height, BaseObserver<BaseResponse,Object>baseObserver){
        // Every car measurement, including length, width and height, is passed as a string, so no
        // unit or number check happens in this method.
        JSONObject jsonObject = new JSONObject();
        String message = "";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("temporary_id",temporaryId);
            jsonObject.put("car_number",carNumber);
            jsonObject.put("car_type",carType);
            jsonObject.put("car_color",carColor);
            jsonObject.put("driver_num",driverNum);
            jsonObject.put("vehicle_num",vehicleNum);
            // TextUtils.isEmpty is true for null or a zero-length string, so in those cases
            // load_num is left out entirely instead of sent blank. Every other car field is always
            // put.
            if(!TextUtils.isEmpty(loadNum)) jsonObject.put("load_num",loadNum);
            jsonObject.put("car_all_weight",carAllWeight);
            jsonObject.put("car_approve_weight",carApproveWeight);
            jsonObject.put("car_spec",carSpec);
            jsonObject.put("length",length);
            jsonObject.put("width",width);
            jsonObject.put("height",height);
            message = MyApi.getInstance().generateMessage("Driver","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();

    }

    /**
     * "class" : "Driver",
     * "method" : "1004",
     * "access_token":""
     * "temporary_id":""
     * "id_img":""
     * "id_num":""
     * "id_hand_img":""
     * "driver_img":""
     * "vehicle_img":""
     * "car_img":""
     * "allow_transport_img":""
     * "load_img":""
     * "business_Insurance_img":""
     * "force_Insurance_img":""
     */

    public void register4(String temporaryId, String idImg, String idNum, String idHandImg,
                          String driverImg, String vehicleImg, String carImg, String allowTransportImg, String loadImg,
                          String businessInsuranceImg, String forceInsuranceImg, BaseObserver<BaseResponse,Object> baseObserver){
        // Images are sent as string values, not files, and id_num is sent here as well as in
        // register2. The two insurance keys must be spelled exactly as written, including their
        // capital I.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("temporary_id",temporaryId);
            jsonObject.put("id_img",idImg);
            jsonObject.put("id_num",idNum);
            jsonObject.put("id_hand_img",idHandImg);
            jsonObject.put("driver_img",driverImg);
            jsonObject.put("vehicle_img",vehicleImg);
            jsonObject.put("car_img",carImg);
            jsonObject.put("allow_transport_img",allowTransportImg);
            // load_img is added only when loadImg has text; every other image key is always sent.
            if(!TextUtils.isEmpty(loadImg)) jsonObject.put("load_img",loadImg);
            jsonObject.put("business_Insurance_img",businessInsuranceImg);
            jsonObject.put("force_Insurance_img",forceInsuranceImg);

            message =MyApi.getInstance().generateMessage("Driver","1004",jsonObject);

        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();

    }



    /**
     * "class" : "Dutils",
     * "method" : "1006",
     * "access_token":""
     * "company_name":""
     * 公司列表
     */

    public void getCompantList(String companyName, BaseObserver<BaseResponse,CompanyListBean> baseObserver){
        // Android's org.json put removes the key when the value is null, so a null companyName
        // sends the token without company_name. The reply is typed as CompanyListBean.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            jsonObject.put("company_name",companyName);
            message = MyApi.getInstance().generateMessage("Dutils","1006",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * "class" : "Dutils",
     *    "method" : "1008",
     *    "city_id":'',
     *    "car_id":'',
     * @param city_id
     * @param car_id
     * @param observer
     */

    public void shouFei(String city_id,String car_id,BaseObserver<BaseResponse,ShouFeiBean> observer){
        // city_id and car_id go in as strings with no access token; the reply is typed as
        // ShouFeiBean.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("city_id",city_id);
            jsonObject.put("car_id",car_id);
            message = MyApi.getInstance().generateMessage("Dutils","1008",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 注销
     *    "class" : "Driver",
     *    "method" : "1017",
     *    "access_token":""
     */

    public void zhuXiao(BaseObserver<BaseResponse,Object> observer){
        // The only field is the current access token. This method does not change App's model, so
        // the stored token stays as it was after the call.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Driver","1017",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 更新
     *    "class" : "Dutils",
     *    "method" : "1002",
     *    "version":""
     */

    public void update(String version, BaseObserver<BaseResponse,UpdateBean> observer){
        // Sends the caller's version string with no access token; the reply is typed as
        // UpdateBean.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("version",version);
            message = MyApi.getInstance().generateMessage("Dutils","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * 入驻流程1
     * @param mobile
     * @param captcha
     * @param real_name
     * @param pro_id
     * @param city_id
     * @param area_id
     * @param type
     * @param observer
     */
    public void driverEnter(String mobile,
                            String captcha,
                            String real_name,
                            String pro_id,
                            String city_id,
                            String area_id,
                            String type,
                            BaseObserver<BaseResponse,DriverEnter2Bean> observer){
        // Unlike register1, this step carries real_name and a type string but no passwords. It
        // also puts the stored access token and expects a DriverEnter2Bean.
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
            jsonObject.put("real_name",real_name);
            jsonObject.put("pro_id",pro_id);
            jsonObject.put("city_id",city_id);
            jsonObject.put("area_id",area_id);
            jsonObject.put("type",type);
            jsonObject.put("access_token",App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Driver","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends the mobile, the buy type as a JSON number and the car type string, along with the
     * access token. The reply is typed as Object, so no body shape is expected.
     */
    public void driverEnter2(String mobile,
                            int buy_type,
                            String car_type,
                            BaseObserver<BaseResponse,Object> observer){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("buy_type",buy_type);
            jsonObject.put("car_type",car_type);
            jsonObject.put("access_token",App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Driver","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Puts each of the twenty caller values under a key of the same name, plus the stored access
     * token; mobile is not among them. There are no emptiness checks, unlike register3 and
     * register4, so an empty string is sent as is.
     */
    public void enterConfirm( String pro_id,
                              String city_id,
                              String area_id,
                              String car_number,
                              String car_type,
                              String car_spec,
                              String car_option,
                              String id_img,
                              String driver_img,
                              String vehicle_img,
                              String vehicle_img_back,
                              String car_img,
                              String id_hand_img,
                              String real_name,
                              String id_num,
                              String car_front_img,
                              String car_back_img,
                              String car_left_img,
                              String car_right_img,
                              String driver_end_time,
                              BaseObserver<BaseResponse,Object> observer){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("pro_id",pro_id);
            jsonObject.put("city_id",city_id);
            jsonObject.put("area_id",area_id);
            jsonObject.put("car_number",car_number);

            jsonObject.put("car_type",car_type);
            jsonObject.put("car_spec",car_spec);
            jsonObject.put("car_option",car_option);
            jsonObject.put("id_img",id_img);

            jsonObject.put("driver_img",driver_img);
            jsonObject.put("vehicle_img",vehicle_img);
            jsonObject.put("vehicle_img_back",vehicle_img_back);
            jsonObject.put("car_img",car_img);

            jsonObject.put("id_hand_img",id_hand_img);
            jsonObject.put("real_name",real_name);
            jsonObject.put("id_num",id_num);
            jsonObject.put("car_front_img",car_front_img);

            jsonObject.put("car_back_img",car_back_img);
            jsonObject.put("car_left_img",car_left_img);
            jsonObject.put("car_right_img",car_right_img);
            jsonObject.put("driver_end_time",driver_end_time);

            jsonObject.put("access_token",App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Driver","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends only the access token and expects a DriverEnter3Bean in reply.
     */
    public void enter3Info(BaseObserver<BaseResponse,DriverEnter3Bean> observer){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("access_token",App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Driver","1004",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends the city id with no access token; TrainingAddressContract's getData takes the same
     * single cityId.
     */
    public void trainingAddress(String city_id,
                                BaseObserver<BaseResponse,TrainingAddressBean> observer){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            jsonObject.put("city_id",city_id);
            message = MyApi.getInstance().generateMessage("Dutils","1014",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends an empty body with no token, like carType; the reply is typed as EnterImgBean.
     */
    public void enterImg(BaseObserver<BaseResponse,EnterImgBean> observer){
        JSONObject jsonObject = new JSONObject();
        String message ="";
        try {
            message = MyApi.getInstance().generateMessage("Dutils","1015",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
}
