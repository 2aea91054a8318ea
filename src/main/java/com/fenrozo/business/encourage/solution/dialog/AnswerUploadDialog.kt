/*
 * Inflates the upload-answer dialog and wires its two buttons. The upload tap goes through
 * InitViewAction, built with this dialog, and the close button dismisses it. onUploadClick logs
 * the click with the question id before closing.
 */
package com.fenrozo.business.encourage.solution.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.albedor.EventBuilder
import app.albedor.EventHandler
import com.belnodex.edu.ei.R
import com.fenrozo.business.encourage.api.PbActivityApi

/**
 * Offers to upload the user's own answer to a question (argument "key_question_id"; the
 * check-answer response under "key_response_info"). The upload button is wired in initView.
 */
class AnswerUploadDialog : DialogFragment() {

    /**
     * May stay null; logEvent then dispatches without a handler.
     */
    private var tracker: EventHandler? = null

    fun setTracker(tracker: EventHandler?) {
        this.tracker = tracker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.encourage_answer_upload_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
    }

    private fun initView(view: View) {
        // Built once per view, so every tap on upload reuses the same action.
        val onUpload = InitViewAction(this)
        view.findViewById<View>(R.id.encourage_answer_upload).setOnClickListener { onUpload(it) }
        view.findViewById<View>(R.id.encourage_answer_upload_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    fun onUploadClick() {
        // Without arguments, or without the key, the id logged is 0.
        val questionId = arguments?.getLong("key_question_id") ?: 0L
        PbActivityApi.logEvent(tracker, EventBuilder.create("redpacket_uploadanswer_popup_click").putLong("question_id", questionId))
        // Allowing state loss lets the dismissal happen even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }
}
