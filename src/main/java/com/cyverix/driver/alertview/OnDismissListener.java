/*
 * Callback invoked with the object that has been dismissed.
 */
package com.cyverix.driver.alertview;

public interface OnDismissListener {
	void onDismiss(Object o);
}
