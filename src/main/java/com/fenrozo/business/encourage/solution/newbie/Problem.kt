package com.fenrozo.business.encourage.solution.newbie

import app.service.locator.ServiceLocator
import com.fenrozo.commonbusiness.service.account.IUGActivityService

/**
 * The solution page treats the user as a newbie while the activity info still offers the new-user
 * gift.
 */
object Problem {

    @JvmStatic
    fun isSolutionNewBie(): Boolean =
        ServiceLocator.get(IUGActivityService::class.java).getInfoData().showNewUserGiftBadge
}
