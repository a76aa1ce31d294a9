package com.belleria.timenote.dao.manager

import android.content.Context
import com.belleria.timenote.dao.NoteDataBase

/** Notes and types live in one SQLite database. */
object DataBaseManager {
    lateinit var noteDB: NoteDataBase

    fun init(context: Context) {
        noteDB = NoteDataBase(context)
    }

    fun getTypeDB() = noteDB
}
