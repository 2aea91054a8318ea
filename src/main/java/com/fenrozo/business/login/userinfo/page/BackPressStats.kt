package com.fenrozo.business.login.userinfo.page

import com.bytedance.common.utility.Logger

/**
 * The Back presses on the select-role page: SelectRoleActivity records each one, handled by its
 * fragment or not; they are counted and logged.
 */
object BackPressStats {
    var count = 0
        private set

    fun record() {
        count++
        Logger.d("SelectRoleActivity", "back pressed, count:$count")
    }
}

val backPressStats = BackPressStats
