/*
 * Loads any Glide model into an ImageView, and converts dp to rounded pixels with the system
 * density.
 */
package com.belleria.timenote.extension

import android.content.res.Resources
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.load(model: Any?) {
    Glide.with(this).load(model).into(this)
}

fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
