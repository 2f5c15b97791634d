package com.cyverix.driver.bean;

/**
 * Fee reply for a city and car; no field of it is read.
 */
public class ShouFeiBean {
}
