package com.cyverix.driver.bean;

/**
 * One page of the driver's messages; handed to the view as received.
 */
public class MessageBean {
}
