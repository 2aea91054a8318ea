/*
 * Starts a scan from the fragment's activity and opens any non-null result in the browser route as
 * its url. If there is no activity, nothing happens; a null result is ignored.
 */
package com.fenrozo.business.debug

import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService
import app.router.Router
import app.service.locator.ServiceLocator

class ScanQrAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            ServiceLocator.getService(IBookCollectionService::class.java)
                .scan(it, true, false, null, null) { _, data ->
                if (data != null) {
                    val route = Router.build(fragment.requireContext(), "//common/browser_activity")
                    route.intent.putExtra("url", data)
                    route.open()
                }
            }
        }
    }
}
