/*
 * Robolectric tests of the note editor reached through the home tab's add button. One fills every
 * part, saves, and checks that the stored note's fields and file list come back on the home list;
 * the other leaves with unsaved text, picks 不保存 and checks that nothing was stored.
 */
package com.belleria.timenote

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import com.belleria.timenote.dao.manager.DataBaseManager
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.activity.addContentActivity
import com.belleria.timenote.ui.fragment.HomeFragment
import com.belleria.timenote.util.GsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    /** Opens the editor from the home tab, as the add button does. */
    private fun openEditor(): Pair<HomeFragment, addContentActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        home.binding.add.performClick()
        // The editor is started from the intent MainActivity sent, so its extras, such as type,
        // are the real ones.
        val intent = shadowOf(main).nextStartedActivity
        return home to Robolectric.buildActivity(addContentActivity::class.java, intent).setup().get()
    }

    @Test
    fun savedNoteIsStoredWithAllItsPartsAndListed() {
        val (home, editor) = openEditor()
        val binding = editor.binding
        val decor = editor.window.decorView
        binding.contentEditText.setText("去海边")
        // Five rows, one per FeelingUtil entry.
        waitUntil { binding.feelingRv.childCount == 5 }
        binding.feelingRv.getChildAt(0).performClick()
        // Lets the first selection's redraw finish before the second tap.
        idle()
        // Index 2 is 喜欢 in FeelingUtil's order, so only it should be saved.
        binding.feelingRv.getChildAt(2).performClick()
        binding.type.performClick()
        decor.tapMenuItem("工作")
        // The menu has closed once 全部 is no longer found.
        assertNull(decor.findText("全部"))
        assertEquals("工作", binding.typeValue.text.toString())

        binding.take.performClick()
        val picked = listOf(picture("one"), picture("two")).map { Uri.fromFile(File(it)) }
        val result = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        // Answers the document picker with two file uris in clip data, as OpenMultipleDocuments
        // reads them.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        binding.locationValue.setText("海滨路1号")
        binding.save.performClick()

        // Waits for both the editor closing and the home list reloading on addNoteFinish.
        waitUntil { editor.isFinishing && home.adapter.itemCount == 1 }
        val note = home.adapter.items[0]
        assertEquals(listOf("去海边", "喜欢", "工作", "海滨路1号"), listOf(note.content, note.currentFeeling, note.typeName, note.address))
        assertEquals(picked.map { it.toString() }, GsonUtil.stringToList(note.fileList, String::class.java))
    }

    @Test
    fun leavingWithUnsavedTextAsksAndDiscardsOnNoSave() {
        val (_, editor) = openEditor()
        val decor = editor.window.decorView
        editor.binding.contentEditText.setText("草稿")
        editor.binding.back.performClick()
        // The menu colours 不保存 red and 保存 black.
        assertEquals(Color.RED, waitFor { decor.findText("不保存") }.currentTextColor)
        assertEquals(Color.BLACK, decor.findText("保存")!!.currentTextColor)
        decor.tapMenuItem("不保存")
        assertTrue(editor.isFinishing)
        assertTrue(DataBaseManager.noteDB.noteDao.getAllNote().isEmpty())
    }
}
