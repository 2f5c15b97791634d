/*
 * Callback that hands one string result back to the caller.
 */
package com.cyverix.driver.component_base.base.callback;

public interface Callback {
    void callback(String result);
}
