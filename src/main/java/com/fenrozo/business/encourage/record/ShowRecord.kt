package com.fenrozo.business.encourage.record

import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.kv.SpWrapper

/**
 * The day (as DateFormatter writes it) on which the upload-answer dialog was last shown; null until
 * it was shown once.
 */
object ShowRecord {

    private val sp by lazy { SpWrapper(BaseApplication.instance, "encourage_show_record") }

    fun getLastShowDate(): String? = sp.get("last_show_date", null as String?)

    fun setLastShowDate(date: String) {
        sp.set("last_show_date", date)
    }
}
