/*
 * Routes the quick adapter library's holder creation and binding to getHolder and bindData, which
 * subclasses supply, and lets setList pass a list, or null, straight to submitList.
 */
package com.belleria.timenote.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

abstract class BaseXAdapter<T : Any, VB : ViewBinding> : BaseQuickAdapter<T, QuickViewHolder>() {

    abstract fun getHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder

    abstract fun bindData(holder: QuickViewHolder, position: Int, item: T?)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = getHolder(context, parent, viewType)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: T?) = bindData(holder, position, item)

    fun setList(list: List<T>?) = submitList(list)
}
