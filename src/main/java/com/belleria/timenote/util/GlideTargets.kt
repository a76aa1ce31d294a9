package com.belleria.timenote.util

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Hands the loaded drawable to GlideUtil.setTextDrawable with def and addDef. */
class TextUrlTarget(val view: TextView, val def: Array<Int>, val addDef: Array<Int>) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        GlideUtil.setTextDrawable(view, resource, def, addDef)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** A target that shows nothing: the load only fills Glide's cache. */
open class CacheImageTarget : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
