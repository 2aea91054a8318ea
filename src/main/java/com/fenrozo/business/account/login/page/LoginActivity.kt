/*
 * Runs the login flow in one container that swaps fragments, starting with LoginFragment. onCreate
 * copies launch-intent extras into a shared LoginViewModel, and that model's loadingState shows or
 * hides a loading dialog. Back presses, the event passed to a(event) and some activity results go
 * to the fragment currently in the container. The flow ends by posting a result or cancel event on
 * the app event dispatcher and then finishing; handleLoginResult may also open a follow-up route
 * first.
 */
package com.fenrozo.business.account.login.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.fenrozo.base.ui.toast.ToastHelper
import com.fenrozo.base.ui.useSlideHorizontalAnim
import com.fenrozo.base.utility.config.FeatureFlags
import com.fenrozo.base.utility.event.EventMessageDispatcher
import com.fenrozo.base.utility.keyboard.KeyboardHeightCache
import com.fenrozo.business.account.auth.state.check.LoginChecker
import com.fenrozo.business.account.event.LoginCancelEvent
import com.fenrozo.business.account.event.LoginResultEvent
import com.fenrozo.business.account.login.fragment.LoginFragment
import com.fenrozo.business.login.service.LoginServiceImpl
import com.fenrozo.business.account.login.viewmodel.LoginViewModel
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.framework.data.bind.BindStore
import com.fenrozo.framework.message.account.LoginSuccessEvent
import com.fenrozo.framework.page.BackPressHandler
import com.fenrozo.framework.page.BackPressibleFragment
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.framework.page.PageViewModelFactory
import com.belnodex.edu.ei.R
import com.tencent.tauth.Tencent

class LoginActivity : BaseActivity() {

    /**
     * The model comes from getDefaultViewModelProviderFactory, so PageViewModelFactory builds it.
     * The delegate is lazy, so first access in onCreate already has the factory field set.
     */
    val viewModel by viewModels<LoginViewModel>()
    private val viewModelFactory = PageViewModelFactory(this)

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    override fun j(): d.q.a.c.f? {
        return null
    }

    /**
     * The event reaches the container fragment only if that fragment implements BackPressHandler;
     * otherwise it is dropped.
     */
    override fun a(event: d.q.a.c.a) {
        (supportFragmentManager.findFragmentById(R.id.login_container) as? BackPressHandler)?.a(event)
    }

    override fun onStop() {
        super.onStop()
        KeyboardHeightCache.hide(this)
    }

    override fun getLayoutId() = R.layout.account_login_main

    /**
     * Uses replace without a back stack entry, so this fragment is the root. onCreate calls it
     * only when there is no saved state, because the FragmentManager restores the container itself
     * after recreation.
     */
    fun addInitialFragment() {
        supportFragmentManager.commit {
            replace(R.id.login_container, LoginFragment())
        }
    }

    /**
     * By default the change slides and can be undone with back. The animation is set before
     * replace so that it applies to this transaction.
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true, animated: Boolean = true) {
        supportFragmentManager.commit {
            if (animated)
                useSlideHorizontalAnim()

            replace(R.id.login_container, fragment)
            if (addToBackStack) {
                addToBackStack(null)
            }
        }
    }

    fun finishAfterBind() {
        // bindValue is stored only when it is non-null; the toast and the result event are sent
        // either way.
        viewModel.bindValue?.run { BindStore.setBindValue(this) }
        ToastHelper.showSuccess(R.string.account_bind_success)
        EventMessageDispatcher.appName.post(LoginResultEvent(this))
        finish()
    }

    /**
     * If the profile is incomplete, this posts the event and finishes. If it is complete and
     * logged in, it opens profile edit only when no role is selected, then posts
     * LoginSuccessEvent. If it is complete but not logged in and no role is selected, it opens
     * role selection, which can be skipped and returns to profile edit.
     */
    fun handleLoginResult() {
        EventMessageDispatcher.appName.post(LoginResultEvent(this))
        if (viewModel.isProfileComplete) {
            if (LoginChecker.hasLogin()) {
                if (!viewModel.isRoleSelected) {
                    d.c.w.a.f.i.a(this, "//mine/profile_edit").b()
                }
                f1.b.a.c.c().b(LoginSuccessEvent())
            } else if (!viewModel.isRoleSelected) {
                d.c.w.a.f.i.a(this, "//account/select_role").run {
                    c.putExtra("can_skip", true)
                    c.putExtra("callback_url", "//mine/profile_edit")
                    b()
                }
            }
        }

        finish()
    }

    /**
     * The cancel path: listeners get LoginCancelEvent instead of LoginResultEvent.
     */
    fun finishWithEvent() {
        EventMessageDispatcher.appName.post(LoginCancelEvent(this))
        finish()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.login_container)
        // A fragment that is not a BackPressibleFragment counts as unhandled, so the default back
        // behaviour runs.
        val handled = (fragment as? BackPressibleFragment)?.onBackPressed() ?: false
        Logger.i(TAG, "fragment:$fragment, onBackPressed, result:$handled")
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentById(R.id.login_container) as? LoginFragment)?.run {
            (getAuthApi() as d.c.h0.a.l.y.a.b?)?.a?.takeIf { requestCode == 11101 }?.let {
                // This runs only when the container holds a LoginFragment, its auth API yields a
                // non-null value and the request code matches.
                Tencent.onActivityResultData(requestCode, resultCode, data, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onCreate", true)
        e(2)
        Logger.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        // Initialises the login service with the application context when it was not set up before
        // this page opened.
        if (!LoginServiceImpl.isInit()) {
            Logger.i(TAG, "init login service when login")
            d.c.t.a.b.b(ILoginService::class.java).init(applicationContext)
        }
        viewModel.run {
            // Defaults apply when an extra is absent: profile selection, login required and return
            // are true; bind and skip are false.
            isNeedSelectProfile = intent.getBooleanExtra("need_select_profile", true)
            isNeedBind = intent.getBooleanExtra("bundle_key_if_need_bind", false)
            isLoginRequired = intent.getBooleanExtra("bundle_key_if_need_login", true)
            isSkip = intent.getBooleanExtra("bundle_key_if_skip", intent.getBooleanExtra(" bundle_key_if_skip", false))
            isReturn = intent.getBooleanExtra("bundle_key_if_return", true)

            // Login type ids offered on the page; type 3 is always available
            if (!isRoleSelected && isLoginRequired) {
                // Types 1 and 2 appear only when no role is selected and login is required. For
                // example, both flags on gives [1, 2, 3], while login not required gives [3].
                if (FeatureFlags.isFacebookLoginEnable) {
                    loginTypes.add(1)
                }
                if (FeatureFlags.isGoogleLoginEnable) {
                    loginTypes.add(2)
                }
            }
            loginTypes.add(3)
            d.x.a.v.m.a.a(loginTypes)
        }

        val pd = LoadingDialog(this@LoginActivity)
        // The observer is tied to this activity's lifecycle: true shows the dialog, false
        // dismisses it.
        viewModel.loadingState.observe(this) {
            if (it)
                pd.show()
            else
                pd.dismiss()
        }

        // A restored activity keeps its fragment stack, so adding the root again would replace the
        // restored fragment.
        if (savedInstanceState == null) {
            // Create fragment init
            addInitialFragment()
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        private const val TAG = "account-LoginActivity"
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context. Null extras
         * leave every flag at its onCreate default.
         */
        fun start(context: Context, extras: Bundle?) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                extras?.run { putExtras(this) }
            })
        }
    }
}
