/*
 * Runs the phone-number login screen: the user types a number, agrees to the protocol, and asks
 * for a verification code. Two text watchers work on the same field. One reformats the text into a
 * 3-4-4 spaced layout and moves the cursor. The other strips the spaces and reports to
 * PhoneNumberViewModel whether exactly 11 digits remain. Its phoneValid LiveData enables the send
 * button, and its codeButtonEnabled LiveData tracks the agreement checkbox. Sending goes through a
 * check that the agreement is ticked, then to the activity-scoped LoginViewModel, which this
 * fragment shares with its host.
 */
package com.fenrozo.business.login.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import login.userinfo.UserInfoProviderFactory
import app.toast.ToastUtil
import ui.antishake.ViewClickKt.bindUnShake
import core.app.foundation.utils.keyboard.KeyboardUtil
import app.touch.TouchDelegateHelper
import app.lifecycle.core.settings.SettingsAccessor
import app.service.locator.ServiceLocator
import com.bytedance.common.utility.Logger
import com.fenrozo.business.login.viewmodel.LoginViewModel
import com.fenrozo.business.login.viewmodel.PhoneNumberViewModel
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.service.main.IMainService
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.login_fragment_phone_number_input.*

class PhoneNumInputFragment : BaseFragment(), View.OnClickListener {

    companion object {
        //允许输入的中国手机号位数
        const val MAX_PHONE_NUMBER_DIGITS_CHINA = 11
        const val TAG = "account"

        /**
         * Builds the fragment with no arguments, since all of its state comes from its view models
         * and the settings.
         */
        fun newInstance(): PhoneNumInputFragment {
            return PhoneNumInputFragment()
        }
    }

    val phoneNumberViewModel: PhoneNumberViewModel by viewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.login_fragment_phone_number_input

    override fun initListeners() {
        super.initListeners()
        // Click事件防抖
        bindUnShake(
            this,
            bt_get_verification, fl_close, img_close,
            img_agree,
            text_user_protocol, text_privacy_policy,
            iv_clear
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        super.initViews(view)

        // Observers are attached before the watchers, so the first text change already updates the
        // button and the checkbox views.
        initViewModel()
        var inputText: EditText = et_phone_number
        inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val phoneNumInput = et_phone_number.text.toString().replace(" ", "")
                // Spaces are removed before counting, so "138 1234 5678" counts as 11 digits and
                // marks the number valid.
                phoneNumberViewModel.setPhoneValid(phoneNumInput.length == MAX_PHONE_NUMBER_DIGITS_CHINA)
                iv_clear.visibility = if (phoneNumInput.isNotEmpty()) View.VISIBLE else View.GONE
                if (phoneNumInput.isNotEmpty()) {
                    et_phone_number.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    et_phone_number.setTypeface(Typeface.DEFAULT)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        text_privacy_policy.text = SettingsAccessor.instance.protocolSettings.userPrivacyName
        text_user_protocol.text = SettingsAccessor.instance.protocolSettings.userAgreementName

        inputText = et_phone_number
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // 手机号按 3-4-4 格式插入空格
                    val sb = StringBuilder()
                    for (i in 0 until s.length) {
                        if (i == 3 || i == 8 || s[i] != ' ') {
                            sb.append(s[i])
                            if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    Logger.d(
                        TAG,
                        "PhoneNumInputFragment initViews count:$count text: $s sb: ${sb.toString()}"
                    )
                    // Setting the text inside onTextChanged fires the watchers again, but
                    // already-formatted text rebuilds to itself, so this check stops the
                    // recursion.
                    if (sb.toString() != s.toString()) {
                        if (sb.toString().isNotEmpty()) {
                            // The cursor starts just after the changed character. If a separator
                            // now sits at start, an insertion steps over it and a deletion steps
                            // back before it. A single deletion elsewhere leaves the cursor at
                            // start. For example, typing "1" after "138" gives start=3, before=0,
                            // and "138 1" has a space at 3, so the cursor goes to 5, after the
                            // "1".
                            var index = start + 1
                            if (start < sb.length && sb[start] == ' ') {
                                if (before == 0) {
                                    index++
                                } else {
                                    index--
                                }
                            } else {
                                if (before == 1) {
                                    index--
                                }
                            }
                            et_phone_number.setText(sb.toString())

                            // A change of more than one character, such as a paste, puts the
                            // cursor at the end, and the index is capped at the new length.
                            et_phone_number.setSelection(if (count > 1) sb.length else minOf(index, sb.length))
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // 提交手机号输入后的监听
        et_phone_number.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Validates the number itself here, because this path bypasses the send button,
                // which is enabled only for valid numbers. Returning true consumes the action.
                EditorInfo.IME_ACTION_DONE -> { //完成
                    val phoneNumInput = et_phone_number.text.toString()
                        .replace(" ", "")
                    if (phoneNumInput.length == MAX_PHONE_NUMBER_DIGITS_CHINA) {
                        sendVerificationCode(phoneNumInput)
                    } else {
                        ToastUtil.showShort(R.string.login_enter_correct_phone_hint)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Enlarges the tap areas of the small checkbox and the two protocol links, using rcl_root
        // as the parent that forwards touches.
        TouchDelegateHelper.obtainWithDelegate(img_agree, rcl_root).expand(32f)
        TouchDelegateHelper.obtainWithDelegate(text_user_protocol, rcl_root).expand(
            0f,
            24f
        )
        TouchDelegateHelper.obtainWithDelegate(text_privacy_policy, rcl_root).expand(
            0f,
            24f
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_get_verification -> {
                getVerificationCode()
            }
            R.id.img_close, R.id.fl_close -> {
                activity?.finish()
            }
            R.id.img_agree -> {
                // This LiveData holds whether the agreement checkbox is ticked. An unset value
                // counts as unticked, so the first tap sets it to true.
                val codeButtonEnabledData = phoneNumberViewModel.codeButtonEnabled
                if (codeButtonEnabledData.value == null) {
                    codeButtonEnabledData.value = true
                } else {
                    codeButtonEnabledData.value = !codeButtonEnabledData.value!!
                }
            }
            R.id.text_user_protocol -> {
                // Both protocol links open the same privacy screen with a different document from
                // the user info provider.
                ServiceLocator.getService(IMainService::class.java).startPrivacyActivity(
                    requireContext(),
                    UserInfoProviderFactory.instance.createUserInfoProvider().userAgreement
                )
            }
            R.id.text_privacy_policy -> {
                ServiceLocator.getService(IMainService::class.java).startPrivacyActivity(
                    requireContext(),
                    UserInfoProviderFactory.instance
                        .createUserInfoProvider().userPrivacy
                )
            }
            R.id.iv_clear -> {
                et_phone_number.setText("")
                // Hides the clear icon directly, although the first watcher also hides it once the
                // text becomes empty.
                iv_clear.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun initViewModel() {
        phoneNumberViewModel.phoneValid.observe(this@PhoneNumInputFragment,
            Observer { enable ->
                bt_get_verification.isEnabled = enable
                // Reaching 11 digits closes the keyboard so the send button and checkbox are not
                // covered.
                if (enable) {
                    hideKeyboard()
                }
            })
        phoneNumberViewModel.codeButtonEnabled.observe(
            this@PhoneNumInputFragment,
            Observer { enable: Boolean ->
                if (enable) {
                    img_agree.setImageResource(R.drawable.ui_standard_agree_protocol_selected)
                    // Ticking the checkbox hides the "please agree" popup shown by
                    // getVerificationCode. Unticking does not bring the popup back.
                    fl_protocol_pop.visibility = View.GONE
                } else {
                    img_agree.setImageResource(R.drawable.ui_standard_agree_protocol_unselected)
                }
            })
    }

    private fun getVerificationCode() {
        // The send button is enabled only for a valid number, so this path checks just the
        // agreement. If it is not ticked, the popup prompts the user instead of sending.
        if (phoneNumberViewModel.codeButtonEnabled.value == true) {
            val phoneNumInput = et_phone_number.text.toString().trim()
                .replace(" ", "")
            sendVerificationCode(phoneNumInput)
        } else {
            fl_protocol_pop.visibility = View.VISIBLE
        }
    }

    fun sendVerificationCode(phoneNumInput: String) {
        // Checks the agreement again because the keyboard's done action calls this directly. In
        // that case a toast is shown instead of the popup.
        if (phoneNumberViewModel.codeButtonEnabled.value == true) {
            KeyboardUtil.hideKeyboard(requireActivity())
            Logger.i(TAG, "PhoneNumInputFragment toVerificationCodePage ")
            loginViewModel.sendVerificationCode(phoneNumInput)
        } else {
            ToastUtil.showShort(R.string.login_please_agree_protocol)
        }
    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(requireActivity())
    }

}
