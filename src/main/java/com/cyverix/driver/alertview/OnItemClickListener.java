/*
 * Callback reporting a clicked item's position together with the object it came from.
 */
package com.cyverix.driver.alertview;

public interface OnItemClickListener {
	void onItemClick(Object o,int position);
}
