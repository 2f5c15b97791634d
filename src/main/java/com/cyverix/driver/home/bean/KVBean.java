package com.cyverix.driver.home.bean;

public class KVBean {

    private String mKey;
    private int mIntValue;

    private String mStrValue;

    public KVBean() {
    }

    public KVBean(String key, int intValue) {
        mKey = key;
        mIntValue = intValue;

    }

    public KVBean(String key, String strValue) {
        mKey = key;
        mStrValue = strValue;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getStrValue() {
        return mStrValue;
    }

    public void setStrValue(String strValue) {
        mStrValue = strValue;
    }

    public int getIntValue() {
        return mIntValue;
    }

    public void setIntValue(int intValue) {
        mIntValue = intValue;
    }
}
