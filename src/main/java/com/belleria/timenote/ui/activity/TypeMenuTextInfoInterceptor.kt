/*
 * Colours bottom-menu items: the entry whose text is exactly "不保存" is drawn red. Every other
 * entry, including one with null text, is drawn black.
 */
package com.belleria.timenote.ui.activity

import android.graphics.Color
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo

class TypeMenuTextInfoInterceptor: MenuItemTextInfoInterceptor<BottomMenu>() {
    override fun menuItemTextInfo(
        dialog: BottomMenu?,
        index: Int,
        menuText: String?
    ): TextInfo? {
        return TextInfo().apply {
            if (menuText!="不保存")
                fontColor= Color.BLACK
            else
                fontColor= Color.RED
        }
    }
}
