/*
 * Collects the phone number for phone login and asks the shared LoginViewModel to send a
 * verification code to it. The input is capped at 11 characters, and typing updates the clear icon
 * and the send button's look. The send button only requests a code after the trimmed number is
 * non-empty and at least 11 characters long. The toolbar icon, clear button, agreement text with
 * two clickable spans and a countdown observer are wired in onViewCreated, while focus and the
 * keyboard are handled in onActivityCreated. openCodeFragment hands over to the code page through
 * the hosting LoginActivity.
 */
package com.fenrozo.business.account.login.page

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.welsato.common.track.PageInfo
import com.fenrozo.business.account.login.viewmodel.LoginViewModel
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.uistandard.span.SpanUtils
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.common.uistandard.touchDelegateHelper
import com.belnodex.edu.ei.R
import shared.core.business.account.login.page.PhoneObserver
import shared.core.business.account.login.page.PhoneTextWatcher
import shared.core.business.account.login.page.ProtocolClickableSpan1
import shared.core.business.account.login.page.ProtocolClickableSpan2
import shared.core.common.ui.util.KeyboardUtils
import shared.core.common.widget.toast.util.ToastUtils
import shared.core.page.fragment.PageInfoReporter
import shared.ui.kit.click.util.ClickUtils

class NormalLoginPhoneFragment : PageInfoReporter() {

    val viewModel by activityViewModels<LoginViewModel>()
    companion object {
        // Stores left_icon in the arguments; when it is false, onViewCreated swaps the toolbar's
        // left icon for a close icon.
        fun newInstance(leftIcon: Boolean) = NormalLoginPhoneFragment().apply { arguments = Bundle().apply { putBoolean("left_icon", leftIcon) } }
    }

    /**
     * One listener serves both the send button and the clear icon, told apart by view id.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_send_otp -> requestOtp()
            R.id.imgv_clear_input -> clearPhoneInput()
        }
    }

    override fun onResume() {
        super.onResume()
        onPageShow()
    }

    override fun onPause() {
        super.onPause()
        onPageHide()
        // Hides the keyboard whenever the page is paused, not only after a request.
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * Builds the page info once and caches it in currentPageInfo for later calls.
     */
    override fun getPageInfo() = currentPageInfo ?: PageInfo.create("login_phone_page").addParams("is_oneclick_page", "no").also { currentPageInfo = it }

    fun clearPhoneInput() {
        view?.findViewById<EditText>(R.id.editxt_phone_number)?.setText("")
    }

    /**
     * Does nothing if the host is not a LoginActivity, because of the safe cast.
     */
    fun openCodeFragment() {
        val fragment = NormalLoginCodeFragment()
        (activity as? LoginActivity)?.showFragment(fragment)
    }

    fun requestOtp() {
        // The raw field is capped at 11 characters, so after trimming only an exactly 11-character
        // number passes the checks below; a 10-digit entry, for example, gets the correct-phone
        // toast.
        val phone = view?.findViewById<EditText>(R.id.editxt_phone_number)?.text?.trim()?.toString()
        if (phone.isNullOrEmpty()) {
            ToastUtils.showToast(R.string.account_login_enter_phone_hint)
            return
        }
        if (phone.length < 11) {
            ToastUtils.showToast(R.string.account_login_enter_correct_phone_hint)
            return
        }
        KeyboardUtils.hideKeyboard(activity)
        viewModel.getVerificationCode(phone)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val editText =
            requireView().findViewById<EditText>(R.id.editxt_phone_number)
        editText.requestFocus()
        // Focus comes first, then the keyboard is opened 200 ms later by a runnable posted on the
        // field.
        editText.postDelayed({ KeyboardUtils.showKeyboard(editText.context, editText) }, 200)
    }

    fun updateClearIcon(text: Editable?) {
        // The clear icon is shown for any non-empty text, including text made only of spaces.
        view?.findViewById<PressImageView>(R.id.imgv_clear_input)?.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The send button looks enabled only at exactly 11 characters; this changes only the
        // background, and requestOtp still runs its own checks.
        view?.findViewById<Button>(R.id.btn_send_otp)
            ?.setBackgroundResource(
                if (text?.length == 11) R.drawable.ui_standard_bg_btn_corner_28_ripple
                else R.drawable.ui_standard_bg_btn_corner_28_disable
            )


    }
    override fun getLayoutId(): Int = R.layout.account_login_request_otp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CommonToolBar>(R.id.tool_bar).setLeftIconClick {
            activity?.onBackPressed()
        }
        arguments?.let {
            // With left_icon false or absent from the bundle, getBoolean returns false and the
            // close icon is set; with no arguments at all, the default icon stays.
            if (!it.getBoolean("left_icon")) {
                requireView().findViewById<CommonToolBar>(R.id.tool_bar)
                    .setLeftIcon(
                        true,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ui_standard_icon_close_dark)
                    )
            }
        }

        requireView().findViewById<EditText>(R.id.editxt_phone_number)
            ?.filters = arrayOf(InputFilter.LengthFilter(11))
        requireView().findViewById<PressImageView>(R.id.imgv_clear_input)?.touchDelegateHelper(2)
            ?.expandTouchArea(24f)
        requireView().findViewById<EditText>(R.id.editxt_phone_number)?.run {
            addTextChangedListener(
                PhoneTextWatcher(this@NormalLoginPhoneFragment)
            )
        }

        ClickUtils.setOnClickListener(
            clickListener,
            requireView().findViewById<Button>(R.id.btn_send_otp),
            requireView().findViewById<PressImageView>(R.id.imgv_clear_input)
        )

        requireView().findViewById<TextView>(R.id.tv_protocol).apply {
            // The agreement line is built from four string parts and two clickable spans, with d
            // set to the brand color before each span, and b is called last.
            SpanUtils(this).apply {
                a(getString(R.string.account_login_request_protocol_part1))
                a(getString(R.string.account_login_request_protocol_part2))
                d = ContextCompat.getColor(requireContext(), R.color.brand_color)
                a(
                    ProtocolClickableSpan1(
                        this@NormalLoginPhoneFragment
                    )
                )
                a(getString(R.string.account_login_request_protocol_part3))
                a(getString(R.string.account_login_request_protocol_part4))
                d = ContextCompat.getColor(requireContext(), R.color.brand_color)
                a(
                    ProtocolClickableSpan2(
                        this@NormalLoginPhoneFragment
                    )
                )
                b()
            }
        }
        // Observes the shared countdown, the same one the code page starts and resets on back.
        viewModel.getCountdown().observe(viewLifecycleOwner, PhoneObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName(): String = "login_page_show"

}
