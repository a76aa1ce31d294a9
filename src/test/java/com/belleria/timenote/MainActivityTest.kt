/*
 * Robolectric tests of the main screen: the home list shows stored notes newest first and
 * refreshes, each row formats its date, weekday, place and thumbnails, the chosen type reaches the
 * editor's intent, and a tapped row opens its detail with the note's fields.
 */
package com.belleria.timenote

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.activity.NoteDetailActivity
import com.belleria.timenote.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the home fragment is added at start, so single() holds until the calendar tab is
        // opened.
        return activity to activity.supportFragmentManager.fragments.single() as HomeFragment
    }

    /**
     * Reads the text of a view in a laid-out row; row is the child index, which matches the
     * adapter position only while every row is on screen.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun startsOnHomeTabAndListsStoredNotes() {
        // A minute apart, so the later note must be row 0.
        note("早上跑步", System.currentTimeMillis() - 60_000)
        note("晚上读书", System.currentTimeMillis())
        val (_, home) = start()
        val rv = home.binding.rv
        waitUntil { rv.childCount == 2 }
        assertEquals("晚上读书", rv.text(0, R.id.content))
        assertEquals("早上跑步", rv.text(1, R.id.content))

        note("午饭", System.currentTimeMillis() + 60_000)
        // autoRefresh drives the pull to refresh path, which must reload and then stop refreshing.
        home.binding.refresh.autoRefresh()
        waitUntil { home.adapter.itemCount == 3 && !home.binding.refresh.isRefreshing }
        assertEquals("午饭", home.adapter.items[0].content)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun rowShowsTodayAndAtMostNineThumbnails() {
        val pictures = List(12) { picture("pic$it") }
        note("今天的", System.currentTimeMillis(), pictures)
        // 366 days back is never today, so the MM月dd日 form is expected.
        note("去年的", System.currentTimeMillis() - 366L * 24 * 3600 * 1000, pictures.take(2), "未知")
        val rv = start().second.binding.rv
        waitUntil { rv.childCount == 2 }
        // Robolectric's Paint keeps no fake-bold flag, so only the label that decides it is checked.
        assertEquals("今天", rv.text(0, R.id.time))
        // The title shows the note's time after 记录于, as month, day, hours and minutes.
        assertTrue(rv.text(0, R.id.title).matches(Regex("记录于\\d\\d月\\d\\d日 \\d\\d:\\d\\d")))
        assertTrue(rv.text(0, R.id.week).startsWith("星期"))
        assertEquals("上海", rv.text(0, R.id.locationValue))
        val thumbnails = rv.getChildAt(0).findViewById<RecyclerView>(R.id.imageRv)
        // Twelve pictures show as nine thumbnails, with the more marker only on the ninth.
        waitUntil { thumbnails.childCount == 9 }
        assertEquals(View.VISIBLE, thumbnails.getChildAt(8).findViewById<View>(R.id.more).visibility)
        assertEquals(View.GONE, thumbnails.getChildAt(7).findViewById<View>(R.id.more).visibility)

        assertTrue(rv.text(1, R.id.time).matches(Regex("\\d\\d月\\d\\d日")))
        val olderThumbnails = rv.getChildAt(1).findViewById<RecyclerView>(R.id.imageRv)
        waitUntil { olderThumbnails.childCount == 2 }
        // Two pictures show no marker.
        assertEquals(View.GONE, olderThumbnails.getChildAt(1).findViewById<View>(R.id.more).visibility)
    }

    @Test
    fun pickedTypeReachesTheEditor() {
        val (activity, home) = start()
        val decor = activity.window.decorView
        fun pickAndAdd(type: String): Intent {
            // The types load in the background: the menu is opened again until they are there.
            waitUntil { activity.findViewById<View>(R.id.typeName).performClick(); decor.findText(type) != null }
            decor.tapMenuItem(type)
            home.binding.add.performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // A named type is passed as the type extra, while 全部 sends none.
        assertEquals("工作", pickAndAdd("工作").getStringExtra("type"))
        assertFalse(pickAndAdd("全部").hasExtra("type"))
    }

    @Test
    fun tappedRowOpensItsDetail() {
        // GregorianCalendar months count from 0, so month 10 shows as 11 in the detail's date.
        val time = GregorianCalendar(2023, 10, 15, 12, 0).timeInMillis
        note("没有图片", time, feeling = "难过")
        val (activity, home) = start()
        val rv = home.binding.rv
        waitUntil { rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, intent.component?.className)
        assertEquals("难过", intent.getStringExtra("currentFeeling"))
        assertEquals(time, intent.getLongExtra("currentTime", 0))
        // A note with no files gives an empty image list, not a missing extra.
        assertEquals(arrayListOf<String>(), intent.getStringArrayListExtra("images"))

        val detail = Robolectric.buildActivity(NoteDetailActivity::class.java, intent).setup().get()
        assertEquals("没有图片", detail.binding.content.text.toString())
        assertEquals("11-15", detail.binding.time.text.toString())
        // With no images the banner is collapsed to zero height.
        assertEquals(0, detail.binding.imageBanner.layoutParams.height)
        detail.binding.toolbar.back.performClick()
        assertTrue(detail.isFinishing)
    }
}
