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

fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> children.firstNotNullOfOrNull { it.findText(text) }
    else -> null
}

/** Taps a DialogX menu row by its text: the row must see the touch-down before the tap. */
fun View.tapMenuItem(text: String) {
    var row: View = waitFor { findText(text) }
    while (row.parent !is AbsListView) row = row.parent as View
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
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
