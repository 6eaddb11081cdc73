/*
 * Two TextView extensions restyle a label: one sets white text over
 * shape_college_all_class_bule_bg, the other text_color_1 over shape_college_all_class_gary_bg.
 */
package com.elvato.commercialcollege.adapter

import android.graphics.Color
import android.widget.TextView

import com.elvato.commercialcollege.R

fun TextView.setBlueTextView() {
    setTextColor(Color.WHITE)
    background = resources.getDrawable(R.drawable.shape_college_all_class_bule_bg)
}

fun TextView.setGaryTextView() {
    setTextColor(resources.getColor(R.color.text_color_1))
    background = resources.getDrawable(R.drawable.shape_college_all_class_gary_bg)
}
