package com.belleria.timenote

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeTabAndListsStoredNotes() {
        note("早上跑步", System.currentTimeMillis() - 60_000)
        note("晚上读书", System.currentTimeMillis())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.single() as HomeFragment
        val rv = home.binding.rv
        waitUntil { rv.childCount == 2 }
        assertEquals("晚上读书", rv.getChildAt(0).findViewById<TextView>(R.id.content).text.toString())
        assertEquals("早上跑步", rv.getChildAt(1).findViewById<TextView>(R.id.content).text.toString())
    }
}
