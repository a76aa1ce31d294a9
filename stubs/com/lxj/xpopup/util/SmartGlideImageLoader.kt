// Stand-in for XPopup's SmartGlideImageLoader (served by no registry): loads a viewer page through Glide.
package com.lxj.xpopup.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class SmartGlideImageLoader {
    fun loadImage(position: Int, url: Any, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
