/*
 * Drives the verification-code step of phone login through a LoginViewModel shared at activity
 * scope. On view creation it shows the stored phone number, wires the resend button and the code
 * input, opens the keyboard and starts listening to the countdown. A completed code is submitted
 * to the view model, while resend clears the input and asks for a new code for the same phone. The
 * view model's countdown toggles the resend button and drives the remaining-seconds label.
 */
package com.fenrozo.business.account.login.page

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welsato.common.track.PageInfo
import com.fenrozo.business.account.login.view.vercode.OnVerificationCodeChangedListener
import com.fenrozo.business.login.view.VerificationCodeEditText
import com.fenrozo.business.account.login.viewmodel.LoginViewModel
import com.fenrozo.common.uistandard.textview.PressTextView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.common.uistandard.touchDelegateHelper
import com.belnodex.edu.ei.R
import shared.core.common.ui.util.KeyboardUtils
import shared.core.page.fragment.PageInfoReporter
import shared.ui.kit.click.util.ClickUtils

class NormalLoginCodeFragment : PageInfoReporter() {

    /**
     * Scoped to the activity, so the phone number and countdown here are the same instances the
     * phone page uses.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    private val resendClickListener = View.OnClickListener {
        if (it.id == R.id.tv_resend_code) {
            requestResendCode()
        }
    }

    override fun onResume() {
        super.onResume()
        onPageShow()
    }

    override fun onPause() {
        super.onPause()
        onPageHide()
    }

    override fun onBackPressed(): Boolean {
        // Resets the shared countdown before leaving; the phone page observes the same countdown.
        viewModel.resetCountdown()
        return false
    }

    fun enableResendButton() {
        view?.findViewById<TextView>(R.id.tv_resend_code)?.isEnabled = true
    }

    /**
     * Called while the countdown is above zero; besides disabling the button it also calls
     * startCountdown to attach the label observer.
     */
    fun disableResendButton() {
        view?.findViewById<TextView>(R.id.tv_resend_code)?.isEnabled = false
        startCountdown()
    }

    override fun getPageInfo(): PageInfo {
        // Builds the page info once and caches it in currentPageInfo, so later calls return the
        // same object.
        return currentPageInfo
            ?: PageInfo.create("login_code_page").addParams("is_oneclick_page", "no").also { currentPageInfo = it }
    }

    /**
     * 发送验证码后，需要在页面上显示倒计时，倒计时为1min
     */

    fun startCountdown() {
        // At 0 the label switches to the not-received hint; any other value, for example 42, is
        // formatted into the resend-in-seconds string as "42".
        viewModel.startCountDown(60).observe(viewLifecycleOwner) {
            if (it == 0) {
                view?.findViewById<TextView>(
                    R.id.tv_resend_code_time_countdown
                )?.text = getString(R.string.account_login_not_got_otp)
            } else {
                view?.findViewById<TextView>(R.id.tv_resend_code_time_countdown)?.text =
                    getString(
                        R.string.account_login_resend_code_in_designed_seconds,
                        it.toString()
                    )
            }
        }
    }

    fun dismissLoading() {
        (activity as? LoginActivity)?.hideLoading()
    }

    fun requestResendCode() {
        // Clears any entered code before requesting a new one; the !! throws if the view model
        // holds no phone.
        view?.findViewById<VerificationCodeEditText>(R.id.edittxt_fill_otp)?.setText("")
        viewModel.getVerificationCode(viewModel.getPhone()!!)
    }

    fun submitCode(code: CharSequence) {
        // Only onInputCompleted calls this, so login runs once the input reports a complete code,
        // with the keyboard hidden first.
        KeyboardUtils.hideKeyboard(activity)
        viewModel.normalLogin(code.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CommonToolBar>(R.id.tool_bar).setLeftIconClick {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tv_phont_hint).text = getString(
            R.string.account_verify_code_sent_to_phone,
            viewModel.getPhone()
        )

        ClickUtils.setOnClickListener(
            resendClickListener,
            requireView().findViewById<PressTextView>(R.id.tv_resend_code)
        )

        requireView().findViewById<VerificationCodeEditText>(R.id.edittxt_fill_otp).apply {
            setOnVerificationCodeChangedListener(object :
                OnVerificationCodeChangedListener {
                // Partial input is ignored; only a complete code triggers submission.
                override fun onVerificationCodeChanged(code: CharSequence) {}

                override fun onInputCompleted(code: CharSequence) {
                    submitCode(code)
                }
            })
            requestFocus()
            // The keyboard is shown 200 ms after focus is requested, through a runnable posted on
            // the input.
            postDelayed(
                Runnable {
                    KeyboardUtils.showKeyboard(context, this)
                },
                200
            )
        }

        requireView().findViewById<PressTextView>(R.id.tv_resend_code).touchDelegateHelper(2)
            .expandTouchArea(5f)

        // Above zero the resend button is disabled and the label observer attached; at zero or
        // below the button is re-enabled.
        viewModel.getCountdown().observe(viewLifecycleOwner) {
            if (it > 0) {
                disableResendButton()
            } else {
                enableResendButton()
            }
        }
        // Requests a 60-second countdown from the view model and observes it to fill the label.
        startCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName(): String = "login_page_show"

    override fun getLayoutId(): Int = R.layout.account_login_verify_otp

}
