/*
 * Pairs a types string with a LiveDetailsBean.ZhiboInfo in one Serializable value.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class ChangeToZhiBean(val types: String, val data: LiveDetailsBean.ZhiboInfo): Serializable
