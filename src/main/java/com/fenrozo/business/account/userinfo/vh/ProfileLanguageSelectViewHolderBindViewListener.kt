/*
 * Function object of type (View) -> Unit that carries a ProfileLanguageSelectViewHolder owner and
 * an item position alongside the callback.
 */
package com.fenrozo.business.account.userinfo.vh

import android.view.View
import com.fenrozo.business.login.userinfo.vh.ProfileLanguageSelectViewHolder

class ProfileLanguageSelectViewHolderBindViewListener(val owner: ProfileLanguageSelectViewHolder, val position: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        throw NullPointerException()
    }
}
