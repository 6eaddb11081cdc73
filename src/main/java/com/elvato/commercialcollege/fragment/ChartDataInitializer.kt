/*
 * Supplies a new, empty mutable list of chart entries on each invocation.
 */
package com.elvato.commercialcollege.fragment

import com.github.mikephil.charting.data.Entry

internal object ChartDataInitializer : () -> MutableList<Entry> {
    override fun invoke(): MutableList<Entry> = ArrayList()
}
