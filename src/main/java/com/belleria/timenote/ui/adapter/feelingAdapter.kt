/*
 * Shows feeling icons as a picker and outlines each item whose isSelect flag is set. Callers can
 * ask which feeling is chosen.
 */
package com.belleria.timenote.ui.adapter

import com.belleria.timenote.R
import com.belleria.timenote.base.BaseAdapter
import com.belleria.timenote.bean.FeelingBean
import com.belleria.timenote.databinding.ItemImgFeelingBinding

class feelingAdapter : BaseAdapter<FeelingBean, ItemImgFeelingBinding>() {

    override fun convert(
        holder: ViewBindingHolder<ItemImgFeelingBinding>,
        item: FeelingBean
    ) {
        holder.binding.img.setImageResource(item.res)
        if (item.isSelect) {
            holder.binding.root.setBackgroundResource(R.drawable.bg_round_4_line_color)
        } else {
            // Resource 0 removes the outline from a recycled cell.
            holder.binding.root.setBackgroundResource(0)
        }
    }

    /**
     * Returns the first selected item in list order, or null when none is selected.
     */
    fun getCurSelectFeeling(): FeelingBean? {
        for (item in items) {
            if (item.isSelect) {
                return item
            }
        }
        return null
    }
}
