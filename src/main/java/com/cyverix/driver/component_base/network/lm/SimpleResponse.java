/*
 * Reads a reply's code and message without its data, and turns them into a data-less lm
 * BaseResponse.
 */
package com.cyverix.driver.component_base.network.lm;

/**
 * A reply read without its data.
 */
public class SimpleResponse {
    int result_code;
    String result_info;

    public BaseResponse<Void> toBaseResponse() {
        BaseResponse<Void> response = new BaseResponse<>();
        // Package access lets it set BaseResponse's fields directly.
        response.result_code = result_code;
        response.result_info = result_info;
        return response;
    }
}
