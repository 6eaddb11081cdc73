/** Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a point (x, y) in pixels. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
