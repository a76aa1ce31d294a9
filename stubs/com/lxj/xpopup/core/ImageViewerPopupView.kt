// Stand-in for XPopup's image viewer (served by no registry): a full-screen dialog that pages through
// the urls, opens at the given page and closes on a tap. It has no save button.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.util.SmartGlideImageLoader

class ImageViewerPopupView(
    context: Context,
    private val position: Int,
    private val urls: List<Any>,
    private val loader: SmartGlideImageLoader
) {
    private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    fun isShowSaveButton(isShow: Boolean) = this

    fun show() = apply {
        dialog.setContentView(ViewPager2(dialog.context).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = urls.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        setOnClickListener { dialog.dismiss() }
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    loader.loadImage(position, urls[position], holder.itemView as ImageView)
            }
            setCurrentItem(position, false)
        })
        dialog.show()
    }
}
