package com.cyverix.driver.entrance.bean;

//手机号登录
public class LoginCellPhoneBean {
}
