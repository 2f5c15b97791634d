/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.cyverix.driver.component_base.base.mvp.inner;

public interface BaseModel {
}
