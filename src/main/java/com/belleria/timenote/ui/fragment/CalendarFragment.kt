/*
 * Shows a month calendar whose days carry a red mark holding the count of notes saved that day,
 * and lists the notes of the selected day below it. getSchemeByDataBase loads every note off the
 * main thread, builds the marks and hands the full list back on the main thread. upDate then
 * filters that list for the current day on first load and rewires the select listener so later
 * taps filter the same snapshot. getAllNote compares dates as unpadded year-month-day strings, the
 * form the calendar's fields produce.
 */
package com.belleria.timenote.ui.fragment

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView.OnCalendarSelectListener
import com.belleria.timenote.base.BaseXFragment
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.dao.manager.DataBaseManager
import com.belleria.timenote.databinding.FragmentCalendarBinding
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.activity.NoteDetailActivity
import com.belleria.timenote.ui.adapter.NoteAdapter2
import com.belleria.timenote.util.TimeFormatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarFragment : BaseXFragment<FragmentCalendarBinding>(), OnCalendarSelectListener {

    override fun initView() {
        adapter = NoteAdapter2()
        binding.noteRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CalendarFragment.adapter
        }
        // Placeholder listener with empty callbacks; upDate replaces it once notes have loaded, so
        // taps before then show nothing.
        binding.calendarView.setOnCalendarSelectListener(this)
        upDate(true)
        adapter.setOnItemClickListener { _, position ->
            NoteDetailActivity.start(requireContext(), adapter.items[position])
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the marks and the note snapshot used by later taps; the list already shown stays
        // as it is until another day is selected.
        upDate(false)
    }

    fun gotoToday() {
        val todayS = TimeFormatUtil.time2Str("yyyy-MM-dd", System.currentTimeMillis())
        val timeList = todayS.split("-")
        // A month such as 03 becomes 3; months 10 to 12 have no leading zero and pass through
        // unchanged.
        val month = if (timeList[1].startsWith("0")) {
            timeList[1].split("0")[1]
        } else {
            timeList[1]
        }
        binding.calendarView.scrollToCalendar(
            timeList[0].toInt(),
            month.toInt(),
            timeList[2].toInt(), true
        )
    }

    fun upDate(isFirst: Boolean) {
        getSchemeByDataBase {
            if (isFirst) {
                val curTime =
                    "${binding.calendarView.curYear}-${binding.calendarView.curMonth}-${binding.calendarView.curDay}"
                getAllNote(curTime, it)
            }
            // The listener captures this load's list, so each reload swaps in a listener bound to
            // the fresher data.
            binding.calendarView.setOnCalendarSelectListener(object : OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    val time = "${calendar?.year}-${calendar?.month}-${calendar?.day}"
                    getAllNote(time, it)
                }
            })
        }
    }

    fun getAllNote(time: String, data: MutableList<NoteBean>) {
        (requireActivity() as MainActivity).updateCalendarText(time)
        val list: MutableList<NoteBean> = ArrayList()
        for (note in data) {
            var inputTime = TimeFormatUtil.time2Str("yyyy-MM-dd", note.currentTime)
            val nlist = inputTime.split("-")

            // Normalizes to the calendar's unpadded form: month 03 and day 05 give year-3-5,
            // matching the string built in upDate.
            inputTime = if (nlist[1].startsWith("0")) {
                val month = nlist[1].split("0")[1]
                val year = nlist[0]
                val dd = nlist[2].toInt()
                "$year-$month-$dd"
            } else {
                "${nlist[0]}-${nlist[1]}-${nlist[2].toInt()}"
            }

            if (inputTime == time) {
                list.add(note)
            }
        }
        // Shows the matches in the reverse of the order the DAO returned them.
        list.reverse()
        adapter.setList(list)
    }

    fun getSchemeByDataBase(getOk: (MutableList<NoteBean>) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val hashMap: LinkedHashMap<String, Calendar> = LinkedHashMap()
            val allNote: MutableList<NoteBean> = DataBaseManager.noteDB.noteDao.getAllNote()
            for (note in allNote) {
                val time = TimeFormatUtil.time2Str("yyyy-MM-dd", note.currentTime)
                val list = time.split("-")
                // Keys keep their zero padding; the count lives in scheme as text, so three notes
                // on one day end as "3".
                if (hashMap.containsKey(time)) {
                    hashMap[time]?.apply { scheme = "${scheme.toString().toInt() + 1}" }
                } else {
                    hashMap[time] = getSchemeCalender(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        "1"
                    )
                }
            }
            // Views must be touched on the main thread, so the marks and the callback run there.
            withContext(Dispatchers.Main) {
                binding.calendarView.setSchemeDate(hashMap)
                getOk(allNote)
            }
        }
    }

    //自定义的标记日
    fun getSchemeCalender(year: Int, month: Int, day: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        calendar.schemeColor = Color.RED
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
    }

    /**
     * Assigned in initView; getAllNote and the item click listener rely on it being set first.
     */
    lateinit var adapter: NoteAdapter2
}
