/*
 * A RecyclerView adapter whose row binding is inflated by reflection from the subclass's second
 * type argument. setList copies the given list and redraws every row, and subclasses fill each row
 * in convert.
 */
package com.belleria.timenote.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belleria.base.inflateBinding

abstract class BaseAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseAdapter.ViewBindingHolder<VB>>() {

    class ViewBindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    var items: MutableList<T> = mutableListOf()

    private var onItemClick: ((view: View, position: Int) -> Unit)? = null

    abstract fun convert(holder: ViewBindingHolder<VB>, item: T)

    fun setList(list: List<T>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val holder = ViewBindingHolder<VB>(inflateBinding(1, LayoutInflater.from(parent.context), parent))
        // The position is read when the row is tapped, not when the holder is made, since holders
        // are reused; with no listener set the tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        convert(holder, items[position])
    }
}
