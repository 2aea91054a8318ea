/*
 * When invoked, delegates to FloatWindowManager.onCloseFloat with no other work.
 */
package com.fenrozo.business.studyroom

import app.tuition.floatwindow.FloatWindowManager

object ResetCollectorAction : () -> Unit {
    override fun invoke() {
        FloatWindowManager.onCloseFloat()
    }
}
