/*
 * Implements the sign-in service by forwarding every call to SignInManager. All sign-in state
 * lives there, and this class holds none.
 */
package com.fenrozo.business.encourage.service

import android.app.Activity

import com.welsato.h.bmw.proto.`Model_Bmw$ResourceMaterial` as ResourceMaterial
import com.fenrozo.business.encourage.signin.SignInManager
import com.fenrozo.commonbusiness.service.encourage.ISignInService

import app.albedor.EventHandler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import org.json.JSONObject

/**
 * Implementation class of [ISignInService].
 *
 * This class provides sign-in function.
 */
class SignInServiceImpl: ISignInService {
    override fun loadSignIn() {
        // Loading passes false to requestSignInInfo, while updates go through refreshSignInInfo
        // instead.
        SignInManager.requestSignInInfo(false)
    }

    override fun updateSignIn(signInPushInfoParams: JSONObject?) {
        SignInManager.refreshSignInInfo()
    }

    override fun showSignInDialog(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        eventHandler: EventHandler?,
        bundle: Map<String, String>?
    ) {
        // All four arguments go to SignInManager unchanged, including a null eventHandler or
        // bundle.
        SignInManager.showSignInDialog(activity, lifecycleOwner, eventHandler, bundle)
    }

    /**
     * Today's status and both day counts are read from SignInManager on each call and are not
     * cached here.
     */
    override fun isSignInToday(): Boolean = SignInManager.isSignedInToday()

    override fun getConsecutiveSignInDays(): Int = SignInManager.getConsecutiveNum()

    override fun getAccumulateSignInDays(): Int = SignInManager.getAccumulateNum()

    override fun setSignInDialogMaterial(material: ResourceMaterial) {
        SignInManager.setResourceMaterial(material)
    }

    override fun shareForRedPacket(rewardActivityId: Long, context: FragmentActivity) {
        // The forwarded arguments are in reverse order: the reward activity id comes first, then
        // the activity.
        SignInManager.bindRewardActivity(rewardActivityId, context)
    }
}
