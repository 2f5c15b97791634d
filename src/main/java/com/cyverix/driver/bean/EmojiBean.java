/*
 * Serializable pair of an emoji string and an int icon that starts at 0.
 */
package com.cyverix.driver.bean;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    public String emoji;
    /*** 属性 ==为图标资源id====选项为字符串显示===*/
    public int icon  = 0;
}
