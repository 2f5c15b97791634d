package com.cyverix.driver.bean;

/**
 * One message in full; handed to the view as received.
 */
public class MessageInfoBean {
}
