/*
 * p() only writes a debug log line saying the detail was shown.
 */
package com.belleria.timenote.ui.presenter

import android.util.Log

class NoteDetailPresenter {
    fun p() {
        Log.d("NoteDetailPresenter", "note detail shown")
    }
}
