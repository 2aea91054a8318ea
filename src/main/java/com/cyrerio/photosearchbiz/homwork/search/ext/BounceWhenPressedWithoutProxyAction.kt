/*
 * A no-argument action that throws NullPointerException every time it is invoked.
 */
package com.cyrerio.photosearchbiz.homwork.search.ext

import app.biz.photo.search.homework.ext.BounceTarget

class BounceWhenPressedWithoutProxyAction(target: BounceTarget) : Function0<Unit> {
    private lateinit var target: BounceTarget


    override fun invoke() {
        throw NullPointerException()
    }
}
