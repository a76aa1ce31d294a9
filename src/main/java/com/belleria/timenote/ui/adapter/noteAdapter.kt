/*
 * Binds notes into rows showing date, record time, text, place, and a thumbnail grid. Thumbnail
 * taps are passed up through the optional preView callback with the image list and the tapped
 * index.
 */
package com.belleria.timenote.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belleria.timenote.R
import com.belleria.timenote.base.BaseXAdapter
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.databinding.ItemTimeNoteBinding
import com.belleria.timenote.util.GsonUtil
import com.belleria.timenote.util.TimeFormatUtil

/**
 * preView defaults to null; in that case the inner callback's ?.invoke makes thumbnail taps do
 * nothing.
 */
class noteAdapter(
    val preView: (
        (
        images: List<String>,
        pos: Int
    ) -> Unit
    )? =
        null
) :
    BaseXAdapter<NoteBean, ItemTimeNoteBinding>() {
    override fun getHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_time_note, parent)
    }

    override fun bindData(holder: QuickViewHolder, position: Int, item: NoteBean?) {
        // A null note falls back to time 0L, so the text shown is what time2Str gives for the
        // epoch.
        holder.getView<TextView>(R.id.time).text =
            TimeFormatUtil.time2Str("MM月dd日", item?.currentTime ?: 0L)
        holder.getView<TextView>(R.id.title).text =
            "记录于" + TimeFormatUtil.time2Str("MM月dd日 HH:mm", item?.currentTime ?: 0L)
        holder.getView<TextView>(R.id.content).text = item?.content.toString()
        // A fresh inner adapter and layout manager are built on every bind, replacing whatever a
        // recycled row held.
        val smallAdapter = noteSmallAdapter { images, pos ->
            preView?.invoke(images, pos)
        }
        val gridLayoutManager = GridLayoutManager(
            context,
            3
        )
        holder.getView<RecyclerView>(R.id.imageRv).run {
            adapter = smallAdapter
            layoutManager = gridLayoutManager
        }
        // Items are added only after the adapter is attached. fileList goes through toString, so a
        // null list is passed as the text "null", and a null decode result adds nothing.
        smallAdapter.addAll(GsonUtil.stringToList(item?.fileList.toString(), String::class.java)?.toList()?: listOf())
        holder.getView<TextView>(R.id.locationValue).text = item?.address

    }
}
