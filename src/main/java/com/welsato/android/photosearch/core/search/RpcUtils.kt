/*
 * Sets up networking for the application once: returns early when n.d() is true, otherwise
 * registers TTNetDepend and initializes n.
 */
package com.welsato.android.photosearch.core.search

import android.app.Application
import com.bytedance.ttnet.d_2
import e.c.g.n

object RpcUtils {

    fun init(application: Application) {
        if (n.d()) {
            return
        }

        d_2.a(TTNetDepend())

        val builder = n.b()
        builder.a(false)
        n.a(application, builder.a())
    }

}
