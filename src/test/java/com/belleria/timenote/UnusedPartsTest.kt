/*
 * Robolectric tests that drive the note and settings list adapters and the GlideUtil helpers
 * inside a bare Activity, then read back the views they produce. The list helper makes a
 * RecyclerView the activity's content, so its rows are laid out. The tests then run the main
 * looper through waitUntil until the expected children or drawables exist, and only after that do
 * they assert.
 */
package com.belleria.timenote

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.ui.adapter.Setting
import com.belleria.timenote.ui.adapter.SettingAdapter
import com.belleria.timenote.ui.adapter.noteAdapter
import com.belleria.timenote.util.GlideUtil
import com.belleria.timenote.util.GlideUtil.Companion.bindImageUrl
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class UnusedPartsTest {

    /**
     * A plain Activity, created and set up, gives the views a context and a window. JUnit makes a
     * new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The RecyclerView must be the content view to be measured and laid out. Without that, it
     * never adds child rows and the waits below would fail.
     */
    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
    }

    @Test
    fun noteAdapterRowHandsEveryImageToPreView() {
        // Stays null until a thumbnail tap reaches the adapter's callback with the image list and
        // the tapped index.
        var tapped: Pair<List<String>, Int>? = null
        val adapter = noteAdapter { images, pos -> tapped = images to pos }
        val rv = list(adapter)
        val pictures = List(12) { picture("pic$it") }
        // GregorianCalendar months start at 0, so 10 is November, which gives the expected texts
        // "11月15日" and "12:05".
        val time = GregorianCalendar(2023, 10, 15, 12, 5).timeInMillis
        adapter.setList(listOf(NoteBean("内容", "开心", time, Gson().toJson(pictures), "北京")))
        waitUntil { rv.childCount == 1 }
        val row = rv.getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("11月15日", "记录于11月15日 12:05", "内容", "北京"),
            listOf(text(R.id.time), text(R.id.title), text(R.id.content), text(R.id.locationValue)))
        val thumbnails = row.findViewById<RecyclerView>(R.id.imageRv)
        // Twelve pictures were given, but the nested list is expected to show only nine
        // thumbnails.
        waitUntil { thumbnails.childCount == 9 }
        thumbnails.getChildAt(4).performClick()
        // Tapping the fifth thumbnail must hand over the whole list of twelve paths together with
        // index 4.
        assertEquals(pictures to 4, tapped)
    }

    @Test
    fun settingAdapterShowsEachRowAndHidesTheLastDivider() {
        val adapter = SettingAdapter()
        val rv = list(adapter)
        val settings = listOf(Setting("导出", R.mipmap.like), Setting("反馈", R.mipmap.sad), Setting("设置", R.mipmap.smile))
        adapter.setList(settings)
        // The wait also covers each icon's drawable, so the assertions never run against rows
        // whose icons are not yet set.
        waitUntil { rv.childCount == 3 && (0..2).all { rv.getChildAt(it).findViewById<ImageView>(R.id.icon).drawable != null } }
        assertEquals(settings.map { it.title }, (0..2).map { rv.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { rv.getChildAt(it).findViewById<View>(R.id.line).visibility })
    }

    @Test
    fun glideUtilPutsDrawablesInTheirSlotsAndShowsPlaceholders() {
        val text = TextView(activity)
        GlideUtil.setTextDrawable(text, null, arrayOf(R.drawable.bg_round_radius_3fbd80, R.drawable.bg_round_4_line_color), arrayOf(0, 2))
        // compoundDrawables is ordered left, top, right, bottom.
        val (left, top, right, bottom) = text.compoundDrawables
        assertNull(left)
        assertNotNull(top)
        assertNotNull(right)
        assertNull(bottom)
        val loaded = ColorDrawable(Color.RED)
        // A non-null drawable is expected in slot 0. A resource entry of 0 leaves slot 1 empty,
        // and the line resource lands in slot 3.
        GlideUtil.setTextDrawable(text, loaded, arrayOf(0, R.drawable.bg_round_4_line_color), arrayOf(1, 3))
        assertSame(loaded, text.compoundDrawables[0])
        assertNull(text.compoundDrawables[1])
        assertNotNull(text.compoundDrawables[3])
        // More resources than slot indices is rejected with this message.
        val error = assertThrows(RuntimeException::class.java) { GlideUtil.setTextDrawable(text, null, arrayOf(1), arrayOf()) }
        assertEquals("默认数据错误", error.message)
        // A layout id is not a drawable, so the call throws. A real drawable id afterwards leaves
        // the left slot empty.
        assertThrows(RuntimeException::class.java) { GlideUtil.setTextRes(text, R.layout.item_img) }
        GlideUtil.setTextRes(text, R.drawable.bg_round_4_line_color)
        assertNull(text.compoundDrawables[0])

        val image = ImageView(activity)
        // With an empty URL, the image shows the placeholder resource.
        // shadowOf(...).createdFromResId tells which resource the drawable came from.
        image.bindImageUrl("", 8)
        assertEquals(R.drawable.bg_round_radius_3fbd80, shadowOf(image.drawable).createdFromResId)
        // A null avatar falls back to the default avatar mipmap.
        GlideUtil.setAvatar(null, image)
        assertEquals(R.mipmap.def_avatar, shadowOf(image.drawable).createdFromResId)
    }
}
