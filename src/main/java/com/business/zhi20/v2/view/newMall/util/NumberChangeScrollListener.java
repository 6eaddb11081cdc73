/*
 * Reports a view's location with keyboard height, and number changes.
 */
package com.business.zhi20.v2.view.newMall.util;

public interface NumberChangeScrollListener {
	void showViewAndKeyboardHeight(int[] location, int height, int keyboardHeight);

	void callBackNum(int num, int position);
}
