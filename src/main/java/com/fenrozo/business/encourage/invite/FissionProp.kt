package com.fenrozo.business.encourage.invite

import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.kv.SpWrapper

/**
 * Whether this user already joined the red packet of an invitation (fission); once set, later
 * invitation codes are not sent again.
 */
object FissionProp {

    private val sp by lazy { SpWrapper(BaseApplication.instance, "encourage_fission") }

    fun isInvitedByFission(): Boolean = sp.get("is_invited_by_fission", false)

    fun setIsInvitedByFission(invited: Boolean) {
        sp.set("is_invited_by_fission", invited)
    }
}
