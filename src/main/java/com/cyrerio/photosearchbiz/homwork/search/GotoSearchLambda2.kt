/*
 * Passes a result value to the builder config's onResult callback, and skips the call when that
 * callback is null.
 */
package com.cyrerio.photosearchbiz.homwork.search

import app.biz.photo.search.homework.SearchBuilder

class GotoSearchLambda2(val builder: SearchBuilder.Builder) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        builder.config.onResult()?.invoke(p1)
    }
}
