/*
 * Opens the red packet passed in the arguments when the user taps it. The request is built from
 * the packet's ID, and the blocking service call runs on the IO scheduler through handleRequest,
 * with the result delivered on the main thread. A response carrying a packet shows its amount and
 * logs an open event. Any other response or an error re-enables the button for another try. The
 * single subscription is disposed with the view.
 */
package com.fenrozo.business.encourage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.albedor.EventBuilder
import app.albedor.EventHandler
import com.belnodex.edu.ei.R
import com.bytedance.common.utility.Logger
import com.fenrozo.business.encourage.EncourageErrorHandler
import com.fenrozo.business.encourage.api.PbActivityApi
import com.welsato.h.activity_s.proto.`PB_Activity_S$OpenRedPacketReq` as OpenRedPacketReq
import com.welsato.h.model_activity_s.proto.`Model_Activity_S$RedPacket` as RedPacket
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The red packet an invitation granted (argument "key_red_packet"): tapping it opens the packet on
 * the server and shows its amount; the close button dismisses the dialog.
 */
class RedPacketDialog : DialogFragment() {

    /**
     * Set by the caller before showing; may stay null.
     */
    private var eventHandler: EventHandler? = null
    /**
     * Holds only the latest request, which is enough because the button stays disabled while one
     * is pending.
     */
    private var disposable: Disposable? = null

    fun setEventHandler(eventHandler: EventHandler?) {
        this.eventHandler = eventHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.encourage_red_packet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a RedPacket, closes the dialog at once.
        val packet = arguments?.getSerializable("key_red_packet") as? RedPacket
        if (packet == null) {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<View>(R.id.encourage_red_packet_close).setOnClickListener { dismissAllowingStateLoss() }
        val amountView = view.findViewById<TextView>(R.id.encourage_red_packet_amount)
        view.findViewById<View>(R.id.encourage_red_packet_open).setOnClickListener { openView ->
            openView.isEnabled = false
            val req = OpenRedPacketReq()
            req.packetID = packet.packetID
            // fromCallable defers the blocking openRedPacket call to subscription time, which is
            // on the IO scheduler.
            disposable = PbActivityApi.handleRequest(Observable.fromCallable { PbActivityApi.activityService().openRedPacket(req) })
                .subscribe({ resp ->
                    if (resp.redPacket != null && resp.redPacket.packetID > 0) {
                        // The amount is in hundredths, so 1250 shows as 12.5 in the hint.
                        amountView.text = getString(R.string.red_packet_congratulation_hint, resp.redPacket.amount / 100f)
                        PbActivityApi.logEvent(eventHandler, EventBuilder.create("redpacket_open")
                            .putLong("redpacket_id", resp.redPacket.packetID)
                            .putLong("redpacket_value", resp.redPacket.amount))
                    } else {
                        // EncourageErrorHandler toasts the server's message or title, and shows
                        // nothing when neither is present.
                        EncourageErrorHandler.handle(resp.baseResp?.error)
                        openView.isEnabled = true
                    }
                }, { e ->
                    Logger.i("RedPacketDialog", "open red packet failed: $e")
                    // With no error, EncourageErrorHandler finds no message and posts no toast;
                    // only the button is restored.
                    EncourageErrorHandler.handle(null)
                    openView.isEnabled = true
                })
        }
    }

    override fun onDestroyView() {
        // Disposing drops a late response, which would otherwise write to a detached view and call
        // getString.
        disposable?.dispose()
        super.onDestroyView()
    }
}
