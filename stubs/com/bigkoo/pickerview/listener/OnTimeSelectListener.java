/** Stand-in for Android-PickerView 4.1 (not served by Maven Central): receives the picked time (a Java interface, so Kotlin lambdas convert to it). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
