/*
 * Sends the driver's profile, message, wallet, bank-card and referral requests to the backend and
 * passes each reply to a caller-supplied observer. Most methods put the current access token and
 * their own fields into a JSONObject, wrap it with MyApi.generateMessage under a service name and
 * a four-digit code, then configure the shared OkGoBuilder with that string, BaseResponse.class
 * and the observer before calling build(). uploadImg sends form params to a separate upload URL
 * through uploadRequest(). putforwardRecord and myBankCard bypass the builder: they post with OkGo
 * directly, serve a cached copy before the network reply, and deliver results through RxJava on
 * the main thread. The only state kept here is the lazily created singleton; token and uid are
 * read from App's model on every call.
 */
package com.cyverix.driver.mine.mvp.model;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.BankListBean;
import com.cyverix.driver.bean.KeFuBean;
import com.cyverix.driver.bean.MessageBean;
import com.cyverix.driver.bean.MessageInfoBean;
import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.bean.MyCarBean;
import com.cyverix.driver.bean.SettingMessBean;
import com.cyverix.driver.bean.UnreadMessBean;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.component_base.okgo.MyApi;
import com.cyverix.driver.component_base.okgo.OkGoBuilder;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.mine.bean.BalanceDetailBean;
import com.cyverix.driver.mine.bean.BindAliInfoBean;
import com.cyverix.driver.mine.bean.CashInfoBean;
import com.cyverix.driver.mine.bean.CodeBean;
import com.cyverix.driver.mine.bean.InviteFriendBean;
import com.cyverix.driver.mine.bean.MyCardBean;
import com.cyverix.driver.mine.bean.MyGetBean;
import com.cyverix.driver.mine.bean.PayResultBean;
import com.cyverix.driver.mine.bean.PutForwardRecordListEntity;
import com.cyverix.driver.mine.bean.RewardDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stateless request facade: every method builds its payload from its arguments plus values read
 * from App's model at call time, so the same instance can serve any screen without reset or setup.
 */
public class MineModel {

    /**
     * Holds the single shared instance; null until the first getInstance() call.
     */
    private static MineModel instance;

    /**
     * Creates the instance on first use and returns that same object on every later call, so
     * callers never construct MineModel themselves.
     */
    public static MineModel getInstance() {
        if (instance == null) {
            instance = new MineModel();
        }
        return instance;
    }

    /**
     * Requests the driver's own profile summary (service "Driver", code "1006"); the only payload
     * field is the access token.
     */
    public void mineMess(BaseObserver<BaseResponse, MineBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        // Starts empty so that, if putting a field or generateMessage throws, the catch below
        // prints the stack trace and the request below still goes out with json left at this
        // initial value.
        String json = "";
        try {
            // The token is read from App's model on each call, not cached here, so a token
            // replaced after login is picked up by the next request.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // generateMessage takes the service name, the request code and the payload object and
            // returns the string that becomes the request body; every method in this class follows
            // this same three-argument pattern.
            json = MyApi.getInstance().generateMessage("Driver","1006",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The builder is configured fluently: body string, response class and observer are set
        // first, and build() comes last so it sees all three.
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Changes the account's phone number: sends the new number as "mobile" and the verification
     * code as "captcha" under code "1018". Both strings are passed through unchecked.
     */
    public void updataPhone(String newPhone,String code,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("mobile",newPhone);
            jsonObject.put("captcha",code);
            json = MyApi.getInstance().generateMessage("Driver","1018",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Generic single-field profile update under code "1016": the server receives a "type" naming
     * the field and a "value" for it, so one call serves several editable fields.
     */
    public void upDataMess(String type,String value,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type",type);
            jsonObject.put("value",value);
            json = MyApi.getInstance().generateMessage("Driver","1016",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    //        上传单张图片
    public void uploadImg(File file, BaseObserver<BaseResponse, UploadEntity> presenter) {
        // Unlike the JSON requests, this sends form parameters: the file goes in as "image", next
        // to the token. The result is routed to HttpApi.BASEURLUPDATA2 through uploadRequest()
        // instead of build(), and the token is read from the App.model field directly instead of
        // through getModel().
        HttpParams params = new HttpParams();
        params.put("image", file);
        params.put("access_token", App.model.getAccess_token());
        OkGoBuilder.getInstance()
                .url(HttpApi.BASEURLUPDATA2)
                .cls(BaseResponse.class)
                .params(params)
                .callback(presenter)
                .uploadRequest();
    }

    /**
     * Saves an avatar: the string is sent as "avatar" under code "1015". Only the string is sent,
     * so any file must already be uploaded elsewhere (for example through uploadImg) to yield it.
     */
    public void upLoadHead(String imgUrl,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("avatar",imgUrl);
            json = MyApi.getInstance().generateMessage("Driver","1015",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Asks the "Dnotice" service (code "1001") for the unread-message data; the reply is typed as
     * UnreadMessBean.
     */
    public void getUnreadMess(BaseObserver<BaseResponse,UnreadMessBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Dnotice","1001",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * The only JSON request here without an access token: the payload object stays empty and goes
     * to service "Dutils", code "1004", so it can be sent before login.
     */
    public void keFu(BaseObserver<BaseResponse,KeFuBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            json = MyApi.getInstance().generateMessage("Dutils","1004",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Fetches one page of messages from "Dnotice" code "1002". page and pageSize go into "page"
     * and "page_size" exactly as given; no range check is done here, so the numbering base is
     * whatever the caller and server agree on.
     */
    public void messageList(int page,int pageSize,BaseObserver<BaseResponse,MessageBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            json = MyApi.getInstance().generateMessage("Dnotice","1002",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Loads a single message by its id, sent as "notice_id" to "Dnotice" code "1003"; typically
     * the id comes from an entry returned by messageList.
     */
    public void messageInfo(String id,BaseObserver<BaseResponse,MessageInfoBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("notice_id", id);
            json = MyApi.getInstance().generateMessage("Dnotice","1003",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Reads the settings-screen data under "Driver" code "1014"; the reply is typed as
     * SettingMessBean.
     */
    public void settingMess(BaseObserver<BaseResponse,SettingMessBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1014",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Only reads the withdrawal screen's data (code "1007", reply CashInfoBean); the actual
     * withdrawal is sent separately by putForwardSubmit.
     */
    public void putForward(BaseObserver<BaseResponse,CashInfoBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1007",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Binds a WeChat account by sending both identifiers, "openid" and "unionid", under code
     * "1029"; both arrive as plain strings from the caller.
     */
    public void bindWx(String openId,String unionid,BaseObserver<BaseResponse,Object>presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionid);
            json = MyApi.getInstance().generateMessage("Driver","1029",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Binds an Alipay account by forwarding a single authorization "code" under "Driver" code
     * "1030".
     */
    public void bindAli(String code,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("code", code);
            json = MyApi.getInstance().generateMessage("Driver","1030",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Fetches the current Alipay binding state (code "1028"), typed as BindAliInfoBean.
     */
    public void bindAliInfo(BaseObserver<BaseResponse,BindAliInfoBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1028",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Submits a withdrawal under code "1008". money is sent as a string, so its formatting (for
     * example "12.50") reaches the server unchanged; bank_card_id selects the card and the integer
     * type is passed through as given.
     */
    public void putForwardSubmit(String money,String bankCardId,int type,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("money", money);
            jsonObject.put("bank_card_id", bankCardId);
            jsonObject.put("type", type);
            json = MyApi.getInstance().generateMessage("Driver","1008",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Requests the bank list from the "Dutils" service, code "1010". This differs from myBankCard,
     * which uses the same code under "Driver"; the service name is what tells the two apart.
     */
    public void getBankList(BaseObserver<BaseResponse,BankListBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Dutils","1010",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * One entry point for both saving paths: the four card fields are always sent, and
     * bank_card_id decides the request code.
     */
    public void addOrEditBankCard(String bank_card_id,String bank_user_name, String bank_open_name , String card_nums ,
                                  String bank_id,BaseObserver<BaseResponse, Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("bank_user_name", bank_user_name);
            jsonObject.put("bank_open_name", bank_open_name);
            jsonObject.put("card_nums", card_nums);
            jsonObject.put("bank_id", bank_id);
            // TextUtils.isEmpty treats both null and "" as empty. In that case the request goes
            // out as an add (code "1012") without a bank_card_id; otherwise the id is added and
            // code "1011" edits that card. For example, passing "" creates a new card, while
            // passing "7" edits card 7.
            if(TextUtils.isEmpty(bank_card_id)){
                json = MyApi.getInstance().generateMessage("Driver", "1012", jsonObject);
            }else{
                jsonObject.put("bank_card_id", bank_card_id);
                json = MyApi.getInstance().generateMessage("Driver","1011",jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Adds a card under the same code "1012" as the add branch above, but sends only bank_id,
     * bank_user_name and card_nums, so no "bank_open_name" is included.
     */
    public void addCard(String bank_id,String bank_user_name, String card_nums ,BaseObserver<BaseResponse, Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("bank_id", bank_id);
            jsonObject.put("bank_user_name", bank_user_name);
            jsonObject.put("card_nums", card_nums);
            json = MyApi.getInstance().generateMessage("Driver", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
    /**
     * Edits an existing card under code "1011" with the same three card fields plus bank_card_id,
     * again without "bank_open_name".
     */
    public void editCard(String bank_card_id,String bank_id,String bank_user_name, String card_nums ,
                         BaseObserver<BaseResponse, Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("bank_card_id", bank_card_id);
            jsonObject.put("bank_id", bank_id);
            jsonObject.put("bank_user_name", bank_user_name);
            jsonObject.put("card_nums", card_nums);
            json = MyApi.getInstance().generateMessage("Driver","1011",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Deletes the card given by bankCardId (code "1027"); the id is sent as is.
     */
    public void deleteCard(String bankCardId,BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("bank_card_id", bankCardId);
            json = MyApi.getInstance().generateMessage("Driver","1027",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Uses the BaseObserver and BaseResponse from the network.lm package rather than the okgo ones
     * imported above. Here the response type is generic, so the observer receives the parsed list
     * of withdrawal records directly.
     */
    public void putforwardRecord(int page,int pageSize, com.cyverix.driver.component_base.network.lm.BaseObserver<com.cyverix.driver.component_base.network.lm.BaseResponse<List<PutForwardRecordListEntity>>, List<PutForwardRecordListEntity>> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            json = MyApi.getInstance().generateMessage("Driver","1009",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the JSON body straight to HttpApi.BASEURL with OkGo, skipping OkGoBuilder. With
        // FIRST_CACHE_THEN_REQUEST, a cached copy for the key is delivered first if one exists and
        // then the network reply, so the observer can get two results for one call. The key adds
        // uid and page: uid 42 and page 3 give "Driver/1009/42/3", which keeps users and pages
        // apart. pageSize is not in the key, so calls that differ only in page size share one
        // entry. The trailing {} makes an anonymous JsonConvert subclass whose generic type stays
        // readable from its superclass signature. Work runs on a new thread and results are
        // observed on the Android main thread.
        OkGo.<com.cyverix.driver.component_base.network.lm.BaseResponse<List<PutForwardRecordListEntity>>>post(HttpApi.BASEURL)
                .upJson(json)//发送josn数据
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Driver/1009/" + App.getModel().getUid() + "/" + page)
                .converter(new com.cyverix.driver.component_base.network.convert.JsonConvert<com.cyverix.driver.component_base.network.lm.BaseResponse<List<PutForwardRecordListEntity>>>() {})
                .adapt(new ObservableBody<com.cyverix.driver.component_base.network.lm.BaseResponse<List<PutForwardRecordListEntity>>>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter);
    }

    /**
     * Same direct OkGo pattern as putforwardRecord, for the driver's saved cards ("Driver" code
     * "1010"). The cache key is "Driver/1010/" plus the uid with no page part, since the whole
     * list comes back at once. The observer may receive the cached list before the fresh one.
     */
    public void myBankCard(com.cyverix.driver.component_base.network.lm.BaseObserver<com.cyverix.driver.component_base.network.lm.BaseResponse<ArrayList<MyCardBean>>, ArrayList<MyCardBean>> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1010",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<com.cyverix.driver.component_base.network.lm.BaseResponse<ArrayList<MyCardBean>>>post(HttpApi.BASEURL)
                .upJson(json)//发送josn数据
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Driver/1010/" + App.getModel().getUid())
                .converter(new com.cyverix.driver.component_base.network.convert.JsonConvert<com.cyverix.driver.component_base.network.lm.BaseResponse<ArrayList<MyCardBean>>>() {})
                .adapt(new ObservableBody<com.cyverix.driver.component_base.network.lm.BaseResponse<ArrayList<MyCardBean>>>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter);
    }

    /**
     * Fetches the driver's vehicle data under "Driver" code "1013", typed as MyCarBean.
     */
    public void myCarMess(BaseObserver<BaseResponse,MyCarBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1013",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Sends code "1019" carrying only the token. Clearing any local session state is not done here
     * and is up to the caller's observer.
     */
    public void quit(BaseObserver<BaseResponse,Object> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver","1019",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Toggles on-duty state: isWork is sent as the string "is_work", so the caller chooses the
     * exact value format. Code "1021".
     */
    public void switchWork(String isWork,BaseObserver<BaseResponse,Object>presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("is_work", isWork);
            json = MyApi.getInstance().generateMessage("Driver", "1021", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Requests the data typed as CodeBean under "Driver" code "1025", with only the token.
     */
    public void code(BaseObserver<BaseResponse,CodeBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            json = MyApi.getInstance().generateMessage("Driver", "1025", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Pages through balance history under code "1026"; page and pageSize map to "page" and
     * "page_size" just as in messageList.
     */
    public void balanceDetail(int page,int pageSize,BaseObserver<BaseResponse,BalanceDetailBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            json = MyApi.getInstance().generateMessage("Driver", "1026", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Starts a deposit payment on the "Dorder" service. Its code "1013" matches myCarMess's only
     * in number, since the service name differs. The integer payType is sent as "pay_type", and
     * the reply is typed as PayResultBean.
     */
    public void deposit(int payType,BaseObserver<BaseResponse,PayResultBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("pay_type", payType);
            json = MyApi.getInstance().generateMessage("Dorder", "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Loads share or invite content for the given "invite_type" under code "1031"; the reply is
     * typed as InviteFriendBean.
     */
    public void shareInfo(String type,BaseObserver<BaseResponse,InviteFriendBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("invite_type", type);
            json = MyApi.getInstance().generateMessage("Driver", "1031", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Paged list under code "1033" filtered by an integer "type" in addition to "page" and
     * "page_size"; the three integers are sent unvalidated.
     */
    public void myGet(int type,int page,int pageSize,BaseObserver<BaseResponse, MyGetBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            json = MyApi.getInstance().generateMessage("Driver", "1033", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }

    /**
     * Paged reward history under code "1034" with the same "page"/"page_size" fields as the other
     * paged JSON requests; unlike putforwardRecord, it uses no cache.
     */
    public void rewardDetail(int page, int pageSize, BaseObserver<BaseResponse, RewardDetailBean> presenter) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            json = MyApi.getInstance().generateMessage("Driver", "1034", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(json)
                .cls(BaseResponse.class)
                .callback(presenter)
                .build();
    }
}
