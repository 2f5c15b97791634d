package com.cyverix.driver.entrance.bean;

/**
 * WeChat login reply; no field of it is read.
 */
public class LoginWeBean {
}
