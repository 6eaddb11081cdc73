/*
 * Same shape as NoteOneTitle, but a distinct Serializable type holding one reassignable title.
 */
package com.elvato.commercialcollege.bean

import java.io.Serializable

data class NoteTwoTitle(
    var title: String,
):Serializable
