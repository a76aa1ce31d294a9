package com.belleria.timenote.bean

/**
 * One diary note; fileList is a JSON list of picture and video addresses.
 */
data class NoteBean(
    val content: String = "",
    val currentFeeling: String = "",
    val currentTime: Long = 0,
    val fileList: String = "[]",
    val address: String = "",
    val typeName: String = "",
    val id: Long = 0,
)

data class FeelingBean(val title: String, val res: Int, var isSelect: Boolean = false)

data class TypeBean(val typeName: String)
