/*
 * Lets the user type an invitation code and submit it to the server. A text watcher shows the
 * clear icon and enables the submit button only while the field holds text. Submitting sends a
 * protobuf request on the IO pool and handles the reply on the main thread. A non-empty redirect
 * URI counts as success: it routes, shows a toast and finishes. Otherwise the server message, or a
 * generic error for a failed call, is shown and tracked. Page tracking runs between onStart and
 * onStop, and the pending request is disposed in onDestroy.
 */
package com.fenrozo.business.profile.invitation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welsato.h.activity_s.proto.PB_Activity_S
import com.fenrozo.business.profile.view.TextContextMenuEditText
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.belnodex.edu.ei.R

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import app.core.common.base.keyboard.KeyboardHeightCache
import app.core.common.base.thread.ThreadPools
import app.core.common.ui.toast.ToastHelper
import com.fenrozo.commonbusiness.context.BaseActivity
import app.extension.common.util.api.PbActivityApi
import app.router.Router
import app.track.log.event.Event
import app.track.log.event.EventTracker

class InvitationCodeActivity : BaseActivity() {
  /**
   * Replaced on each submit; the success handler checks it before touching the UI.
   */
  var requestDisposable: Disposable? = null

  override fun eventTracker(): EventTracker? {
    // Creates the "invite_code_page" tracker only when none exists, so repeated calls reuse the
    // same one.
    takeIf { currentTracker() == null }?.setTracker(EventTracker.create("invite_code_page"))
    return currentTracker()
  }

  override fun layoutId() = R.layout.activity_invitation_code_layout

  override fun pageName() = "page_show"

  override fun onStart() {
    super.onStart()
    startTracking()
  }

  override fun onStop() {
    super.onStop()
    stopTracking()
  }

  override fun onDestroy() {
    super.onDestroy()
    requestDisposable?.dispose()
  }

  private val inputWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Reads the field itself rather than s; INVISIBLE keeps the clear icon's layout space when it
    // is hidden.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      if (!TextUtils.isEmpty(findViewById<TextContextMenuEditText>(R.id.et_invitation_content).text)) {
        findViewById<ImageView>(R.id.iv_invitation_cancle).visibility = View.VISIBLE
      } else {
        findViewById<ImageView>(R.id.iv_invitation_cancle).visibility = View.INVISIBLE
      }
    }

    override fun afterTextChanged(s: Editable?) {
      findViewById<TextView>(R.id.tv_invitation_code_commit).isEnabled =
        !TextUtils.isEmpty(s)
    }
  }

  override fun onResume() {
    super.onResume()
    // Re-applied on each resume so the keyboard is shown whenever the page returns.
    window.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<CommonToolBar>(R.id.tool_bar)?.setLeftIconClick {
      finish()
    }
    findViewById<TextContextMenuEditText>(R.id.et_invitation_content).addTextChangedListener(
      inputWatcher
    )

    findViewById<LinearLayout>(R.id.fl_invitation_code_clean).setOnClickListener(
      PbActivityApi.clickListenerOf {
        // Clearing fires the watcher, which hides the clear icon and disables the submit button.
        findViewById<TextContextMenuEditText>(R.id.et_invitation_content).setText("")
      }
    )
    findViewById<TextView>(R.id.tv_invitation_code_commit).setOnClickListener(
      PbActivityApi.clickListenerOf {
        submitInvitationCode(findViewById<TextContextMenuEditText>(R.id.et_invitation_content).text.toString())
      }
    )
    KeyboardHeightCache.bind(this, findViewById<TextContextMenuEditText>(R.id.et_invitation_content))
    // Enabling and focusing the field lets the keyboard mode set in onResume open the keyboard on
    // it.
    findViewById<TextContextMenuEditText>(R.id.et_invitation_content).isEnabled = true
    findViewById<TextContextMenuEditText>(R.id.et_invitation_content).requestFocus()
    findViewById<TextContextMenuEditText>(R.id.et_invitation_content).requestFocusFromTouch()
  }
  
  /**
   * Sends "invitecode_bind" on success and "invitecode_bind_error" otherwise, both with bind_type
   * "manual" and msg as the reason.
   */
  fun trackBindResult(isSuccess: Boolean, msg: String?) {
    val eventTracker: Event = if (isSuccess) {
      Event.create("invitecode_bind").apply {
        addParam("bind_type", "manual")
        addParam("error_reason", msg)
      }
    } else {
      Event.create("invitecode_bind_error").apply {
        addParam("bind_type", "manual")
        addParam("error_reason", msg)
      }
    }
    PbActivityApi.sendEvent(this, eventTracker)
  }

  fun submitInvitationCode(invitationCode: String) {
    // An empty code sends nothing; the watcher normally keeps the button disabled in that case.
    if (TextUtils.isEmpty(invitationCode)) {
      return
    }
    val request = PB_Activity_S.SubmitInvitationCodeReq()
    request.invitationCode = invitationCode
    requestDisposable =
      PbActivityApi.service().send(request).a(3L)
        .d()
        .subscribeOn(ThreadPools.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // Skips all handling once the subscription has been disposed.
            if (!requestDisposable?.isDisposed!!) {
              val errorCode = it.baseResp?.error?.code

              val errorMsg = it.baseResp?.error?.eMessage
              // Success is decided by the redirect URI alone, not by the error code.
              if (!TextUtils.isEmpty(it.redirectUri)) {
                Router.route(AppContextHolder.instance, it.redirectUri).open()
                ToastHelper.show(
                  AppContextHolder.instance,
                  AppContextHolder.instance.getString(R.string.profile_invitation_code_success),
                  false
                )
                finish()
                trackBindResult(true, errorMsg)
              } else if (errorMsg != null) {
                ToastHelper.show(AppContextHolder.instance, errorMsg, false)
                trackBindResult(false, errorMsg)
              }
            }
          },
          {
            // A failed call shows a generic error and is tracked as a failure with an empty
            // reason.
            val error = getString(R.string.profile_invitation_code_input_error)
            ToastHelper.show(AppContextHolder.instance, error, false)
            trackBindResult(false, "")
          }
        )
  }
}
