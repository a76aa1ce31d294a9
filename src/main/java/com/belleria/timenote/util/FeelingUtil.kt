package com.belleria.timenote.util

import com.belleria.timenote.R

object FeelingUtil {
    /** The feelings that the editor offers: title to icon. */
    val feelings = linkedMapOf(
        "开心" to R.mipmap.smile,
        "微笑" to R.mipmap.smile_2,
        "喜欢" to R.mipmap.like,
        "困惑" to R.mipmap.confused,
        "难过" to R.mipmap.sad,
    )

    fun getIconByTitle(title: String?): Int? = feelings[title]
}
