package com.fenrozo.business.studyroom

import app.dialog4.PermissionResult

/**
 * Forwards every permission result to handleEvent, which ignores it.
 */
object DialogEventHandler : (PermissionResult) -> Unit {
    override fun invoke(p1: PermissionResult) {
        handleEvent(p1)
    }

    fun handleEvent(it: PermissionResult) {
        // Dialog events need no handling here.
    }
}
