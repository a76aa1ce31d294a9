/*
 * Edits a new note: text, one feeling picked from a row of icons, a type, picked pictures or
 * videos, and a place. save builds a NoteBean, inserts it on a background thread, then on the main
 * thread posts addNoteFinish and closes. Back with text typed asks whether to save; back with
 * empty text just closes.
 */
package com.belleria.timenote.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.base.BaseMvpActivity
import com.belleria.timenote.bean.FeelingBean
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.dao.manager.DataBaseManager
import com.belleria.timenote.databinding.ActivityAddContentBinding
import com.belleria.timenote.event.MessageEvent
import com.belleria.timenote.event.MessageType
import com.belleria.timenote.ui.adapter.ImageAdapter
import com.belleria.timenote.ui.adapter.feelingAdapter
import com.belleria.timenote.util.FeelingUtil
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.BottomMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The note editor; it has no presenter.
 */
class addContentActivity : BaseMvpActivity<ActivityAddContentBinding, Unit>() {

    override val presenterHolder = Unit

    private val feelings = feelingAdapter()
    private val images = ImageAdapter()

    // Read access to each picked document is kept, so the note still shows it after a restart.
    private val picker = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        uris.forEach {
            contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Each uri is kept as its string, which save later writes as a JSON array.
            images.add(it.toString())
        }
    }

    override fun initView() {
        // Null when the caller sent no type, as for 全部, so the label is then empty.
        binding.typeValue.text = intent.getStringExtra("type")
        // Feelings keep FeelingUtil's order, none selected at first.
        feelings.setList(FeelingUtil.feelings.map { FeelingBean(it.key, it.value) })
        feelings.setOnItemClickListener { _, position ->
            feelings.items.forEachIndexed { index, item -> item.isSelect = index == position }
            feelings.notifyDataSetChanged()
        }
        binding.feelingRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.feelingRv.adapter = feelings
        binding.imageRv.layoutManager = GridLayoutManager(this, 3)
        binding.imageRv.adapter = images
        binding.type.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { showTypeMenu(this@addContentActivity) } }
        binding.take.setOnClickListener { picker.launch(arrayOf("image/*", "video/*")) }
        binding.save.setOnClickListener { save() }
        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun save() {
        // currentFeeling is empty when nothing is selected, fileList is [] when nothing was
        // picked, and typeName is whatever the label shows.
        val note = NoteBean(
            content = binding.contentEditText.text.toString(),
            currentFeeling = feelings.getCurSelectFeeling()?.title.orEmpty(),
            currentTime = System.currentTimeMillis(),
            fileList = Gson().toJson(images.items),
            address = binding.locationValue.text.toString(),
            typeName = binding.typeValue.text.toString(),
        )
        // The insert runs off the main thread; the event and finish wait for it, so listeners
        // reload after the row exists.
        lifecycleScope.launch(Dispatchers.IO) {
            DataBaseManager.noteDB.noteDao.insert(note)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(MessageEvent(MessageType.addNoteFinish))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Text of only spaces is not empty, so it still asks.
        if (binding.contentEditText.text.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }
        // Offers 保存 to save and 不保存 to leave without saving.
        BottomMenu.show(arrayOf("保存", "不保存"))
            .setMenuItemTextInfoInterceptor(TypeMenuTextInfoInterceptor())
            .setOnMenuItemClickListener { _, text, _ ->
                if (text == "保存") save() else finish()
                false
            }
    }
}
