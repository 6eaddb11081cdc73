/** Stand-in for MPAndroidChart 3.1 (not served by Maven Central): the chart's legend (not drawn by this stand-in). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
