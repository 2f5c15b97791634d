package com.cyverix.driver.entrance.bean;

/**
 * Picture-code reply; no field of it is read.
 */
public class TuCodeBean {
}
