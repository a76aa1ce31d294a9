// Stand-in for com.haibin:calendarview's CalendarView (served by no registry), written from
// CalendarFragment's calls: a month grid of days; a tapped or scrolled-to day is selected and handed
// to the listener; each day shows the scheme text of the map given to setSchemeDate, keyed
// "yyyy-MM-dd", in its schemeColor.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

class CalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this, unlike the library, which reports a
         * selection outside its minimum and maximum dates here.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val today = java.util.Calendar.getInstance()
    val curYear = today.get(java.util.Calendar.YEAR)
    val curMonth = today.get(java.util.Calendar.MONTH) + 1
    val curDay = today.get(java.util.Calendar.DAY_OF_MONTH)

    private var selected = day(curYear, curMonth, curDay)
    private var schemes: Map<String, Calendar> = emptyMap()
    private var listener: OnCalendarSelectListener? = null
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val grid = GridLayout(context).apply { columnCount = 7 }

    init {
        orientation = VERTICAL
        addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        showMonth()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun setSchemeDate(schemeDates: Map<String, Calendar>) {
        schemes = schemeDates
        showMonth()
    }

    /**
     * smoothScroll is ignored here. The library animates the move when it is true, while this stub
     * always jumps straight to the day.
     */
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean) = select(year, month, day, false)

    private fun day(year: Int, month: Int, day: Int) = Calendar().also {
        it.year = year
        it.month = month
        it.day = day
    }

    private fun select(year: Int, month: Int, day: Int, isClick: Boolean) {
        selected = day(year, month, day)
        showMonth()
        listener?.onCalendarSelect(selected, isClick)
    }

    private fun showMonth() {
        title.text = "${selected.year}年${selected.month}月"
        grid.removeAllViews()
        val first = java.util.Calendar.getInstance().apply { set(selected.year, selected.month - 1, 1) }
        val blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        for (cell in 1 - blanks..first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            val mark = schemes["%04d-%02d-%02d".format(selected.year, selected.month, cell)]
            val scheme = mark?.scheme.orEmpty()
            val text = SpannableString(if (cell < 1) "" else if (mark == null) "$cell" else "$cell\n$scheme")
            mark?.let { text.setSpan(ForegroundColorSpan(it.schemeColor), text.length - scheme.length, text.length, 0) }
            grid.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                minHeight = (40 * resources.displayMetrics.density).toInt()
                if (cell == selected.day) setBackgroundColor(Color.LTGRAY)
                if (cell >= 1) setOnClickListener { select(selected.year, selected.month, cell, true) }
            }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
    }
}
