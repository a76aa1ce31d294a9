package com.belleria.timenote

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.core.view.children
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.dao.manager.DataBaseManager
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Calendar

/** Runs the main looper, with its clock, until the condition holds (background work included). */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The topmost view showing the text: a dialog's before the screen's beneath it. */
fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> children.toList().asReversed().firstNotNullOfOrNull { it.findText(text) }
    else -> null
}

/** Taps a DialogX menu row by its text, through its list, which must see the touch-down. */
fun View.tapMenuItem(text: String) {
    waitFor { findText(text) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the menu has slid into place
    var row: View = findText(text)!!
    while (row.parent !is AbsListView) row = row.parent as View
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.left + 1f, row.top + 1f, 0))
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

fun <T : Any> waitFor(find: () -> T?): T {
    var found: T? = null
    waitUntil { found = find(); found != null }
    return found!!
}

/** A time of the given day of this month, at the given hour. */
fun dayTime(day: Int, hour: Int): Long = Calendar.getInstance().apply {
    set(Calendar.DAY_OF_MONTH, day)
    set(Calendar.HOUR_OF_DAY, hour)
}.timeInMillis

fun note(content: String, time: Long, files: List<String> = listOf(), feeling: String = "开心") =
    NoteBean(content, feeling, time, com.google.gson.Gson().toJson(files), "上海", "日记")
        .also { DataBaseManager.noteDB.noteDao.insert(it) }

/** A small picture file made by the run. */
fun picture(name: String): String = File.createTempFile(name, ".png").apply {
    writeBytes(ByteArray(0))
}.path
