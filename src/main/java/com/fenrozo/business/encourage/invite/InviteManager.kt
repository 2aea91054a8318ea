/*
 * Joins the invitee red-packet activity with an invitation code and, when the server returns a
 * packet, shows it in a RedPacketDialog and logs a popup-show event. The constructor registers the
 * instance on the activity lifecycle so that its ON_DESTROY handler disposes the pending request.
 * setPageTracker supplies the event handler that the dialog and the log event read at response
 * time, so it can be set after the call starts. A flag stored in FissionProp stops repeat joins
 * once any successful response has arrived.
 */
package com.fenrozo.business.encourage.invite

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenrozo.business.encourage.dialog.RedPacketDialog
import com.fenrozo.business.encourage.EncourageErrorHandler
import com.fenrozo.business.encourage.api.PbActivityApi
import app.albedor.EventBuilder as Event
import app.albedor.EventHandler
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.`PB_Activity_S$JoinRedPacketActivityReq` as JoinRedPacketActivityReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$JoinRedPacketActivityResp` as JoinRedPacketActivityResp
import com.welsato.h.model_activity_s.proto.`Model_Activity_S$ActivityTaskParam` as ActivityTaskParam
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 被邀请人入口管理类
 */
class InviteManager(activity: FragmentActivity) : LifecycleObserver {

    private var pageTracker: EventHandler? = null
    /**
     * Holds only the latest subscription; a second joinRedPacket call replaces it, and onDestroy
     * disposes just that one.
     */
    private var disposable: Disposable? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    fun setPageTracker(pageTracker: EventHandler?) {
        this.pageTracker = pageTracker
    }

    fun joinRedPacket(activity: FragmentActivity, inviteCode: String) {
        // Once the flag is set, no request is sent.
        if (FissionProp.isInvitedByFission()) {
            Logger.i("InviteManager", "is invited by fission, return")
            return
        }
        val req = JoinRedPacketActivityReq().apply {
            this.taskCode = 2
            this.taskParam = ActivityTaskParam().apply {
                this.invitationCode = inviteCode
            }
        }
        val observable = PbActivityApi.activityService().joinRedPacketActivityRxJava(req)
        disposable = PbActivityApi.applySchedulers(observable).subscribe(Consumer<JoinRedPacketActivityResp> { resp ->
            FissionProp.setIsInvitedByFission(true)
            // A packet ID of zero or below means no packet was granted, and the response's error
            // goes to EncourageErrorHandler instead of a dialog.
            if (resp.redPacket.packetID <= 0) {
                EncourageErrorHandler.handle(resp.baseResp.error)
            } else {
                RedPacketDialog().apply {
                    this.setEventHandler(this@InviteManager.pageTracker)
                    val bundle = Bundle()
                    // The dialog receives the packet through its arguments under this key.
                    bundle.putSerializable("key_red_packet", resp.redPacket)
                    this.arguments = bundle
                }.show(activity.supportFragmentManager, "")

                val redPacket = resp.redPacket
                // Event fields are copied from the packet, with a fixed status string.
                val event = Event.create("redpacket_popup_show")
                event.putLong("redpacket_id", redPacket.packetID)
                event.putInt("redpacket_type", redPacket.type)
                event.putInt("redpacket_sub_type", redPacket.subType)
                event.putLong("redpacket_value", redPacket.amount)
                event.putString("redpacket_status", "\u672a\u9886\u53d6")
                PbActivityApi.logEvent(pageTracker, event)
            }
            Logger.i("InviteManager", "inviteEntrance(): is empty red package: ${resp.redPacket == null}")

        }, ErrorConsumer)
    }

    /**
     * Request errors are only logged: no dialog is shown and the invited flag stays unchanged.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.i("InviteManager", "inviteEntrance(): error: $t")
        }
    }
}
