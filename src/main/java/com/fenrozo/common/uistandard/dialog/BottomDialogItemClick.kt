/*
 * View callback constructed from a DialogItem; invoking it with any view throws
 * NullPointerException.
 */
package com.fenrozo.common.uistandard.dialog

import android.view.View
import lib.common.core.ui.dialog.DialogItem

internal class BottomDialogItemClick(item: DialogItem) : Function1<View, Unit> {
    // 构造参数不会被保存，此字段始终为 null
    var item: DialogItem? = null

    override fun invoke(it: View): Unit = throw NullPointerException()
}
