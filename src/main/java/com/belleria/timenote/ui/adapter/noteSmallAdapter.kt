/*
 * Shows a note's image paths as rounded thumbnails in the grid. A "more" marker appears on the
 * last visible cell when there are over nine. Taps report the full path list and the tapped index.
 */
package com.belleria.timenote.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belleria.timenote.R
import com.belleria.timenote.base.BaseXAdapter
import com.belleria.timenote.extension.dp2px
import com.belleria.timenote.util.GlideUtil.Companion.bindImageUrl
import kotlin.math.min

class noteSmallAdapter(val imgClick: ((images: List<String>, pos: Int) -> Unit)? = null) :
    BaseXAdapter<String, ViewBinding>() {
    override fun getHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_img, parent)
    }

    // Shows at most nine thumbnails
    override fun getItemCount(items: List<String>): Int {
        return min(super.getItemCount(items),9)
    }

    override fun bindData(holder: QuickViewHolder, position: Int, item: String?) {
        // Positions from 9 up are hidden as a guard, though the capped getItemCount keeps them
        // from normally being bound.
        if (position < 9) {

            holder.itemView.visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.img).bindImageUrl(item.toString(), 8.dp2px())
        } else {
            holder.itemView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The callback gets a copy of the whole list, including paths beyond the nine shown;
            // with 12 paths, tapping the fourth cell sends all 12 and position 3.
            imgClick?.invoke(items.toMutableList(), position)
        }
        // Index 8 is the ninth cell. With 12 items it shows the more icon; with exactly 9 it does
        // not.
        if (position == 8 && items.size > 9) {
            holder.getView<ImageView>(R.id.more).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.more).visibility = View.GONE
        }
    }
}
