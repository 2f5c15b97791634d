/*
 * Mutable result of a route request holding the decoded driving bytes, the rule string, the status
 * and error codes, and an error message, all filled by RouteResponseParser.
 */
package com.amap.api.col.navsupport;

public final class RouteResult {
    /**
     * 导航数据
     */
    private byte[] driving;
    /**
     * 规则
     */
    private String rule;

    /**
     * Starts at -1, so a status that was never set differs from a parsed errcode of 0.
     */
    private int statusCode = -1;
    private int errorCode;
    private String errorMessage;

    public final void setRule(String value) {
        this.rule = value;
    }

    public final void setStatusCode(int code) {
        this.statusCode = code;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final void setErrorMessage(String info) {
        this.errorMessage = info;
    }

    /**
     * 获取导航数据
     */
    public final byte[] getDriving() {
        return driving;
    }


    /**
     * The array is stored as passed and returned by getDriving without a copy.
     */
    public final void setDriving(byte[] value) {
        this.driving = value;
    }

}
