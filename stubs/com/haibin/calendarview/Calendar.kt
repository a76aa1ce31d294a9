// Stand-in for com.haibin:calendarview's Calendar (served by no registry): the day fields that
// CalendarFragment reads and writes.
package com.haibin.calendarview

class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var scheme: String? = null
    var schemeColor = 0
}
