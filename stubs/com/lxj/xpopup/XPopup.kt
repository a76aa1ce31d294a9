// Stand-in for XPopup (com.lxj:xpopup, served by no registry): the image viewer builder that the
// adapters call, written from their calls alone.
package com.lxj.xpopup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader

class XPopup {
    class Builder(private val context: Context) {
        fun asImageViewer(
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any>,
            srcViewUpdateListener: Any?,
            imageLoader: SmartGlideImageLoader
        ) = ImageViewerPopupView(context, currentPosition, urls, imageLoader)
    }
}
