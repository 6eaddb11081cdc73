/*
 * Callback with a single finish notification.
 */
package com.business.zhi20.v2.view.newMall.util;

public interface TakeCheckSkuListener {
	void finish();
}
