/*
 * Lists settings rows, each with a bold title, an icon and a bottom divider. The rows are bound in
 * onBindViewHolder, not in convert, which is empty. onBindViewHolder reads each row from items by
 * position.
 */
package com.belleria.timenote.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.belleria.timenote.base.BaseAdapter
import com.belleria.timenote.databinding.ItemProfileSettingBinding
import com.belleria.timenote.util.GlideUtil.Companion.bindingImg

class SettingAdapter:BaseAdapter<Setting,ItemProfileSettingBinding>() {
    override fun convert(
        holder: ViewBindingHolder<ItemProfileSettingBinding>,
        item: Setting
    ) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemProfileSettingBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Bold is set once when the holder is created, because every title uses it and a recycled
        // holder keeps it.
        holder.binding.title.paint.isFakeBoldText = true
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProfileSettingBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.title.text=items[position].title
        items[position].res.bindingImg(holder.binding.icon)
        // Only the last row hides its divider. The other branch shows it again on a recycled row.
        if (position==items.size-1){
            holder.binding.line.visibility=View.GONE
        }else{
            holder.binding.line.visibility=View.VISIBLE
        }
    }
}
