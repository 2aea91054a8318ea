package com.fenrozo.business.encourage.entrance

import com.bytedance.common.utility.Logger
import common.base.business.encourage.model.RedPacketKind
import common.base.business.encourage.model.RedPacketState
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The red-packet entrance of a solution page: a newbie gets the newcomer's gift, otherwise a page
 * that has a red packet offers the make-up reward; with neither the stream completes empty.
 */
class EncourageOnSubscribe(
    private val isSolutionNewBie: Boolean,
    private val searchId: Long,
    private val hasRedPacket: Boolean
) : ObservableOnSubscribe<RedPacketState> {

    override fun subscribe(emitter: ObservableEmitter<RedPacketState>) {
        Logger.i("Encourage", "entrance of searchId: $searchId")
        if (isSolutionNewBie) {
            emitter.onNext(RedPacketState(RedPacketKind.NEWBIE_GIFT, null))
        } else if (hasRedPacket) {
            emitter.onNext(RedPacketState(RedPacketKind.MAKE_UP, null))
        }
        emitter.onComplete()
    }
}
