/*
 * Clears SignInManager.dialogShowing so showSignInDialog can open the dialog again; it is handed
 * to showWebDialog.
 */
package com.fenrozo.business.encourage.signin

object ResetDialogFlagAction : () -> Unit {
    override fun invoke() {
        SignInManager.dialogShowing = false
    }
}
