/*
 * Robolectric tests of the calendar tab and the note detail banner. The first stores notes on
 * three days, checks that each day's mark shows its note count in red and that tapping days, and
 * the date label, lists the right notes; a note added later shows after pause and resume. The
 * second checks that tapping a banner page opens a viewer on the matching image.
 */
package com.belleria.timenote

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.activity.NoteDetailActivity
import com.belleria.timenote.ui.fragment.CalendarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    @Test
    fun marksEachDayWithItsCountAndListsTheSelectedDay() {
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_MONTH)
        // Neighbouring days stay within the month: on the 1st other is the 2nd and empty the 3rd;
        // on the 5th they are the 4th and the 3rd.
        val other = if (today > 1) today - 1 else today + 1
        val empty = if (today > 2) today - 2 else today + 2
        note("上午", dayTime(today, 9))
        note("下午", dayTime(today, 15))
        note("那天", dayTime(other, 10))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.menu_item_calendar).performClick()
        val calendar = main.supportFragmentManager.fragments[1] as CalendarFragment
        val view = calendar.binding.calendarView
        fun contents() = calendar.adapter.items.map { it.content }

        // A day cell's text is the day and its note count on two lines, the day followed by \n2
        // for two notes.
        val mark = waitFor { view.findText("$today\n2") }
        val span = (mark.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single() }
        assertEquals(Color.RED, span.foregroundColor)
        // Only the count, after the newline, is coloured.
        assertEquals("2", mark.text.subSequence((mark.text as Spanned).getSpanStart(span), mark.text.length).toString())
        waitUntil { contents() == listOf("上午", "下午") }
        val month = now.get(Calendar.MONTH) + 1
        // The label is year-month-day without leading zeros.
        assertEquals("${now.get(Calendar.YEAR)}-$month-$today", main.findViewById<TextView>(R.id.time).text.toString())

        view.findText("$other\n1")!!.performClick()
        assertEquals(listOf("那天"), contents())
        view.findText("$empty")!!.performClick()
        assertEquals(listOf<String>(), contents())
        // Tapping the date label returns to today's notes.
        main.findViewById<View>(R.id.time).performClick()
        assertEquals(listOf("上午", "下午"), contents())

        note("后来", dayTime(empty, 10))
        // The test relies on pause and resume to make the calendar reload its marks.
        controller.pause().resume()
        waitFor { view.findText("$empty\n1") }
    }

    @Test
    fun bannerTapOpensTheViewerAtThatPage() {
        val images = arrayListOf(picture("one"), picture("two"), picture("three"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity::class.java)
            .putStringArrayListExtra("images", images)
        val banner = Robolectric.buildActivity(NoteDetailActivity::class.java, intent).setup().get().binding.imageBanner
        // The asserts expect banner position 2 to open viewer page 1, the second of three images.
        banner.setCurrentItem(2, false)
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val viewer = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        assertEquals(1, viewer.currentItem)
        assertEquals(3, viewer.adapter!!.itemCount)
    }
}
