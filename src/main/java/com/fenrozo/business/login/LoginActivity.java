/*
 * Runs the phone-number login flow as one activity that swaps fragments in a single container:
 * phone number input, then verification code, then an optional child account picker. The
 * LoginViewModel comes from a ViewModelLazy backed by the activity's store and its
 * TrackViewModelFactory, and receives the LoginExtra from the launching intent. LiveData observers
 * drive the flow: a non-empty phone number sends a code, countdown status 1 opens the code page,
 * SUCCESS completes login, and a result payload opens the child picker. LoginTracker acts as login
 * listener, page shower and page info source.
 */
package com.fenrozo.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.login.fragment.PhoneNumInputFragment;
import com.fenrozo.business.login.fragment.SelectChildAccountFragment;
import com.fenrozo.business.login.fragment.VerificationCodeFragment;
import com.fenrozo.business.login.model.ChildInfo;
import com.fenrozo.business.login.viewmodel.LoginViewModel;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.context.TrackViewModelFactory;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.user.BackListener;
import app.user.LoginCallbacks;
import app.user.LoginTracker;
import app.user.UserRepository;
import k.c0.a.k.login.LoginStatus;
import k.c0.a.k.login.WrapperLoginInfo;
import app.toast.ToastUtil;
import app.cache.dao.UserEntity;
import app.prefs.store.UserPrefs;
import app.service.locator.ServiceLocator;
import app.albedor.EventBuilder;
import app.albedor.PageInfo;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginActivity extends BaseActivity implements BackListener {
    @NotNull
    public static final Launcher companion = new Launcher(null);
    /**
     * The view model is created on first getValue and kept in the activity's ViewModelStore.
     */
    public final Lazy viewModel$delegate;
    public final TrackViewModelFactory viewModelFactory;
    public final LoginTracker pageTracker = new LoginTracker(this);

    public LoginActivity() {
        DefaultFactoryGetter defaultFactoryGetter = new DefaultFactoryGetter(this);
        // The factory getter only runs on first access, so assigning viewModelFactory on the next
        // line is in time; calling getViewModel() before that assignment would hand ViewModelLazy
        // a null factory.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreGetter(this), defaultFactoryGetter);
        this.viewModelFactory = new TrackViewModelFactory(this);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initData() {
        LoginViewModel viewModel = getViewModel();
        // The key matches the one Launcher.start writes; an intent without it yields null, which
        // is passed on as the login extra.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("extra_login_extra");
        viewModel.setLoginExtra((LoginExtra) parcelableExtra);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initViews() {
        super.initViews();
        sendEnterEvent();
        initViewModel();
        initFragment();
        Logger.i("account", "LoginActivity initViews widthPixels:" + getResources().getDisplayMetrics().widthPixels + " heightPixels:" + getResources().getDisplayMetrics().heightPixels + " density:" + getResources().getDisplayMetrics().density);
        this.pageTracker.trackPageShow();
    }

    public final void initViewModel() {
        getViewModel().setLoginListener(this.pageTracker);
        // The phone number LiveData works as a one-shot request: empty means nothing pending.
        getViewModel().getPhoneNumberData().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String phoneNumber) {
                // Dereferences the value, so the LiveData must not be posted null.
                if (phoneNumber.length() > 0) {
                    LoginActivity.this.resendVerificationCode(phoneNumber);
                    // Resetting to "" stops the same number from sending a second code when
                    // LiveData redelivers its latest value, for example after the activity
                    // restarts and the observer becomes active again.
                    LoginActivity.this.getViewModel().getPhoneNumberData().setValue("");
                }
            }
        });
        LoadingDialog loadingDialog = new LoadingDialog(this);
        LiveData<Boolean> loadingLiveData = getViewModel().getLoadingLiveData();
        LifecycleOwner lifecycleOwner = this;
        // The dialog is created once here and shared by every loading change that follows.
        loadingLiveData.observe(lifecycleOwner, new LoadingObserver<>(loadingDialog));
        getViewModel().getCountdownLiveData().observe(lifecycleOwner, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                Logger.i("account", "LoginActivity initViewModel verificationCodeStatusLiveData status: " + num);
                // Only status 1 navigates; after the page switch and toast the value is set to 0,
                // so the observer fires again with 0 and does nothing, and a later redelivery will
                // not reopen the page.
                if (num != null && num.intValue() == 1) {
                    LoginActivity loginActivity = LoginActivity.this;
                    // The phone number is read back from the view model, not from the LiveData
                    // value.
                    loginActivity.toVerificationCodePage(loginActivity.getViewModel().getPhoneNumber());
                    ToastUtil.INSTANCE.showShortRes(R.string.login_verification_code_send_successfully);
                    LoginActivity.this.getViewModel().getCountdownLiveData().setValue(0);
                }
            }
        });
        getViewModel().getStateLiveData().observe(lifecycleOwner, new Observer<LoginStatus>() {
            @Override
            public final void onChanged(LoginStatus loginStatus) {
                // Null states are ignored; CHILD_SELECT only logs, since the picker is opened by
                // the result LiveData observer below.
                if (loginStatus != null) {
                    switch (loginStatus) {
                        case SUCCESS:
                            Logger.i("account", "LoginActivity initViewModel normaLoginStatusLiveData SUCCESS");
                            LoginActivity.this.onLoginSuccess();
                            return;
                        case FAIL:
                            Logger.i("account", "LoginActivity initViewModel normaLoginStatusLiveData FAIL");
                            LoginActivity.this.onLoginFail();
                            return;
                        case CHILD_SELECT:
                            Logger.i("account", "LoginActivity initViewModel normaLoginStatusLiveData CHILD_SELECT");
                            return;
                        default:
                            return;
                    }
                }
            }
        });
        // Each result opens the child picker with its SMS code key and child list; the value is
        // dereferenced, so it must not be null.
        getViewModel().getResultLiveData().observe(lifecycleOwner, new Observer<WrapperLoginInfo>() {
            @Override
            public final void onChanged(WrapperLoginInfo wrapLoginInfo) {
                Logger.i("account", "LoginActivity initViewModel childSelectLiveData " + wrapLoginInfo);
                LoginActivity.this.toChildSelectPage(wrapLoginInfo.getSmsCodeKey(), wrapLoginInfo.getChildInfoList());
            }
        });
    }

    public final LoginViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance.
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    public final void onLoginFail() {
        Logger.i("account", "LoginActivity onLoginFail ");
    }

    public final void onLoginSuccess() {
        Logger.i("account", "LoginActivity onLoginSuccess ");
        // Login callbacks run before the grade check and before the activity closes.
        LoginCallbacks.instance.invokeOnActivity(this);
        IUserService iUserService = ServiceLocator.getService(IUserService.class);
        // Without a student grade on record, a stored grade of 0 or less asks the user through a
        // dialog, while a positive one (say 3) is written to a fresh UserEntity and saved in the
        // background.
        if (!UserRepository.INSTANCE.hasStuGrade()) {
            if (UserPrefs.INSTANCE.getGrade() <= 0) {
                iUserService.showSelectGradeDialog(this, "login", IgnoreIntegerCallback.INSTANCE);
            } else {
                // Default-arguments constructor: every field falls back to its default value
                UserEntity user = new UserEntity(0L, 0L, null, null, 0, 0, 0, null, null, null, null, null, null,
                        null, null, null, null, null, null, 524287, null);
                user.setGrade(UserPrefs.INSTANCE.getGrade());
                UserRepository.INSTANCE.saveUserDataAsync(user);
            }
        }
        // Runs on every path, including right after the grade dialog is requested.
        finish();
    }

    public final void initFragment() {
        // After recreation the fragment manager restores the tagged fragment, so this check keeps
        // a second phone input page from being stacked on it.
        if (getSupportFragmentManager().findFragmentByTag("phone_number_input_fragment") == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fragment_container, PhoneNumInputFragment.Companion.newInstance(), "phone_number_input_fragment");
            // Allows the commit even after the activity has saved its state, accepting that the
            // change may be lost on restore.
            beginTransaction.commitAllowingStateLoss();
        }
        Logger.i("account", "LoginActivity initFragment phoneNumInputFragment:$ phoneNumInputFragment");
    }

    public final void toChildSelectPage(String str, ArrayList<ChildInfo> arrayList) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager == null ? null : supportFragmentManager.beginTransaction();
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("verification_code_input_fragment");
        boolean z = true;
        // The code page is hidden under the picker only if it exists; the back stack entry is
        // recorded only in that case, so popping brings the code page back.
        if (findFragmentByTag != null) {
            beginTransaction.hide(findFragmentByTag);
        } else {
            z = false;
        }
        beginTransaction.add(R.id.fragment_container, SelectChildAccountFragment.Companion.newInstance(str, arrayList), "select_child_account_fragment");
        if (z) {
            beginTransaction.addToBackStack("verification_code_input_fragment");
        }
        beginTransaction.commitAllowingStateLoss();
        Logger.i("account", "LoginActivity toChildSelectPage canAddBackStack: " + z + " verificationCodeFragment:" + findFragmentByTag);
    }

    /**
     * Also reached from the phone number observer; the send result comes back through the
     * countdown LiveData.
     */
    public final void resendVerificationCode(String str) {
        Logger.i("account", "LoginActivity resendVerificationCode phoneNumber: " + str);
        getViewModel().sendVerificationCode(str);
    }

    public final void toVerificationCodePage(String str) {
        // If the code page already exists this transaction is never committed, so the hide
        // recorded below is dropped and the existing page is only asked to resend.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("phone_number_input_fragment");
        boolean z = true;
        if (findFragmentByTag != null) {
            beginTransaction.hide(findFragmentByTag);
        } else {
            z = false;
        }
        Fragment findFragmentByTag2 = getSupportFragmentManager().findFragmentByTag("verification_code_input_fragment");
        if (findFragmentByTag2 == null) {
            beginTransaction.add(R.id.fragment_container, VerificationCodeFragment.Companion.newInstance(str), "verification_code_input_fragment");
            // With no phone page hidden there is nothing to return to, so no back stack entry is
            // pushed.
            if (z) {
                beginTransaction.addToBackStack("phone_number_input_fragment");
            }
            beginTransaction.commitAllowingStateLoss();
        } else if (findFragmentByTag2 instanceof VerificationCodeFragment) {
            ((VerificationCodeFragment) findFragmentByTag2).onResendCode();
        }
        Logger.i("account", "LoginActivity toVerificationCodePage canAddBackStack: " + z + " phoneNumInputFragment:" + findFragmentByTag);
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // A zero animation pair closes the screen without a transition, matching the instant open
        // set in Launcher.start.
        overridePendingTransition(0, 0);
    }

    @Override // androidx.activity.ComponentActivity
    @NotNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultFactoryGetter reaches this override, which is how the view model gets the
        // tracking factory.
        return this.viewModelFactory;
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        return this.pageTracker.getPageInfo();
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void handleTrackEvent(@NotNull EventBuilder event) {
        super.handleTrackEvent(event);
        // Relies on the login extra set in initData; adds its scene to every tracked event from
        // this page.
        event.putString("scene", getViewModel().getLoginExtra().getScene());
    }

    @Override
    public void onBack() {
        Logger.i("account", "LoginActivity onBack ");
        // Undoes one fragment step: picker back to code page, code page back to phone input; with
        // an empty back stack nothing is popped.
        getSupportFragmentManager().popBackStack();
    }

    @Override // android.app.Activity
    public void onStart() {
        // The true and false trace calls bracket the work of this lifecycle step.
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onStart", true);
        super.onStart();
        sendEnterEvent();
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onStart", false);
    }

    /**
     * Starts the login screen with its LoginExtra and without an opening animation.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context, @NotNull LoginExtra loginExtra) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("delay_override_activity_trans", true);
            intent.putExtra("extra_login_extra", loginExtra);
            context.startActivity(intent);
            // Only an Activity context can override its transition; other contexts start the
            // screen with the default animation.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.login.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
