package com.fenrozo.business.encourage.entrance

import app.service.locator.ServiceLocator
import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import common.base.business.encourage.model.UploadAnswerState
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The upload-answer entrance of a solution page: shown for a question without an answer while the
 * activity info opens the entrance; it asks for the invite-a-friend tip when that entrance is open
 * too. Otherwise the stream completes empty.
 */
class UploadAnswerOnSubscribe(
    private val hasAnswer: Boolean,
    private val questionId: Long
) : ObservableOnSubscribe<UploadAnswerState> {

    override fun subscribe(emitter: ObservableEmitter<UploadAnswerState>) {
        val info = ServiceLocator.get(IUGActivityService::class.java).getInfoData()
        Logger.i("Encourage", "upload answer entrance of questionId: $questionId, open: ${info.showUploadAnswerEntrance}")
        if (!hasAnswer && info.showUploadAnswerEntrance) {
            emitter.onNext(UploadAnswerState(info.showInviteFriendEntrance))
        }
        emitter.onComplete()
    }
}
