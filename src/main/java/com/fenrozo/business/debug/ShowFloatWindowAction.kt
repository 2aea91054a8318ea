/*
 * Shows the debug service's float window. The fragment must be hosted in a DebugPanelActivity, or
 * the cast throws.
 */
package com.fenrozo.business.debug

import com.fenrozo.commonbusiness.service.debug.IDebugService
import f.g.o.a.b

class ShowFloatWindowAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        b.b(IDebugService::class.java)
            .showFloatWindow(fragment.activity as DebugPanelActivity)
    }
}
