package com.fenrozo.business.encourage.invite

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.business.base.feature.common.dialog.RedPacketDialog
import app.business.base.feature.ui.Toasty
import app.business.data.feature.store.prefs.FissionProp
import app.common.core.util.ext.PbActivityApi
import app.tracker.core.event.Event
import app.tracker.core.event.EventHandler
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.PB_Activity_S
import com.welsato.h.model_activity_s.proto.Model_Activity_S
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 被邀请人入口管理类
 */
class InviteManager(activity: FragmentActivity) : LifecycleObserver {

    private var pageTracker: EventHandler? = null
    private var disposable: Disposable? = null

    init {
        // Registered at construction so the subscription is disposed when the activity is
        // destroyed.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposing stops the response callback from running against a destroyed activity.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    fun setPageTracker(pageTracker: EventHandler?) {
        this.pageTracker = pageTracker
    }

    fun joinRedPacket(activity: FragmentActivity, inviteCode: String) {
        // Once the flag is stored, later joins return early without a request.
        if (FissionProp.isInvitedByFission()) {
            Logger.i("InviteManager", "is invited by fission, return")
            return
        }
        val req = PB_Activity_S.JoinRedPacketActivityReq().apply {
            this.taskCode = 2
            this.taskParam = Model_Activity_S.ActivityTaskParam().apply {
                this.invitationCode = inviteCode
            }
        }
        val observable = PbActivityApi.activityService().joinRedPacketActivityRxJava(req)
        disposable = PbActivityApi.applySchedulers(observable).prepare().subscribe(Consumer<PB_Activity_S.JoinRedPacketActivityResp> { resp ->
            FissionProp.setIsInvitedByFission(true)
            // A non-positive packet id means no packet was granted, so the server's error text is
            // shown instead.
            if (resp.redPacket.packetID <= 0) {
                Toasty.showError(resp.baseResp.error)
            } else {
                RedPacketDialog().apply {
                    this.setEventHandler(this@InviteManager.pageTracker)
                    val bundle = Bundle()
                    // The dialog reads the packet from its arguments under this key.
                    bundle.putSerializable("key_red_packet", resp.redPacket)
                    this.arguments = bundle
                }.show(activity.supportFragmentManager, "")

                val redPacket = resp.redPacket
                val event = Event.create("redpacket_popup_show")
                event.put("redpacket_id", redPacket.packetID)
                event.put("redpacket_type", redPacket.type)
                event.put("redpacket_sub_type", redPacket.subType)
                event.put("redpacket_value", redPacket.amount)
                event.put("redpacket_status", "\u672a\u9886\u53d6")
                PbActivityApi.logEvent(pageTracker, event)
            }
            Logger.i("InviteManager", "inviteEntrance(): is empty red package: ${resp.redPacket == null}")

        }, ErrorConsumer)
    }

    /**
     * Failures are only logged and the flag stays unset, so a later call can try again.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.i("InviteManager", "inviteEntrance(): error: $t")
        }
    }
}
