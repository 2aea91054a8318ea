/*
 * Success consumer for the reward request that SignInManager.requestReward subscribes. It treats a
 * missing response, a missing base or error, or a nonzero error code as a failure and logs a
 * "redpacket_open_error" event. Otherwise it toasts the won amount on the bound activity, logs
 * "redpacket_open" and refreshes the activity info. In every case it finishes by unbinding
 * SignInManager.topActivity and unregistering the lifecycle callbacks.
 */
package com.fenrozo.business.encourage.signin

import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetRewardAfterSignInShareResp` as GetRewardAfterSignInShareResp
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.belnodex.edu.ei.R
import app.toast.ToastGravity
import app.toast.ToastUtil
import com.fenrozo.business.encourage.api.PbActivityApi
import app.service.locator.ServiceLocator
import app.albedor.EventBuilder
import app.albedor.EventHandler
import androidx.core.content.ContextCompat
import io.reactivex.functions.Consumer

object RewardResultHandler : Consumer<Any?> {
    private const val TAG = "SignInManager"
    override fun accept(_response: Any?) {
        val resp = _response as GetRewardAfterSignInShareResp?
        val act = SignInManager.topActivity
        // This is null when the activity is missing or does not implement EventHandler; the null
        // handler is still passed to logEvent.
        val eventHandler = act as? EventHandler
        Logger.d(TAG, "getReward subscribe response activity=$act")
        val base = resp?.baseResp
        val error = base?.error
        // Success needs every level present and code 0; anything else takes this error branch.
        if (resp == null || base == null || error == null || error.code != 0) {
            val err = resp?.baseResp?.error
            val code = err?.code ?: -1
            val msg = err?.eMessage ?: ""
            Logger.i(TAG, "getReward request error: $code, $msg")
            // The reason is the code's string form, for example "5", or "null" when no error
            // object came back.
            var reason = resp?.baseResp?.error?.code.toString()
            resp!!.redPacket?.apply {
                val event = EventBuilder.create("redpacket_open_error")
                event.addParam("redpacket_id", packetID)
                event.addParam("redpacket_type", type)
                event.addParam("redpacket_sub_type", subType)
                event.addParam("redpacket_value", amount)
                event.addParam("error_reason", reason)
                PbActivityApi.logEvent(eventHandler, event)
            }
        } else {
            val redPacket = resp.redPacket
            if (act != null && redPacket != null) {
                // The amount is divided by 100 for display, so an amount of 250 shows as 2.5.
                val hintStr = act.getString(
                    R.string.red_packet_congratulation_hint,
                    redPacket.amount.toFloat() / 100
                )
                ToastUtil.showShort(act, hintStr, ContextCompat.getDrawable(act, R.drawable.encourage_red_packet), 0, ToastGravity.CENTER, false)
            } else {
                Logger.w(TAG, "getReward subscribe activity ref null")
            }
            resp.redPacket?.apply {
                val event = EventBuilder.create("redpacket_open")
                event.addParam("redpacket_id", packetID)
                event.addParam("redpacket_type", type)
                event.addParam("redpacket_sub_type", subType)
                event.addParam("redpacket_value", amount)
                PbActivityApi.logEvent(eventHandler, event)
            }
            // A successful claim changes the user's activity data, so the shared activity info is
            // reloaded.
            ServiceLocator.get(IUGActivityService::class.java).updateActivityInfo()
        }
        // These calls run on both branches, so the activity and the callbacks are released
        // whatever the outcome.
        SignInManager.unbindTopActivity()
        SignInManager.unregisterLifecycleCallbacks()
    }
}
