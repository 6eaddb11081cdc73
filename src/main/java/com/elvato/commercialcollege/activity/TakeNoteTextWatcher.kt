/*
 * Text watcher that, on every change, writes the current text length over 200 into the tvTipNum
 * view found inside the given view.
 */
package com.elvato.commercialcollege.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.elvato.commercialcollege.R

class TakeNoteTextWatcher(private val view: View) :TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        view.findViewById<TextView>(R.id.tvTipNum).text = "${s.toString().length}/200"
    }
}
