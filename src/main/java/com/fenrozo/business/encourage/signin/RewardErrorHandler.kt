/*
 * Error consumer for the reward request that SignInManager.requestReward subscribes. It shows a
 * network-error toast and logs the throwable. It then drops the bound top activity and unregisters
 * the activity callbacks, so the reward wait ends.
 */
package com.fenrozo.business.encourage.signin

import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import app.toast.ToastUtil
import io.reactivex.functions.Consumer

object RewardErrorHandler : Consumer<Any?> {
    private const val TAG = "SignInManager"
    override fun accept(_response: Any?) {
        ToastUtil.showShortRes(R.string.ui_standard_network_error)
        Logger.i(TAG, "getReward request failed", _response as Throwable)
        SignInManager.unbindTopActivity()
        SignInManager.unregisterLifecycleCallbacks()
    }
}
