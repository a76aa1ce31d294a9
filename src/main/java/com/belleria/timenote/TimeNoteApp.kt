/*
 * Sets up the shared database and the dialog library once, when the process starts.
 */
package com.belleria.timenote

import android.app.Application
import com.belleria.timenote.dao.manager.DataBaseManager
import com.kongzue.dialogx.DialogX

class TimeNoteApp : Application() {
    override fun onCreate() {
        super.onCreate()
        DataBaseManager.init(this)
        DialogX.init(this)
    }
}
