/*
 * Keeps the app's session and settings values as strings in one shared-preference store named
 * "base", reached through a single lazily created instance. Callers get the instance from init()
 * and then use paired setters and getters. Each pair is bound to one key constant below. Nothing
 * is parsed or checked: flags, coordinates and URLs are stored and returned as the exact strings
 * given. isNeed_login ties the store to login state by testing the saved access token.
 */
package com.cyverix.driver.base;

import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.component_base.util.utilcode.util.StringUtils;

/*********************************************
 * 类说明：sharePreference操作类
 */
public class BaseSharedPreference {
    /**
     * The only instance. init() sets it once and nothing resets it; clear() wipes the stored
     * values but leaves this object in place.
     */
    private static BaseSharedPreference sp = null;
    /**
     * Backing store bound to the "base" preference file; every getter and setter goes through it.
     */
    private        SPUtils              utils;
    /**
     * Key names for the store. Changing a string here orphans any value saved under the old key.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String UID          = "uid";
    private static final String CITY         = "city";
    private static final String CITY_ID      = "city_id";
    private static final String CITY_NAME    = "city_name";
    private static final String LATITUDE    = "latitude";
    private static final String LONGITUDE    = "longitude";
    private static final String AGREEMENT   = "agreement";
    private static final String TEL   = "tel";
    private static final String CAN_DESTROY   = "can_destroy";
    private static final String MOBILE   = "mobile";
    private static final String AGREEMENT_URL   = "agreement_url";
    private static final String SECRET_URL   = "secret_url";
    private static final String PRIVACY   = "privacy";
    private static final String OPENMUSIC   = "isOpenMusic";
    private static final String IS_WORK   = "is_work";
    private static final String ABOUT_US   = "about_us";
    private static final String SERVICE_TERMS   = "service_terms";



    private BaseSharedPreference() {
        utils = SPUtils.getInstance("base");
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     * The constructor is private, so this is the only way to get the object.
     */
    public static synchronized BaseSharedPreference init() {
        if (sp == null) {
            sp = new BaseSharedPreference();
        }
        return sp;
    }

    public void clear() {
        // Removes every key in the "base" store in one call, including the access token that
        // isNeed_login tests.
        utils.clear();
    }

    /****服务条款****/
    public void setServiceTerms(String str) {
        utils.put(SERVICE_TERMS, str);
    }

    public String getServiceTerms() {
        return utils.getString(SERVICE_TERMS);
    }
    /****关于我们****/
    public void setAboutUs(String str) {
        utils.put(ABOUT_US, str);
    }

    public String getAboutUs() {
        return utils.getString(ABOUT_US);
    }

    /******上班标志******/
    public void setIsWork(String str) {
        utils.put(IS_WORK, str);
    }

    public String getIsWork() {
        return utils.getString(IS_WORK);
    }

    /******个人信息保护协议******/
    public void setPrivacy(String str) {
        utils.put(PRIVACY, str);
    }

    public String getPrivacy() {
        return utils.getString(PRIVACY);
    }

    /******播放音乐******/
    public void setOpenmusic(String str) {
        // Stored under "isOpenMusic", the one key here not in snake case. Callers must agree on
        // which text means on or off.
        utils.put(OPENMUSIC, str);
    }
    public String getOpenmusic() {
        return utils.getString(OPENMUSIC);
    }

    /******ACCESS_TOKEN******/
    public void setAccessToken(String str) {
        utils.put(ACCESS_TOKEN, str);
    }

    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }

    /******UID******/
    public void setUID(String str) {
        utils.put(UID, str);
    }

    public String getUID() {
        return utils.getString(UID);
    }

    /******CITY******/
    public void setCITY(String str) {
        utils.put(CITY, str);
    }

    public String getCITY() {
        return utils.getString(CITY);
    }

    /**
     * Writes the key that getCityId reads further down. CITY, CITY_ID and CITY_NAME are three
     * separate entries, so setting one leaves the others unchanged.
     */
    public void setCITYID(String str) {
        utils.put(CITY_ID, str);
    }


    public String getCityName() {
        return utils.getString(CITY_NAME);
    }

    public void setCityName(String str) {
        utils.put(CITY_NAME, str);
    }
    public String getCityId() {
        return utils.getString(CITY_ID);
    }

    public String getAgreementUrl() {
        return utils.getString(AGREEMENT_URL);
    }
    public void setAgreementUrl(String str) {
        utils.put(AGREEMENT_URL, str);
    }

    public String getSecretUrl() {
        return utils.getString(SECRET_URL);
    }
    public void setSecretUrl(String str) {
        utils.put(SECRET_URL, str);
    }
    public String getLatitude() {
        return utils.getString(LATITUDE);
    }
    public void setLatitude(String str) {
        // Coordinates are kept as text, so callers must parse them and handle a value that was
        // never set.
        utils.put(LATITUDE, str);
    }
    public String getLongitude() {
        return utils.getString(LONGITUDE);
    }
    public void setLongitude(String str) {
        utils.put(LONGITUDE, str);
    }
    public String getAgreement() {
        return utils.getString(AGREEMENT);
    }
    public void setAgreement(String str) {
        utils.put(AGREEMENT, str);
    }
    public String getTel() {
        return utils.getString(TEL);
    }
    public void setTel(String str) {
        utils.put(TEL, str);
    }

    public String getCanDestroy() {
        return utils.getString(CAN_DESTROY);
    }
    public void setCanDestroy(String str) {
        utils.put(CAN_DESTROY, str);
    }

    public String getMobile() {
        return utils.getString(MOBILE);
    }
    public void setMobile(String str) {
        utils.put(MOBILE, str);
    }


    public boolean isNeed_login() {
        // Reads the token through the static sp rather than this. Both are the same object, since
        // only init() can create one. A token that StringUtils.isEmpty treats as empty means login
        // is needed.
        return StringUtils.isEmpty(sp.getAccessToken());
    }
}
