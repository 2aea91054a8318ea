/*
 * Collects a phone number, asks LoginViewModel to send an SMS code, and moves to the captcha
 * screen once the view model reports success. onCreateView builds the binding and view model, and
 * onViewCreated relies on both being set. onViewCreated wires the back button, the code button and
 * the agreement links, and observes requestState. That observer switches the button, its label and
 * the progress bar by state, and on state 2 navigates with the trimmed phone text. The pop-up
 * target comes from the fragment's arguments, so they must be present.
 */
package com.belnodex.edu.ei.ui.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FragmentQuickLoginBinding
import com.belnodex.edu.ei.ext.buildNavOptions
import com.belnodex.edu.ei.ext.hide
import com.belnodex.edu.ei.ext.setClickSpans
import com.belnodex.edu.ei.ext.show
import com.belnodex.edu.ei.viewmodel.LoginViewModel
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.ui.web.WebActivity

class QuickLoginFragment : com.belnodex.edu.ei.ui.base.BaseFragment() {

    private lateinit var binding: FragmentQuickLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the view itself. Setting
        // lifecycleOwner lets LiveData bound in the layout update while this owner is active.
        binding = FragmentQuickLoginBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // A new view model is made on every call, so its state does not outlive the view. It is
        // handed to the binding so layout expressions can read it.
        viewModel = LoginViewModel(requireContext())
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        binding.titleBar.setBackClickCallback {
            val inputMethodManager =
                binding.etPhone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 判断是否激活
            if (inputMethodManager.isActive) {
                //隐藏软键盘，调用了关闭当前页面的其他View绑定的键盘
                inputMethodManager.hideSoftInputFromWindow(binding.etPhone.applicationWindowToken, 0)
            }
            navigateBack()
        }

        binding.btnCode.setOnClickListener {
            val phone = binding.etPhone.editableText.toString().trim()
            // Input is accepted only if it is non-empty, digits only and at least 11 characters;
            // longer input passes. Example: empty text shows ei_phone_input_hint, and "0123456789"
            // (10 digits) shows ei_phone_illegal.
            if (phone.isEmpty() || !TextUtils.isDigitsOnly(phone) || phone.length < 11) {
                val hint =
                    if (phone.isEmpty()) getString(R.string.ei_phone_input_hint) else getString(R.string.ei_phone_illegal)
                ToastHelper.show(requireContext(), hint)
            } else {
                // On valid input the keyboard is closed, then sendCode gets the phone and a null
                // second argument. The outcome arrives through the requestState observer below.
                val inputMethodManager =
                    binding.etPhone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 判断是否激活
                if (inputMethodManager.isActive) {
                    //如果开着，则关闭键盘，调用了关闭当前页面的其他View绑定的键盘
                    inputMethodManager.hideSoftInputFromWindow(binding.etPhone.applicationWindowToken, 0)
                }
                // 发送短信验证码
                viewModel.sendCode(phone, null)
            }
        }

        // Each Pair binds the span matching a label string to a handler. The handler opens that
        // label's URL string in WebActivity, with the label as title.
        binding.tvAgreement.setClickSpans(Pair(getString(R.string.label_user_contract), View.OnClickListener {
            WebActivity.start(requireActivity(),
                getString(R.string.web_url_ei_user_contract),
                getString(R.string.label_user_contract))
        }), Pair(getString(R.string.label_privacy_policy), View.OnClickListener {
            WebActivity.start(requireActivity(),
                getString(R.string.web_url_ei_user_privacy),
                getString(R.string.label_privacy_policy))
        }))

        // 默认获取焦点并打开输入法
        binding.etPhone.requestFocus()
        // SHOW_FORCED opens the keyboard at once for the phone field that was just focused.
        val inputMethodManager =
            binding.etPhone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.etPhone, InputMethodManager.SHOW_FORCED)

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and never touch a stale binding.
        viewModel.requestState.observe(viewLifecycleOwner, Observer<RequestState> {
            // For -1 the button is restored and the payload is toasted, falling back to a retry
            // text when the payload is null or empty. For 1 the button is hidden and the sending
            // label and progress bar are shown. Any other value changes nothing.
            when (it.state) {
                -1 -> {
                    binding.btnCode.show()
                    binding.tvBtnText.setText(R.string.ei_code_btn_text)
                    binding.pbLoading.visibility = View.GONE
                    ToastHelper.show(requireContext(),
                        if (it.payload.isNullOrEmpty()) getString(R.string.request_failed_please_retry) else it.payload.toString())
                }
                1 -> {
                    binding.btnCode.hide()
                    binding.tvBtnText.setText(R.string.ei_sending)
                    binding.pbLoading.visibility = View.VISIBLE
                }
                2 -> {
                    binding.btnCode.show()
                    binding.tvBtnText.setText(R.string.ei_code_btn_text)
                    binding.pbLoading.visibility = View.GONE

                    // The phone is read again from the field at success time rather than reusing
                    // the value given to sendCode.
                    val phone = binding.etPhone.editableText.toString().trim()
                    navController.navigate(
                        QuickLoginFragmentDirections.actionQuickLoginToCaptcha(phone),
                        buildNavOptions {
                            // popUpToId comes from the navigation args. false removes only the
                            // screens above that destination and keeps the destination itself.
                            setPopUpTo(QuickLoginFragmentArgs.fromBundle(requireArguments()).popUpToId, false)
                        })
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
