/*
 * Loads each image URL into a banner slide. Tapping a slide opens a full-screen viewer over the
 * whole list, starting at that slide, with saving turned off.
 */
package com.belleria.timenote.ui.adapter

import com.belleria.timenote.extension.load
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class DetailImageAdapter(mData: List<String>) : BannerImageAdapter<String>(mData) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        holder.imageView.load(data)
        // The viewer gets the adapter's full mDatas list, not just this slide, so the user can
        // swipe between all the images.
        holder.imageView.setOnClickListener {
            XPopup.Builder(holder.imageView.context)
                .asImageViewer(holder.imageView, position, this.mDatas, null, SmartGlideImageLoader())
                .isShowSaveButton(false)
                .show()
        }
    }
}
