/*
 * Formats millisecond times in the Chinese locale: pattern text, a today-or-date label and a
 * weekday name.
 */
package com.belleria.timenote.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatUtil {
    fun time2Str(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** "今天" for a time of today, else the date. */
    fun timeFormat(time: Long): String {
        val day = time2Str("yyyy-MM-dd", time)
        // Compares calendar days, not spans, so 00:01 today gives 今天 while 23:59 yesterday gives
        // the MM月dd日 form.
        return if (day == time2Str("yyyy-MM-dd", System.currentTimeMillis())) "今天" else time2Str("MM月dd日", time)
    }
}

object TimeUtil {
    fun getTimeWeekChina(time: Long): String = TimeFormatUtil.time2Str("EEEE", time)
}
