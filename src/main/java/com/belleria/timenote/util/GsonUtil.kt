package com.belleria.timenote.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    private val gson = Gson()

    /** Null when the text is not a JSON list of clazz. */
    fun <T> stringToList(text: String?, clazz: Class<T>): MutableList<T>? = try {
        gson.fromJson(text, TypeToken.getParameterized(MutableList::class.java, clazz).type)
    } catch (e: RuntimeException) {
        null
    }
}
