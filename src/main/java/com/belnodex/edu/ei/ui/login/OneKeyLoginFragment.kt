/*
 * Runs the one-tap login screen. onCreateView inflates the data-bound layout and creates the view
 * model, and onViewCreated then wires the click handlers and observes three LiveData streams from
 * that view model. The operator stream chooses the carrier label and carrier privacy link, and the
 * phone stream fills in the number. Either stream can hide the one-tap row. The loginState stream
 * drives a loading dialog and result toasts, and it navigates back on success.
 */
package com.belnodex.edu.ei.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FragmentOneKeyLoginBinding
import com.belnodex.edu.ei.utils.gone
import com.belnodex.edu.ei.utils.navOptions
import com.belnodex.edu.ei.utils.setClickableSpans
import com.belnodex.edu.ei.viewmodel.OneKeyLoginViewModel
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.ui.web.WebActivity
import com.belnodex.edu.ei.views.LoadingDialog

/**
 * 一键登录
 */
class OneKeyLoginFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentOneKeyLoginBinding
    private lateinit var viewModel: OneKeyLoginViewModel
    /**
     * Kept so that a later state of -1 or 2 can dismiss the dialog shown by state 1. It stays null
     * until the first state 1, so the ?. calls skip dismissal if no dialog was shown.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOneKeyLoginBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        // Built directly rather than through a ViewModelProvider, so each call to onCreateView
        // gets a new instance.
        viewModel = OneKeyLoginViewModel(requireContext())
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setBackClickCallback {
            goBack()
        }
        binding.llOnekeyLogin.setOnClickListener {
            viewModel.oneKeyLogin()
        }
        binding.btnOtherLogin.setOnClickListener {
            // The arguments are read at click time, and their type chooses the action that
            // LoginType.actionToLogin returns.
            val args = OneKeyLoginFragmentArgs.fromBundle(requireArguments())
            navController().navigate(LoginType.actionToLogin(args.type), navOptions())
        }

        // Each pair links a label inside tvAgreement to a handler that opens WebActivity, with the
        // URL string as the page and the label as its title.
        binding.tvAgreement.setClickableSpans(
            Pair(getString(R.string.label_user_contract), View.OnClickListener {
                WebActivity.start(
                    requireActivity(),
                    getString(R.string.web_url_ei_user_contract),
                    getString(R.string.label_user_contract)
                )
            }),
            Pair(getString(R.string.label_privacy_policy), View.OnClickListener {
                WebActivity.start(
                    requireActivity(),
                    getString(R.string.web_url_ei_user_privacy),
                    getString(R.string.label_privacy_policy)
                )
            })
        )
        binding.llOnekeyLogin.setOnClickListener {
            viewModel.oneKeyLogin()
        }

        // Only "unicom", "mobile" and "telecom" set a carrier label and privacy link. Any other
        // value, including null, hides the one-tap row, and no observer here shows it again.
        viewModel.operator.observe(viewLifecycleOwner, Observer {
            when (it) {
                "unicom" -> {
                    binding.tvOperator.text = getString(R.string.text_china_unicom)
                    showAgreement(
                        getString(R.string.label_china_union_privacy),
                        getString(R.string.web_url_china_union_privacy)
                    )
                }
                "mobile" -> {
                    binding.tvOperator.text = getString(R.string.text_china_mobile)
                    showAgreement(
                        getString(R.string.label_china_mobile_privacy),
                        getString(R.string.web_url_china_mobile_privacy)
                    )
                }
                "telecom" -> {
                    binding.tvOperator.text = getString(R.string.text_china_telecom)
                    showAgreement(
                        getString(R.string.label_china_telecom_privacy),
                        getString(R.string.web_url_china_telecom_privacy)
                    )
                }
                else -> {
                    // 无法识别运营商时隐藏一键登录
                    binding.llOnekeyLogin.gone()
                }
            }
        })

        // A null or empty number hides the one-tap row. Otherwise the number is shown as is.
        viewModel.phone.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                binding.llOnekeyLogin.gone()
            } else {
                binding.tvPhone.text = it
            }
        })


        // State 1 shows the loading dialog. States -1 and 2 dismiss it and toast the result, and 2
        // also pops back. For example, 1 followed by 2 gives dialog, dismiss, success toast,
        // navigateUp. Any other state is ignored.
        viewModel.loginState.observe(viewLifecycleOwner, Observer {
            when (it.state) {
                1 -> {
                    loadingDialog =
                        LoadingDialog.show(requireContext(), getString(R.string.label_login_loading))
                }
                -1 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.label_login_failed))
                }
                2 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(), getString(R.string.label_login_success))
                    navController().navigateUp()
                }
            }
        })
    }

    /**
     * Puts title into the formatted agreement string, then uses the same title as the clickable
     * span, which opens urls with title as the page title.
     */
    private fun showAgreement(title: String, urls: String) {
        binding.tvOperatorAgreement.text = getString(R.string.unicom_ll_agreement, title)
        binding.tvOperatorAgreement.setClickableSpans(
            Pair(title, View.OnClickListener {
                WebActivity.start(
                    requireActivity(),
                    urls,
                    title
                )
            }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
