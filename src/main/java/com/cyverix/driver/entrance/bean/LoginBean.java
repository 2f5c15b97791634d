package com.cyverix.driver.entrance.bean;

/**
 * Login reply: the session token, the driver's id, and status "-1" for a driver who has not
 * finished onboarding.
 */
public class LoginBean {
    private String access_token;
    private String driver_id;
    /**
     * This is a string, so compare it to "-1" with equals, not as a number.
     */
    private String status;

    public String getAccess_token() {
        return access_token;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getStatus() {
        return status;
    }
}
