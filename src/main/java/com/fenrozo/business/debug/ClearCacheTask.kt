/*
 * A Runnable singleton that calls d.j(); ClearCacheAction runs it on io2.
 */
package com.fenrozo.business.debug

import f.t.a.j.d

object ClearCacheTask: Runnable {
    override fun run() {
        d.j()
    }
}
