/*
 * Collects type names from the type database, skipping "全部", and lists them in a bottom menu
 * titled "选择分类". The chosen item is copied into the activity's typeValue text.
 */
package com.belleria.timenote.ui.activity

import com.belleria.timenote.dao.manager.DataBaseManager
import com.kongzue.dialogx.dialogs.BottomMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showTypeMenu(
    activity: addContentActivity,
) {
    val listType = ArrayList<String>()
    DataBaseManager.getTypeDB().typeDao.allType.forEach {
        if (it.typeName != "全部") {
            listType.add(it.typeName)
        }
    }
    // Only the dialog work switches to Main; the database query above runs on whatever dispatcher
    // the caller uses.
    withContext(Dispatchers.Main) {
        BottomMenu.show(listType.toTypedArray())
            .setTitle("选择分类")
            .setOnMenuItemClickListener { dialog, text, _ ->
                activity.binding.typeValue.text = text
                dialog.dismiss()
                true
            }
    }
}
