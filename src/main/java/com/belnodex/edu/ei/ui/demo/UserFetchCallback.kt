/*
 * Logs a user fetch result under the eidev tag: the user on success, or the full stack trace on
 * error.
 */
package com.belnodex.edu.ei.ui.demo

import android.util.Log
import com.belnodex.edu.ei.callback.ResultCallback
import com.belnodex.edu.ei.model.User
import common.log.Logger

internal class UserFetchCallback : ResultCallback<User> {
  override fun onSuccess(resp: User) {
    Logger.log("eidev", "fetch user: $resp")
  }

  override fun onError(error: Throwable) {
    Logger.log("eidev", "fetch user error: ${Log.getStackTraceString(error)}")
  }
}
