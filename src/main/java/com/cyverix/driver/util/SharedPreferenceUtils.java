/*
 * Saves and reads back one user-info string in a private preferences file. The getter returns an
 * empty string when nothing has been saved.
 */
package com.cyverix.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Describe: 一个SharedPreferences相关的工具类
 */
public class SharedPreferenceUtils {
    private static final String SHAREDPRE_FILE = "little_video";
    private static final String USER_INFO = "little_user_info";

    /**
     * apply() writes to disk in the background, but getUser sees the new value at once.
     */
    public static void setUser(Context context, String content) {
        //获取sp对象
        SharedPreferences sp = context.getSharedPreferences(SHAREDPRE_FILE,Context.MODE_PRIVATE);
        //获取对象的编辑
        SharedPreferences.Editor editor = sp.edit();
        //利用他的编辑去 存储数据
        editor.putString(USER_INFO,content);
        //提交一下
        editor.apply();
    }

    public static String getUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPRE_FILE,Context.MODE_PRIVATE);
        return sp.getString(USER_INFO, "");
    }
}
