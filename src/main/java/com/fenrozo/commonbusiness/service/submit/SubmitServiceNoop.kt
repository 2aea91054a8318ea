/*
 * Inert implementation: the capture and monitoring calls do nothing, both popup builders return
 * null, and both status queries return false.
 */
package com.fenrozo.commonbusiness.service.submit

import android.app.Activity
import android.content.Context

import app.base.common.model.submit.TryExampleFrom
import app.base.common.popup.PopupRequest
import app.albedor.EventHandler

class SubmitServiceNoop : ISubmitService {

    override fun startCaptureForTutor(context: Context) {

    }

    /**
     * Null here means callers get no guide popup request, and guideAction is never invoked.
     */
    override fun requestTutorGuide(text: String, guideAction: (() -> Unit)?): PopupRequest? {
        return null
    }

    override fun startCaptureAndSubmitForResult(activity: Activity, trackHandler: EventHandler?) {

    }

    /**
     * Returns null without invoking tryAction or closeAction, so neither callback ever runs.
     */
    override fun requestTryExampleDialog(
        from: TryExampleFrom,
        trackHandler: EventHandler,
        tryAction: (() -> Unit)?,
        closeAction: (() -> Unit)?
    ): PopupRequest? {
        return null
    }

    override fun lastSubmitOrTutorFinished(): Boolean {
        return false
    }

    override fun tutorTabOrIndependentPageShown(): Boolean {
        return false
    }

    override fun monitorSolutionShown() {

    }
}
