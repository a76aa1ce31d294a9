/*
 * Binds one note per row: mood icon, weekday, relative date, record time, text, place, and a
 * three-column grid of the attached file paths decoded from the fileList JSON.
 */
package com.belleria.timenote.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.belleria.timenote.R
import com.belleria.timenote.base.BaseAdapter
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.databinding.ItemTimeNoteBinding
import com.belleria.timenote.extension.load
import com.belleria.timenote.util.FeelingUtil
import com.belleria.timenote.util.GsonUtil
import com.belleria.timenote.util.TimeFormatUtil
import com.belleria.timenote.util.TimeUtil

class NoteAdapter2 : BaseAdapter<NoteBean, ItemTimeNoteBinding>() {
    override fun convert(holder: ViewBindingHolder<ItemTimeNoteBinding>, item: NoteBean) {
        // Falls back to R.mipmap.img_1 when FeelingUtil returns no icon for the note's feeling
        // title.
        holder.binding.circleView.load(FeelingUtil.getIconByTitle(item.currentFeeling)?:R.mipmap.img_1)
        holder.binding.week.text=TimeUtil.getTimeWeekChina(item.currentTime)
        val binding = holder.binding
        binding.time.text = TimeFormatUtil.timeFormat(item.currentTime)
        // Both branches set the bold flag because rows are recycled; without the else, a reused
        // row would stay bold.
        if (binding.time.text == "今天") {
            binding.time.paint.isFakeBoldText = true
        } else {
            binding.time.paint.isFakeBoldText = false
        }
        binding.title.text = "记录于" + TimeFormatUtil.time2Str("MM月dd日 HH:mm", item.currentTime)
        binding.content.text = item.content
        binding.imageRv.run {
            // A new noteSmallAdapter is built on every bind with no click callback, so thumbnail
            // taps do nothing here. A null result from stringToList gives an empty grid.
            adapter = noteSmallAdapter().apply {
                setList(GsonUtil.stringToList(item.fileList, String::class.java)?: mutableListOf())
            }
            layoutManager = GridLayoutManager(context, 3)
        }
        binding.locationValue.text = item.address
    }
}
