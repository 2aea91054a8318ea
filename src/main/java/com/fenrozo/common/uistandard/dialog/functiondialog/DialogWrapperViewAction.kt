/*
 * Single shared View callback that ignores its argument and does nothing.
 */
package com.fenrozo.common.uistandard.dialog.functiondialog

import android.view.View

internal object DialogWrapperViewAction : Function1<View, Unit> {
    override fun invoke(it: View) {}
}
