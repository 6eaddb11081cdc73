/*
 * Holds a comma-separated options string and turns it into a list of answers.
 */
package com.elvato.commercialcollege.bean

import android.text.TextUtils

import java.io.Serializable

class ExamAnswerItemBean(var options: String) : Serializable {
    fun answer(): List<String> {
        // For example, "A,C" gives [A, C]. An empty string gives an empty list, whereas split
        // would give [""].
        return if (!TextUtils.isEmpty(options)) {
            options.split(",")
        } else {
            arrayListOf()
        }
    }
}
