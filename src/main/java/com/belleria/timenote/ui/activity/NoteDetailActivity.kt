/*
 * Shows one note from values carried in the launching intent, not from a stored note. The
 * companion start() flattens a NoteBean into four extras, and onCreate reads them back under the
 * same keys. Renaming a key on one side leaves that field blank or at its default. The note's file
 * list is a JSON string that travels as a string list and fills an image banner.
 */
package com.belleria.timenote.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.belleria.base.BaseMvpActivity
import com.belleria.timenote.R
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.databinding.ActivityNoteDetailBinding
import com.belleria.timenote.extension.load
import com.belleria.timenote.ui.adapter.DetailImageAdapter
import com.belleria.timenote.ui.presenter.NoteDetailPresenter
import com.belleria.timenote.util.FeelingUtil
import com.belleria.timenote.util.GsonUtil
import com.belleria.timenote.util.TimeFormatUtil
import com.youth.banner.indicator.CircleIndicator

class NoteDetailActivity : BaseMvpActivity<ActivityNoteDetailBinding, NoteDetailPresenter>() {

    override val presenterHolder: NoteDetailPresenter
        get() = NoteDetailPresenter()


    override fun initView() {
        presenter.p()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentFeeling = intent.getStringExtra("currentFeeling")
        if (null != currentFeeling) {
            // When getIconByTitle finds no icon for the title it returns null, so the fallback
            // image is shown.
            binding.toolbar.emoji.load(FeelingUtil.getIconByTitle(currentFeeling) ?: R.mipmap.img_1)
        }
        // A missing extra gives 0, which is formatted like any other timestamp.
        val currentTime = intent.getLongExtra("currentTime", 0)
        binding.time.text = TimeFormatUtil.time2Str("MM-dd", currentTime)
        val images = intent.getStringArrayListExtra("images")

        // Collapsing the banner stops an empty image area from taking space above the text.
        if (images.isNullOrEmpty()) {
            binding.imageBanner.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 0
            }
        }
        images?.let {
            binding.imageBanner.setAdapter(DetailImageAdapter(it))
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(this))
        }
        binding.content.text = intent.getStringExtra("content")
        binding.toolbar.back.setOnClickListener { finish() }

    }

    companion object {
        /** Opens the detail of a note from any list. */
        fun start(context: Context, note: NoteBean) {
            // A null parse result becomes an empty list, so the images extra is always present,
            // even for notes without files.
            context.startActivity(
                Intent(context, NoteDetailActivity::class.java)
                    .putExtra("currentFeeling", note.currentFeeling)
                    .putExtra("currentTime", note.currentTime)
                    .putStringArrayListExtra("images", ArrayList(GsonUtil.stringToList(note.fileList, String::class.java).orEmpty()))
                    .putExtra("content", note.content)
            )
        }
    }
}
