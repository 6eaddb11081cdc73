/*
 * Pairs home_number with MyLiveX items; serializing fails unless every MyLiveX is Serializable
 * too.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class MyLiveData(
    val home_number: Int,
    val list: List<MyLiveX>
) : Serializable
