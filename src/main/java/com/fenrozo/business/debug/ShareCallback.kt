/*
 * Implements f_2 with every method empty, and the Boolean overload returns false. ShareTextEdit
 * passes in a new instance, so share results are ignored.
 */
package com.fenrozo.business.debug

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import f.g.f0.b.b.a.a.c
import f.g.f0.b.b.a.a.f_2
import f.g.f0.b.b.a.d.a

class ShareCallback : f_2 {

    override fun a() {

    }

    override fun a(shareResult: a) {
    }

    override fun a(
        result: a,
        content: ShareContent,
        channel: c
    ): Boolean {
        return false
    }

    override fun a(visible: Boolean) {
    }
}
