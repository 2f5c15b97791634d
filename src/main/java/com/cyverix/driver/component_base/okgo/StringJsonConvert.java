package com.cyverix.driver.component_base.okgo;

/**
 * The decrypted reply as text.
 */
public class StringJsonConvert extends com.cyverix.driver.component_base.network.convert.JsonConvert<String> {
    public StringJsonConvert() {
        super(String.class);
    }
}
