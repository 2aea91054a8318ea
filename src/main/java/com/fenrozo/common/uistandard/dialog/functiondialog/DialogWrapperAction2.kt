/*
 * Single shared no-argument callback whose invoke does nothing.
 */
package com.fenrozo.common.uistandard.dialog.functiondialog

internal object DialogWrapperAction2 : Function0<Unit> {
    override fun invoke() {}
}
