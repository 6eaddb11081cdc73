/** Stand-in for Android-PickerView 4.1 (not served by Maven Central): told the option indexes whenever a wheel is turned. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
