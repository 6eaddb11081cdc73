/*
 * Supplies a new, empty mutable list of strings on each invocation.
 */
package com.elvato.commercialcollege.fragment

internal object SelectTimesInitializer : () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> {
        return ArrayList<String>()
    }
}
