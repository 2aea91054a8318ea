/*
 * Reports growth and attribution state as already settled with nothing found: not a first install,
 * referrer ready and no invite code.
 */
package com.fenrozo.commonbusiness.service.growth

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

class GrowthServiceNoop: IGrowthService {

    override fun isFirstInstall() = false

    /**
     * Returns true so callers that check readiness before getInstallInviteCode go ahead, and then
     * receive null.
     */
    override fun isInstallReferrerInit() = true

    override fun initAppsFlyer(application: AppContextHolder){}

    override fun getInstallInviteCode(): String? = null

    override fun checkAndSubmitInviteCode() {}

}
