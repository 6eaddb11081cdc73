/*
 * Supplies a new formatter with exactly two decimals, so 3.5 formats as "3.50".
 */
package com.elvato.commercialcollege.fragment

import java.text.DecimalFormat

internal object DecimalFormatInitializer : () -> DecimalFormat {
    override fun invoke(): DecimalFormat = DecimalFormat("0.00")
}
