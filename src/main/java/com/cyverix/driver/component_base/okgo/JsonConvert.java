package com.cyverix.driver.component_base.okgo;

/**
 * HttpApi's name for the decrypting converter of network.convert.
 */
public class JsonConvert<T> extends com.cyverix.driver.component_base.network.convert.JsonConvert<T> {
    public JsonConvert(Class<T> clazz) {
        // Adds nothing. Decryption and parsing happen in the superclass.
        super(clazz);
    }
}
