/*
 * Runs account setup at startup: the account environment is configured first, then the login
 * service is initialised with the app context.
 */
package com.fenrozo.business.main.init

import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.service.account.ILoginService
import lib.core.base.account.setup.AccountEnvironment
import app.speech.AppContextHolder
import app.service.locator.ServiceLocator

object InitAccountBlock : () -> Unit {
    override fun invoke() {
        AccountEnvironment.setup(AppContextHolder.instance)
        Logger.d("InitAccountTask", "ILoginService init")
        val iLoginService = ServiceLocator.getService(ILoginService::class.java)
        iLoginService.init(AppContextHolder.instance.appContext.context)

        // Starts the asynchronous user-data load only after the login service has been
        // initialised.
        iLoginService.initUserDataAsync(null, null, false)
    }
}
