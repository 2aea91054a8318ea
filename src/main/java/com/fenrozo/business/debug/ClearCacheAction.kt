/*
 * Submits ClearCacheTask to the ThreadManager io2 executor instead of running it on the caller's
 * thread.
 */
package com.fenrozo.business.debug

import com.fenrozo.common.utility.ThreadManager

object ClearCacheAction: () -> Unit {
    override fun invoke() {
        ThreadManager.io2.submit(ClearCacheTask)
    }
}
