/*
 * Declares capture entry points from a Context or an Activity, builders of optional PopupRequest
 * objects for guide and try-example dialogs, and boolean status queries.
 */
package com.fenrozo.commonbusiness.service.submit

import android.app.Activity
import android.content.Context

import app.base.common.model.submit.TryExampleFrom
import app.base.common.popup.PopupRequest
import app.albedor.EventHandler

interface ISubmitService {

    fun startCaptureForTutor(context:Context)
    /**
     * The result is nullable, so callers must handle getting no request; guideAction is optional
     * too.
     */
    fun requestTutorGuide(text:String, guideAction: (() -> Unit)?): PopupRequest?

    fun startCaptureAndSubmitForResult(activity: Activity, trackHandler: EventHandler?)
    fun requestTryExampleDialog(
        strategy: TryExampleFrom,
        trackHandler: EventHandler,
        tryAction: (() -> Unit)?,
        closeAction: (() -> Unit)?
    ): PopupRequest?

    fun lastSubmitOrTutorFinished():Boolean

    fun tutorTabOrIndependentPageShown(): Boolean

    fun monitorSolutionShown()
}
