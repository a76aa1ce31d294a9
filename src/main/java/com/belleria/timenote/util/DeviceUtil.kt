/*
 * Converts dp to pixels with the context's density, rounding half up.
 */
package com.belleria.timenote.util

import android.content.Context

object DeviceUtil {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
