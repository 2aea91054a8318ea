/*
 * Stands in for the reward service. Each query method returns an Observable backed by a shared,
 * stateless source whose subscribe does nothing, so subscribers get no item, no completion and no
 * error. The action methods return without effect. The three nested source classes exist only to
 * supply those silent singletons.
 */
package com.fenrozo.commonbusiness.service.encourage

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import common.base.business.encourage.model.EncourageResult
import common.base.business.encourage.model.RedPacketState
import common.base.business.encourage.model.UploadAnswerState
import app.albedor.EventHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class EncourageServiceNoop : IEncourageService {

    /**
     * Both arguments are ignored, and subscribers never get a RedPacketState. Anything waiting for
     * a value or completion stays pending until it is disposed.
     */
    override fun showEncourageEntranceFromSolution(show: Boolean, solutionId: Long): Observable<RedPacketState> {
        return Observable.create(ShowEncourageEmitter.EMPTY_SHOW)
    }

    /**
     * Takes no activity, rectangle or tracking data; the returned stream never emits an
     * EncourageResult.
     */
    override fun receiveEncourageFromSolution(activity: FragmentActivity, redPacketState: RedPacketState, redPacketRect: Rect, solutionId: Long, trackInfo: HashMap<String, String>): Observable<EncourageResult> {
        return Observable.create(ReceiveEncourageEmitter.EMPTY_RECEIVER)
    }

    /**
     * Like the other stream methods, this stays silent forever, so timeouts or disposal are the
     * only way it ends.
     */
    override fun showUploadAnswerEntranceFromSolution(show: Boolean, solutionId: Long): Observable<UploadAnswerState> {
        return Observable.create(UploadAnswerEmitter.EMPTY_UPLOAD)
    }

    /**
     * Opens nothing, so no page is shown.
     */
    override fun openScholarshipPage() {
    }

    override fun showRedPacketToast(activity: FragmentActivity, amount: Int) {
        // do noop
    }

    /**
     * Holds no state, so one shared instance can serve any number of subscriptions.
     */
    class ShowEncourageEmitter : ObservableOnSubscribe<RedPacketState> {
        companion object {
            val EMPTY_SHOW = ShowEncourageEmitter()
        }

        override fun subscribe(emitter: ObservableEmitter<RedPacketState>) {
            // Do noop
        }
    }

    class ReceiveEncourageEmitter : ObservableOnSubscribe<EncourageResult> {
        companion object {
            val EMPTY_RECEIVER = ReceiveEncourageEmitter()
        }

        override fun subscribe(emitter: ObservableEmitter<EncourageResult>) {
            // Do noop
        }
    }

    class UploadAnswerEmitter : ObservableOnSubscribe<UploadAnswerState> {
        companion object {
            val EMPTY_UPLOAD = UploadAnswerEmitter()
        }

        override fun subscribe(emitter: ObservableEmitter<UploadAnswerState>) {
            // Do noop
        }
    }

    /**
     * Ignores the invite code and never calls the event handler.
     */
    override fun encourageFromInviting(eventHandler: EventHandler?, activity: FragmentActivity, inviteCode: String) {

    }
}
