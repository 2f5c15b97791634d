package com.cyverix.driver.component_base.okgo;

/**
 * A decrypted reply: result_code "0000" for success, result_info for the user, result_data as Gson
 * read it.
 */
public class BaseResponse {
    /**
     * Compare as text with "0000". result_data holds whatever Gson built: a map or list for JSON
     * objects and arrays.
     */
    private String result_code;
    private String result_info;
    private Object result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_info() {
        return result_info;
    }

    public Object getResult_data() {
        return result_data;
    }
}
