/*
 * Runs the SMS code step of login for the phone number taken from the navigation arguments. The
 * fragment builds its CaptchaViewModel directly. It passes entered codes, voice-code requests and
 * resends to that view model. It renders three LiveData streams: voice request state, login state
 * and the resend countdown. Both state streams use 1 to show the shared loading dialog, and 2 or
 * -1 to dismiss it with a toast. The loadingDialog field therefore holds whichever dialog was
 * shown last.
 */
package com.belnodex.edu.ei.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.CaptchaBinding
import com.belnodex.edu.ei.viewmodel.CaptchaViewModel
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.views.LoadingDialog

class CaptchaFragment : BaseFragment() {

    private lateinit var binding: CaptchaBinding
    private lateinit var viewModel: CaptchaViewModel
    /**
     * Null until a state 1 arrives, so dismiss calls use a safe call and a 2 or -1 without a prior
     * 1 leaves it untouched.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptchaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this // 使 LiveData 与 Fragment 生命周期绑定
        // Created with the constructor rather than ViewModelProvider, so each view creation makes
        // a new instance.
        viewModel = CaptchaViewModel(requireContext())
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setBackClickCallback {
            // Hides the keyboard before leaving; the same hide step comes before every action
            // below that sends a request.
            val imm = binding.etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(binding.etCode.applicationWindowToken, 0)
            }
            navigateBack()
        }
        val phone = CaptchaFragmentArgs.fromBundle(requireArguments()).phone
        binding.tvHint.text = getString(R.string.login_captcha_hint, phone)
        // Fires with the completed code, which is verified together with the phone from the
        // arguments.
        binding.etCode.setOtpCompletionListener {
            val imm = binding.etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(binding.etCode.applicationWindowToken, 0)
            }
            viewModel.verifyCode(phone, it)
        }

        binding.btnSubmit.setOnClickListener { // 语音验证码
            val imm = binding.etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(binding.etCode.applicationWindowToken, 0)
            }
            viewModel.sendVoiceCode(phone)
        }
        binding.etCode.requestFocus()
        val imm = binding.etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the forced soft input opens on the code field.
        imm.showSoftInput(binding.etCode, InputMethodManager.SHOW_FORCED)
        viewModel.voiceState().observe(viewLifecycleOwner, Observer {
            when (it.state) {
                1  -> {
                    loadingDialog = LoadingDialog.show(requireContext())
                }
                2  -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.toast_fetch_voice_captcha_success))
                }
                -1 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.toast_fetch_voice_captcha_failed))
                }
            }
        })
        viewModel.loginState().observe(viewLifecycleOwner, Observer {
            when (it.state) {
                1  -> {
                    // Unlike the voice request, the login loading dialog is shown with an explicit
                    // loading label.
                    loadingDialog = LoadingDialog.show(requireContext(), getString(R.string.label_dialog_loading))
                }
                2  -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.login_success))
                    loginCallback().onSuccess()
                }
                -1 -> {
                    loadingDialog?.dismiss()
                    // Falls back to the generic failure text when the payload is null or empty,
                    // and the code field is then cleared for a new attempt.
                    var msg = it.payload
                    if (msg.isNullOrEmpty()) {
                        msg = getString(R.string.login_in_failed)
                    }
                    ToastHelper.show(requireContext(), msg)
                    binding.etCode.setText("")
                }
            }
        })
        val listener = View.OnClickListener {
            val imm = binding.etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(binding.etCode.applicationWindowToken, 0)
            }
            viewModel.resendCode(phone)
        }
        viewModel.countdown().observe(viewLifecycleOwner, Observer {
            // Null or any non-zero value shows login_next_captcha formatted with that value in the
            // dimmed color and removes the click listener. Only 0 shows the resend label and
            // attaches the resend listener. For example, 30 keeps tvRetry inactive, and 0 makes it
            // clickable.
            if (it == null || it != 0) {
                binding.tvRetry.text = getString(R.string.login_next_captcha, it)
                binding.tvRetry.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white_36))
                binding.tvRetry.setOnClickListener(null)
            } else {
                binding.tvRetry.text = getString(R.string.login_resend_captcha)
                binding.tvRetry.setTextColor(ContextCompat.getColor(requireContext(), R.color.skin_color_text_main))
                binding.tvRetry.setOnClickListener(listener)
            }
        })
        // Called on every view creation, so each new view starts the countdown again.
        viewModel.startCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
