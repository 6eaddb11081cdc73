/** Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a Y axis; its range leaves 10% room above the data. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    @Override
    public float[] calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) {
            range = Math.abs(dataMax) > 0 ? Math.abs(dataMax) : 1;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - range * 0.1f - mSpaceMin;
        float max = dataMax + range * 0.1f + mSpaceMax;
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }
}
