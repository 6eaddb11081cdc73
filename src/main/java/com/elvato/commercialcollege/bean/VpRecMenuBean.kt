/*
 * Pairs a title with an Int icon; both properties can be reassigned.
 */
package com.elvato.commercialcollege.bean

data class VpRecMenuBean(var title :String,var icon :Int)
