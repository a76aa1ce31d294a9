/*
 * Hosts the home and calendar fragments, switching between them by hiding and showing, and keeps
 * the note type chosen from a bottom menu. Type names load on a background thread after the first
 * tab shows, so the menu is empty until they arrive. The fragments read the type through
 * getTypeName and set the calendar's date label through updateCalendarText.
 */
package com.belleria.timenote.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belleria.timenote.R
import com.belleria.timenote.dao.manager.DataBaseManager
import com.belleria.timenote.ui.fragment.CalendarFragment
import com.belleria.timenote.ui.fragment.HomeFragment
import com.kongzue.dialogx.dialogs.BottomMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    /**
     * Built once with the activity; index 0 is home and 1 is calendar, matching tabs and the casts
     * below.
     */
    private val fragments = listOf(HomeFragment(), CalendarFragment())
    private lateinit var tabs: List<View>
    private lateinit var typeName: TextView
    private lateinit var calendarText: TextView
    private var types = listOf<String>()

    /** null while "全部" (no type) is picked. */
    private var currentType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(findViewById(R.id.menu_item_home), findViewById(R.id.menu_item_calendar))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        typeName = findViewById(R.id.typeName)
        typeName.setOnClickListener { showTypes() }
        calendarText = findViewById(R.id.time)
        calendarText.setOnClickListener { (fragments[1] as CalendarFragment).gotoToday() }
        showTab(0)
        getAllType()
    }

    private fun showTab(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            // A fragment is added only when first chosen, and the others are hidden, not removed,
            // so each keeps its state; commitNow applies this before the alpha and label updates.
            fragments.forEachIndexed { i, fragment ->
                if (i != index) {
                    if (fragment.isAdded) hide(fragment)
                } else if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(R.id.frameLayout, fragment)
                }
            }
        }.commitNow()
        tabs.forEachIndexed { i, tab -> tab.alpha = if (i == index) 1f else 0.4f }
        calendarText.visibility = if (index == 1) View.VISIBLE else View.GONE
    }

    fun getAllType() {
        lifecycleScope.launch(Dispatchers.IO) {
            val all = DataBaseManager.getTypeDB().typeDao.allType.map { it.typeName }
            // types is replaced on the main thread, where showTypes reads it.
            withContext(Dispatchers.Main) { types = all }
        }
    }

    private fun showTypes() {
        BottomMenu.show(types.toTypedArray())
            .setTitle("选择分类")
            .setOnMenuItemClickListener { _, text, _ ->
                currentType = if (text == "全部") null else text.toString()
                typeName.text = text
                false
            }
    }

    fun getTypeName() = currentType

    fun updateCalendarText(time: String) {
        calendarText.text = time
    }
}
