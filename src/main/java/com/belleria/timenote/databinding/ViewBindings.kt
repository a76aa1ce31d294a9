/*
 * Hand-built view bindings: each class wraps one inflated root and looks its views up by id once,
 * in its constructor. The static inflate methods take an inflater, a parent and an attach flag,
 * which is the signature inflateBinding finds by reflection, so the base activity, fragment and
 * adapter can create these from their type arguments.
 */
package com.belleria.timenote.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belleria.timenote.R
import com.haibin.calendarview.CalendarView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter

/**
 * Hand-written view bindings, one per layout that the code binds, with the views that it touches.
 */
abstract class LayoutBinding(private val rootView: View) : ViewBinding {
    override fun getRoot() = rootView

    /**
     * Looks the id up anywhere under the root, so views inside included layouts are found as well.
     */
    protected fun <V : View> view(id: Int): V = rootView.findViewById(id)
}

/**
 * Inflates with the parent only for its layout params, then adds the view itself when asked;
 * asking to attach with a null parent throws at parent!!.
 */
private fun LayoutInflater.layout(id: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflate(id, parent, false).also { if (attachToParent) parent!!.addView(it) }

class LayoutToolbarBinding(root: View) : LayoutBinding(root) {
    /**
     * These ids are looked up inside the view given, which for the detail screen is the included
     * toolbar.
     */
    val back: TextView = view(R.id.back)
    val emoji: ImageView = view(R.id.emoji)
}

class ActivityNoteDetailBinding(root: View) : LayoutBinding(root) {
    /**
     * The toolbar id names a nested layout, so its own binding is built over that view and its
     * back and emoji are found within it.
     */
    val toolbar = LayoutToolbarBinding(view(R.id.toolbar))
    val time: TextView = view(R.id.time)
    /**
     * Items are strings, and the banner's adapter is the library's image adapter over them.
     */
    val imageBanner: Banner<String, BannerImageAdapter<String>> = view(R.id.image_banner)
    val content: TextView = view(R.id.content)

    companion object {
        // @JvmStatic puts inflate on the class itself, which invoke(null, ...) in inflateBinding
        // needs; @JvmOverloads adds the one- and two-argument forms.
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityNoteDetailBinding(inflater.layout(R.layout.activity_note_detail, parent, attachToParent))
    }
}

class ActivityAddContentBinding(root: View) : LayoutBinding(root) {
    val back: TextView = view(R.id.back)
    val save: TextView = view(R.id.save)
    val contentEditText: EditText = view(R.id.contentEditText)
    val feelingRv: RecyclerView = view(R.id.feelingRv)
    /**
     * type is the row the editor listens on to open the type menu, while typeValue shows the
     * chosen name.
     */
    val type: View = view(R.id.type)
    val typeValue: TextView = view(R.id.typeValue)
    val imageRv: RecyclerView = view(R.id.imageRv)
    val take: TextView = view(R.id.take)
    val locationValue: EditText = view(R.id.locationValue)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityAddContentBinding(inflater.layout(R.layout.activity_add_content, parent, attachToParent))
    }
}

class FragmentHomeBinding(root: View) : LayoutBinding(root) {
    val add: TextView = view(R.id.add)
    val rv: RecyclerView = view(R.id.rv)
    /**
     * The refresh layout wraps the list for pull to refresh.
     */
    val refresh: SmartRefreshLayout = view(R.id.refresh)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            FragmentHomeBinding(inflater.layout(R.layout.fragment_home, parent, attachToParent))
    }
}

class FragmentCalendarBinding(root: View) : LayoutBinding(root) {
    val calendarView: CalendarView = view(R.id.calendarView)
    val noteRv: RecyclerView = view(R.id.noteRv)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            FragmentCalendarBinding(inflater.layout(R.layout.fragment_calendar, parent, attachToParent))
    }
}

class ItemTimeNoteBinding(root: View) : LayoutBinding(root) {
    val circleView: ImageView = view(R.id.circleView)
    val week: TextView = view(R.id.week)
    val time: TextView = view(R.id.time)
    val title: TextView = view(R.id.title)
    val content: TextView = view(R.id.content)
    /**
     * Each note row nests its own list for the thumbnails.
     */
    val imageRv: RecyclerView = view(R.id.imageRv)
    val locationValue: TextView = view(R.id.locationValue)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemTimeNoteBinding(inflater.layout(R.layout.item_time_note, parent, attachToParent))
    }
}

/**
 * Exposes only the root; no child view is looked up here.
 */
class ItemShowImageBinding(root: View) : LayoutBinding(root) {
    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemShowImageBinding(inflater.layout(R.layout.item_show_image, parent, attachToParent))
    }
}

class ItemProfileSettingBinding(root: View) : LayoutBinding(root) {
    val title: TextView = view(R.id.title)
    val icon: ImageView = view(R.id.icon)
    val line: View = view(R.id.line)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemProfileSettingBinding(inflater.layout(R.layout.item_profile_setting, parent, attachToParent))
    }
}

class ItemImgFeelingBinding(root: View) : LayoutBinding(root) {
    /**
     * A single icon per feeling.
     */
    val img: ImageView = view(R.id.img)

    companion object {
        @JvmStatic @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemImgFeelingBinding(inflater.layout(R.layout.item_img_feeling, parent, attachToParent))
    }
}
