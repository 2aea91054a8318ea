package com.fenrozo.business.profile

import android.view.View

/**
 * It leaves the short id error text with no click action.
 */
internal object ShortIdErrorNoOpClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        // do nothing
    }
}
