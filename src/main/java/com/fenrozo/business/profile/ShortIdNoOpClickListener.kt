/*
 * A click listener that does nothing; it is set on the short ID view once an ID is known.
 */
package com.fenrozo.business.profile

import android.view.View

internal object ShortIdNoOpClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        // do nothing
    }
}
