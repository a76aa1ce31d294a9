/*
 * Shows a list of media paths as rounded thumbnails. Paths ending in .mp4 get a play icon. Tapping
 * a thumbnail opens a full-screen viewer over all items, with saving turned off.
 */
package com.belleria.timenote.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belleria.timenote.R
import com.belleria.timenote.base.BaseXAdapter
import com.belleria.timenote.databinding.ItemShowImageBinding
import com.belleria.timenote.util.GlideUtil.Companion.bindImageUrl
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class ImageAdapter : BaseXAdapter<String, ItemShowImageBinding>() {
    override fun getHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder =
        QuickViewHolder(ItemShowImageBinding.inflate(LayoutInflater.from(context)).root)


    override fun bindData(holder: QuickViewHolder, position: Int, item: String?) {
        // The suffix check is case-sensitive, so clip.MP4 gets no play icon. A null item becomes
        // the text "null" and shows none.
        if (item.toString().endsWith(".mp4")) {
            holder.getView<ImageView>(R.id.play).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.play).visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.img).setOnClickListener {
            // absoluteAdapterPosition is read when the tap happens, not at bind time, so the
            // viewer opens at the item's current place in items.
            XPopup.Builder(holder.getView<ImageView>(R.id.img).context)
                .asImageViewer(
                    holder.getView<ImageView>(R.id.img),
                    holder.absoluteAdapterPosition,
                    this.items,
                    null,
                    SmartGlideImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        }
        // The radius argument is passed as the raw number 8, while noteSmallAdapter converts its 8
        // with dp2px().
        holder.getView<ImageView>(R.id.img).bindImageUrl(item.toString(), 8)
    }
}
