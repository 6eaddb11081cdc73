/*
 * Wraps one reassignable title string in a data class implementing Serializable.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

data class NoteOneTitle(
    var title: String,
):Serializable
