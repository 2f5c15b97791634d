package com.cyverix.driver.component_base.okgo;

/**
 * The two replies of HttpApi.jsonZip.
 */
public class ZipResponse<T, R> {
    public T data1;
    public R data2;

    public ZipResponse(T data1, R data2) {
        this.data1 = data1;
        this.data2 = data2;
    }
}
