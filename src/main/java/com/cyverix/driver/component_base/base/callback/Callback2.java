/*
 * Callback that delivers a code together with a province string.
 */
package com.cyverix.driver.component_base.base.callback;

public interface Callback2 {
    void callback(String code, String province);
}
