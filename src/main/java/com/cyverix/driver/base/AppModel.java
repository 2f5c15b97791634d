/*
 * In-memory copy of persisted app settings and session values, all stored as strings. init builds
 * an instance by reading every field from BaseSharedPreference. Each setter updates both the field
 * and the preference store, so memory and storage stay in step for changes made through this
 * class. Getters return only the cached field, so values written to preferences by other means are
 * not seen until init runs again. The preference handle is a static field set by init, so init
 * must run before any setter or clear.
 */
package com.cyverix.driver.base;

import android.content.Context;

public class AppModel {
    private String access_token;
    private String uid;

    private String city;
    private String cityName;
    private String city_id;
    private String agreement_url;
    private String secret_url;
    private String longitude;
    private String latitude;
    private String agreement;//阅读协议
    private String privacy;
    private String service_terms;
    private String about_us;
    private String isOpenMusic;
    private String is_work;
    private String tel;
    private String can_destroy;
    private String mobile;

    /**
     * Static, so every AppModel instance shares whichever handle the latest init call stored.
     */
    private static BaseSharedPreference sp;

    /**
     * Loads each field from preferences once.
     */
    public static AppModel init(Context context) {
        // Each call makes a new instance; App calls this once in onCreate and keeps the result in
        // App.model.
        AppModel model = new AppModel();
        sp = BaseSharedPreference.init();
        model.access_token = sp.getAccessToken();
        model.uid = sp.getUID();
        model.city = sp.getCITY();
        model.cityName = sp.getCityName();
        model.city_id = sp.getCityId();
        model.secret_url = sp.getSecretUrl();
        model.agreement_url = sp.getAgreementUrl();
        model.longitude = sp.getLongitude();
        model.latitude = sp.getLatitude();
        model.agreement = sp.getAgreement();
        model.service_terms = sp.getServiceTerms();
        model.about_us = sp.getAboutUs();
        model.is_work = sp.getIsWork();
        model.privacy = sp.getPrivacy();
        model.isOpenMusic = sp.getOpenmusic();
        model.tel = sp.getTel();
        model.can_destroy = sp.getCanDestroy();
        model.mobile = sp.getMobile();
        return model;
    }

    /**
     * Ends the session by blanking only the token and uid, both in memory and in preferences;
     * city, agreement and every other field are kept.
     */
    public void clear() {
        this.access_token = "";
        this.uid = "";
        sp.setUID("");
        sp.setAccessToken("");
    }




    public String getService_terms() {
        return service_terms;
    }

    public void setService_terms(String service_terms) {
        this.service_terms = service_terms;
        sp.setServiceTerms(service_terms);
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
        sp.setAboutUs(about_us);
    }

    public String getIsOpenMusic() {
        return isOpenMusic;
    }

    public void setIsOpenMusic(String isOpenMusic) {
        this.isOpenMusic = isOpenMusic;
        sp.setOpenmusic(isOpenMusic);
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
        sp.setIsWork(is_work);
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Write-through setters like this one store the value exactly as given, including null or
     * empty, with no checks.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);

    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        sp.setCITY(city);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        sp.setCityName(cityName);
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
        sp.setCITYID(city_id);
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
        sp.setAgreementUrl(agreement_url);
    }

    public String getSecret_url() {
        return secret_url;
    }

    public void setSecret_url(String secret_url) {
        this.secret_url = secret_url;
        sp.setSecretUrl(secret_url);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        sp.setLongitude(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        sp.setLatitude(latitude);
    }

    /**
     * App starts its SDKs only when this equals "1", both in onCreate and when the "init"
     * broadcast arrives.
     */
    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
        sp.setAgreement(agreement);
    }


    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
        sp.setPrivacy(privacy);
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        sp.setTel(tel);
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public void setCan_destroy(String can_destroy) {
        this.can_destroy = can_destroy;
        sp.setCanDestroy(can_destroy);
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Same write-through pattern; the stored mobile value is what the next init reads back.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
        sp.setMobile(mobile);
    }
}
