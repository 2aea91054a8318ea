/*
 * When invoked, calls FloatWindowManager.show and does nothing else.
 */
package com.fenrozo.business.studyroom

import app.tuition.floatwindow.FloatWindowManager

object StopCollectorAction : () -> Unit {
    override fun invoke() {
        FloatWindowManager.show()
    }
}
