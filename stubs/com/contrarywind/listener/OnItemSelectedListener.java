/** Stand-in for Android-PickerView's WheelView (not served by Maven Central): told the index a wheel settled on after the user turned it. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
