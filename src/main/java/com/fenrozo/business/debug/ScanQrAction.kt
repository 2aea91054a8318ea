package com.fenrozo.business.debug

import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService
import f.g.o.a.b
import f.g.w.z.e

class ScanQrAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.let {
            b.b(IBookCollectionService::class.java)
                .scan(it, true, false, null, null) { _, data ->
                if (data != null) {
                    val route = e.a(fragment.requireContext(), "//common/browser_activity")
                    route.c.putExtra("url", data)
                    route.b()
                }
            }
        }
    }
}
