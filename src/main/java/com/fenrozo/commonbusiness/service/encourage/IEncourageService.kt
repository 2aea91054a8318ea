/*
 * Sets out the reward operations as a contract. Three of them return RxJava Observables that
 * callers subscribe to for a red packet state, an encourage result or an upload-answer state, and
 * the rest are fire-and-forget UI actions.
 */
package com.fenrozo.commonbusiness.service.encourage

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import common.base.business.encourage.model.EncourageResult
import common.base.business.encourage.model.RedPacketState
import common.base.business.encourage.model.UploadAnswerState
import app.albedor.EventHandler
import io.reactivex.Observable

interface IEncourageService {
    /**
     * The show flag and solution id go in, and the red packet state comes back asynchronously.
     */
    fun showEncourageEntranceFromSolution(show: Boolean, solutionId: Long): Observable<RedPacketState>

    /**
     * Needs the red packet state and its on-screen Rect, which are presumably taken from the
     * earlier stream.
     */
    fun receiveEncourageFromSolution(activity: FragmentActivity, redPacketState: RedPacketState, redPacketRect: Rect, solutionId: Long, trackInfo: HashMap<String, String>): Observable<EncourageResult>

    fun showUploadAnswerEntranceFromSolution(show: Boolean, solutionId: Long): Observable<UploadAnswerState>

    fun openScholarshipPage()

    /**
     * The amount is passed through as an Int for display.
     */
    fun showRedPacketToast(activity: FragmentActivity, amount: Int)

    //邀请码获得红包
    fun encourageFromInviting(eventHandler: EventHandler?,activity:FragmentActivity, inviteCode: String)
}
