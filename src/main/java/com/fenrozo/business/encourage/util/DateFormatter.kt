package com.fenrozo.business.encourage.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a time as its local day, so two times of the same day give the same text.
 */
object DateFormatter {

    fun format(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
}
