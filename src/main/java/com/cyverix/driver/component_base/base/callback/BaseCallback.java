/*
 * Single no-argument callback the caller invokes to signal an event.
 */
package com.cyverix.driver.component_base.base.callback;

/**
 * 回调接口
 */

public interface BaseCallback {
    void call();
}
