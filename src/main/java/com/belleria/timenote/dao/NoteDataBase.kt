/*
 * Keeps notes and note types in one SQLite database, version 1, through a helper that also hands
 * out the two DAOs. A new database gets the note and type tables and five seeded type names, whose
 * insertion order sets the menu order since allType sorts by id. getAllNote maps each row to a
 * NoteBean newest first; insert writes every field but id and returns the new row id, or -1 on
 * failure.
 */
package com.belleria.timenote.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.contentValuesOf
import com.belleria.timenote.bean.NoteBean
import com.belleria.timenote.bean.TypeBean

class NoteDataBase(context: Context) : SQLiteOpenHelper(context, "time_note.db", null, 1) {

    val noteDao = NoteDao(this)
    val typeDao = TypeDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE note(id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, currentFeeling TEXT, currentTime INTEGER, fileList TEXT, address TEXT, typeName TEXT)")
        // typeName is UNIQUE, so a second row with the same name is refused.
        db.execSQL("CREATE TABLE type(id INTEGER PRIMARY KEY AUTOINCREMENT, typeName TEXT UNIQUE)")
        listOf("全部", "日记", "工作", "学习", "旅行").forEach {
            db.execSQL("INSERT INTO type(typeName) VALUES (?)", arrayOf(it))
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/**
 * Reads the cursor once forward into a list sized by its count, then closes it; an empty result
 * gives an empty list.
 */
private fun <T> Cursor.toList(row: Cursor.() -> T): MutableList<T> = use { MutableList(count) { moveToNext(); row() } }

class NoteDao(private val helper: SQLiteOpenHelper) {

    /** Newest first. */
    fun getAllNote(): MutableList<NoteBean> =
        helper.readableDatabase.rawQuery(
            "SELECT content, currentFeeling, currentTime, fileList, address, typeName, id FROM note ORDER BY currentTime DESC", null
        ).toList { NoteBean(getString(0), getString(1), getLong(2), getString(3), getString(4), getString(5), getLong(6)) }

    fun insert(note: NoteBean): Long = helper.writableDatabase.insert(
        "note", null, contentValuesOf(
            "content" to note.content, "currentFeeling" to note.currentFeeling, "currentTime" to note.currentTime,
            "fileList" to note.fileList, "address" to note.address, "typeName" to note.typeName
        )
    )
}

class TypeDao(private val helper: SQLiteOpenHelper) {
    val allType: List<TypeBean>
        get() = helper.readableDatabase.rawQuery("SELECT typeName FROM type ORDER BY id", null).toList { TypeBean(getString(0)) }
}
