/** Stand-in for Android-PickerView 4.1 (not served by Maven Central): told when a picker closes. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
