/*
 * Runs the one-key login screen, where the user confirms a masked phone number and the carrier
 * named in the shared view model instead of typing a number. The fragment and its host activity
 * share one LoginViewModel. Once the activity is created, the fragment observes the view model's
 * one-key state through OneKeyStateObserver and sends toolbar and button clicks to onClick. From
 * there the user either starts viewModel.oneKeyLogin or moves to the normal phone login through
 * LoginActivity.
 */
package com.fenrozo.business.account.login.page

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.welsato.common.track.PageInfo
import com.fenrozo.business.account.login.viewmodel.LoginViewModel
import com.fenrozo.common.ui.base.BaseFragment
import com.fenrozo.common.uistandard.span.SpanUtils
import com.belnodex.edu.ei.R
import com.belnodex.edu.ui.util.ToolbarHelper
import kotlinx.android.synthetic.main.account_login_onekey_login.*

class OneKeyLoginFragment: BaseFragment(), View.OnClickListener {
    // Scoped to the host activity, so other fragments in the same activity see the same login
    // state.
    val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.account_login_onekey_login

    fun bindPhoneInfo() {
        tv_phone_number.text = viewModel.getSecurityPhone()
        // The network type must already be set here, because !! throws if it is null.
        val netType = viewModel.getNetType()!!

        tv_carrier.text = getString(
            R.string.account_login_onekey_authorize,
            netType.despName
        )

        // Protocol text: carrier terms, user agreement and privacy policy as highlighted clickable parts
        val builder = SpanUtils(tv_protocol)
        builder.append(getString(R.string.account_login_onekey_protocol_part1))
        builder.append(
            getString(
                R.string.account_login_onekey_protocol_part2, netType.despName
            )
        )
        builder.foregroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.brand_color
        )
        builder.setClickSpan(CarrierProtocolClickSpan(this, netType))
        builder.append(getString(R.string.account_login_onekey_protocol_part3))
        builder.append(getString(R.string.account_login_onekey_protocol_part4))
        builder.foregroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.brand_color
        )
        builder.setClickSpan(UserAgreementClickSpan(this))
        builder.append(getString(R.string.account_login_onekey_protocol_part5))
        builder.append(getString(R.string.account_login_onekey_protocol_part6))
        builder.foregroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.brand_color
        )
        builder.setClickSpan(PrivacyPolicyClickSpan(this))
        // The built text is only written to tv_protocol here, so this call must come last.
        builder.create()
    }

    // Builds the page info once, caches it, and returns the cached value on later calls.
    override fun getPageInfo(): PageInfo? = getCurrentPageInfo() ?: let {
        setCurrentPageInfo(
            PageInfo.create("login_onekey_page")
                .addParams("is_oneclick_page", "yes")
        )
        getCurrentPageInfo()
    }

    override fun onStart() {
        super.onStart()
        onPageStart()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.tv_other_phone_login -> switchToPhoneLogin()
            R.id.btn_onekey_login -> viewModel.oneKeyLogin()
        }
    }

    fun switchToPhoneLogin(fromOneKey:Boolean = false, addToStack:Boolean = true) {
        // With the default fromOneKey = false, true is passed to both newInstance and
        // switchFragment. The switch does nothing if the host is not a LoginActivity.
        val fragment = NormalLoginPhoneFragment.newInstance(!fromOneKey)
        (activity as? LoginActivity)?.switchFragment(fragment, !fromOneKey, addToStack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.getOneKeyState().observe(viewLifecycleOwner, OneKeyStateObserver(this))
        tool_bar.setLeftIconClick {
            activity?.onBackPressed()
        }
        ToolbarHelper.setOnClickListeners(
            this,
            tv_other_phone_login,
            btn_onekey_login
        )
    }

    override fun onResume() {
        super.onResume()
        onPageResume()
    }

    override fun getLoadingRoot(): View? {
        return load_root
    }

    // Does nothing if the fragment is detached or its host is not a LoginActivity.
    fun finishLoginFlow() {
        (activity as? LoginActivity)?.finishLogin()
    }
}
