/*
 * Response wrapper pairing class records with a status flag and error fields.
 */
package com.elvato.commercialcollege.bean

data class ClassListBean(
    val data: List<ClassListData>,
    val error_code: String,
    val error_msg: String,
    val status: Boolean
)
