/*
 * Opens the scan-code route with extra type "mine" from the given context.
 */
package com.fenrozo.business.profile

import android.content.Context
import app.router.Router

internal object ScanCodeLauncher : (Context) -> Unit {

    override fun invoke(context: Context) {
        Router.route(context, "//common/biz_scan_code")
            .putString("extra_type", "mine").open()
    }
}
