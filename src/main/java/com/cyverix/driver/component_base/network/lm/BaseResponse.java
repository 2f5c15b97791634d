package com.cyverix.driver.component_base.network.lm;

/**
 * A decrypted reply with typed data; result_code "0000" reads as 0.
 */
public class BaseResponse<T> {
    /**
     * Package-private so SimpleResponse can fill them.
     */
    int result_code;
    String result_info;
    T result_data;

    public String getResult_info() {
        return result_info;
    }

    public T getResult_data() {
        return result_data;
    }
}
