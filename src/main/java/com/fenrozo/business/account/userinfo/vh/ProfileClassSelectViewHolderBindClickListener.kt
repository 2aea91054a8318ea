/*
 * Function object of type (View) -> Unit that carries a ProfileClassSelectViewHolder owner for use
 * as a view callback.
 */
package com.fenrozo.business.account.userinfo.vh

import android.view.View
import com.fenrozo.business.login.userinfo.vh.ProfileClassSelectViewHolder

class ProfileClassSelectViewHolderBindClickListener(val owner: ProfileClassSelectViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        throw NullPointerException()
    }
}
