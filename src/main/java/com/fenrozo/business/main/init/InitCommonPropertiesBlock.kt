/*
 * Records first-launch values in the common_properties preference store when either key is
 * missing.
 */
package com.fenrozo.business.main.init

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import lib.core.base.app.prefs.PreferenceHelper
import com.belnodex.edu.ei.util.DateUtils as TimeFormatUtil

object InitCommonPropertiesBlock : () -> Unit {
    override fun invoke() {
        val context = AppContextHolder.instance
        // If either key is absent, both are written: FIRST_LAUNCH becomes false and
        // FIRST_DAY_LAUNCH becomes the formatted current date. Once both keys exist, later
        // launches change nothing.
        if (!PreferenceHelper.get(context, "common_properties").contains("FIRST_LAUNCH") || !PreferenceHelper.get(context, "common_properties").contains("FIRST_DAY_LAUNCH")) {
            PreferenceHelper.get(context, "common_properties").set("FIRST_LAUNCH", false)
            val day = TimeFormatUtil.formatDate(System.currentTimeMillis())
            PreferenceHelper.get(context, "common_properties").putString("FIRST_DAY_LAUNCH", day)
        }
    }
}
