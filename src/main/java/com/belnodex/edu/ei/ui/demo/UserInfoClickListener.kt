/*
 * On each click, fetches the user through a new EnvConfigHolder and logs the result through
 * UserFetchCallback.
 */
package com.belnodex.edu.ei.ui.demo

import android.view.View
import com.belnodex.edu.ei.data.EnvConfigHolder

internal object UserInfoClickListener : View.OnClickListener {
  override fun onClick(view: View) {
    EnvConfigHolder().fetchUser(true, UserFetchCallback())
  }
}
