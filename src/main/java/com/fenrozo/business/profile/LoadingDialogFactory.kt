/*
 * Supplies a new LoadingDialog2 on each call, for lazy initialization.
 */
package com.fenrozo.business.profile

import app.loading.dialog.LoadingDialog2

internal object LoadingDialogFactory : () -> LoadingDialog2 {

    override fun invoke(): LoadingDialog2 {
        return LoadingDialog2()
    }
}
