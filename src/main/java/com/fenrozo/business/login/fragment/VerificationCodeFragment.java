/*
 * Screen for typing a four-character verification code sent to a phone number. newInstance puts
 * the number in the arguments, initData moves it into a fragment-scoped VerificationCodeViewModel
 * through setCode, and initViews displays it. initViews also starts a 60-step countdown from the
 * activity-scoped LoginViewModel and opens the keyboard after a short delay. A text watcher calls
 * normalLogin once four new characters are typed. Resend pushes the number into LoginViewModel's
 * phone number data, and onResendCode clears the input and restarts the countdown and keyboard.
 * Delayed keyboard posts use this fragment as their token and are removed in onDestroyView.
 */
package com.fenrozo.business.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.shared.common.util.view.KeyboardUtils;
import app.touch.TouchDelegateHelper;
import app.user.BackListener;
import app.common.ViewContextKt;
import app.util.MainThreadPoster;

import com.fenrozo.business.login.view.VerificationCodeEditText;
import com.fenrozo.business.login.viewmodel.LoginViewModel;
import com.fenrozo.business.login.viewmodel.VerificationCodeViewModel;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.antishake.ViewClickKt;

public final class VerificationCodeFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "account";
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    @NotNull
    public static final Factory Companion = new Factory(null);

    /**
     * Fragment-scoped: each instance gets its own view model holding the phone number (getCode)
     * and the last typed text (getPhone).
     */
    public final Lazy verificationCodeViewModel$delegate;
    /**
     * Activity-scoped, so the countdown, the login call and the phone number data are shared with
     * the activity's other fragments.
     */
    public final Lazy loginViewModel$delegate;

    /**
     * Disables and dims the resend text, then follows the countdown values. Each call creates a
     * new observer on a new startCountdown(60) LiveData.
     */
    private void beginCountDown() {
        PressTextView tvResendCode = (PressTextView) this.getView().findViewById(R.id.tv_resend_code);
        Intrinsics.checkExpressionValueIsNotNull(tvResendCode, "tv_resend_code");
        tvResendCode.setEnabled(false);
        tvResendCode.setTextColor(ViewContextKt.getAppColor(R.color.primary_color_40));

        LiveData liveData = this.getLoginViewModel().startCountdown(60);
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
        // Bound to viewLifecycleOwner, so LiveData removes this observer when the view is
        // destroyed. That keeps the getView() calls below from running without a view.
        liveData.observe(owner, new Observer() {
            public final void onChanged(Object value) {
                // The raw LiveData delivers Object; this unwraps it as a Number and forwards the
                // int.
                this.onChanged(((Number) value).intValue());
            }

            public final void onChanged(int time) {
                // 0 ends the countdown: resend becomes clickable in full colour and the hint
                // switches to the not-received text. Any other value, say 45, is formatted into
                // the resend-in text as "45".
                if (time == 0) {
                    PressTextView pressTextView = (PressTextView) VerificationCodeFragment.this.getView().findViewById(R.id.tv_resend_code);
                    Intrinsics.checkExpressionValueIsNotNull(pressTextView, "tv_resend_code");
                    pressTextView.setEnabled(true);
                    ((PressTextView) VerificationCodeFragment.this.getView().findViewById(R.id.tv_resend_code)).setTextColor(ViewContextKt.getAppColor(R.color.primary_color));
                    TextView textView = (TextView) VerificationCodeFragment.this.getView().findViewById(R.id.tv_resend_code_time_countdown);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_resend_code_time_countdown");
                    textView.setText((CharSequence) VerificationCodeFragment.this.getString(R.string.login_not_got_otp));
                } else {
                    TextView textView = (TextView) VerificationCodeFragment.this.getView().findViewById(R.id.tv_resend_code_time_countdown);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_resend_code_time_countdown");
                    textView.setText((CharSequence) VerificationCodeFragment.this.getString(R.string.login_resend_code_in_designed_seconds, new Object[]{String.valueOf(time)}));
                }

            }
        });
    }

    /**
     * Focus is requested at once, but showing the keyboard waits 200 ms. The fragment is passed as
     * the post's first argument, the same value onDestroyView gives to removeCallbacks.
     */
    private void showKeyboard() {
        ((VerificationCodeEditText) this.getView().findViewById(R.id.edit_verification_code)).requestFocus();
        final class ShowKeyboardAction extends Lambda implements Function0 {
            public Object invoke() {
                this.showKeyboardNow();
                return Unit.INSTANCE;
            }

            public final void showKeyboardNow() {
                Context context = VerificationCodeFragment.this.getContext();
                VerificationCodeEditText editText = (VerificationCodeEditText) VerificationCodeFragment.this.getView().findViewById(R.id.edit_verification_code);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_verification_code");
                KeyboardUtils.showKeyboard(context, (View) editText);
            }

            ShowKeyboardAction() {
                super(0);
            }
        }
        MainThreadPoster.instance.postDelayed(this, 200L, new ShowKeyboardAction());
    }

    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this.getContext());
    }

    public int getLayoutId() {
        return R.layout.login_fragment_verification_code_input;
    }

    public final VerificationCodeViewModel getVerificationCodeViewModel() {
        return (VerificationCodeViewModel) this.verificationCodeViewModel$delegate.getValue();
    }

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) this.loginViewModel$delegate.getValue();
    }

    /**
     * Missing arguments leave the number as "". setCode stores the phone number, which initViews
     * and the text watcher read back through getCode.
     */
    public void initData() {
        String phoneNumber = "";

        VerificationCodeViewModel viewModel = this.getVerificationCodeViewModel();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            phoneNumber = arguments.getString(EXTRA_PHONE_NUMBER, "");
        }
        viewModel.setCode(phoneNumber);
    }

    public void initListeners() {
        VerificationCodeEditText verificationCodeEditText = (VerificationCodeEditText) this.getView().findViewById(R.id.edit_verification_code);
        Intrinsics.checkExpressionValueIsNotNull(verificationCodeEditText, "edit_verification_code");
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(@Nullable Editable editable) {
                if (editable != null) {
                    // Login fires only at exactly four characters that differ from the last text
                    // stored by setPhone. Typing 1,2,3,4 triggers one call, while a change event
                    // that leaves "1234" unchanged does not trigger it again.
                    if (editable.length() == 4 && !Intrinsics.areEqual(editable.toString(), VerificationCodeFragment.this.getVerificationCodeViewModel().getPhone())) {
                        VerificationCodeFragment.this.hideKeyboard();

                        // smsCodeKey and secUid take their defaults ("").
                        VerificationCodeFragment.this.getLoginViewModel().normalLogin(VerificationCodeFragment.this.getVerificationCodeViewModel().getCode(), editable.toString(), "", "");
                    }

                    // Runs on every change, including shorter texts, so getPhone always holds the
                    // latest input. After onResendCode clears it to "", retyping the same code
                    // logs in again.
                    VerificationCodeFragment.this.getVerificationCodeViewModel().setPhone(editable.toString());
                }
            }

            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
            }
        });
        // Registers the resend, back and close views with bindUnShake along with this fragment,
        // whose onClick handles their ids.
        ViewClickKt.bindUnShake(this, this.getView().findViewById(R.id.tv_resend_code), this.getView().findViewById(R.id.img_back), this.getView().findViewById(R.id.fl_back), this.getView().findViewById(R.id.fl_close), this.getView().findViewById(R.id.img_close));
    }

    public void initViews(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initViews(view);
        TextView phoneNumberView = (TextView) this.getView().findViewById(R.id.tv_phone_number);
        Intrinsics.checkExpressionValueIsNotNull(phoneNumberView, "tv_phone_number");
        phoneNumberView.setText((CharSequence) this.getVerificationCodeViewModel().getCode());
        this.beginCountDown();
        this.showKeyboard();
        // TouchDelegateHelper gives tv_resend_code a larger touch target, using rcl_root as the
        // host view, with expand(0.0F, 24.0F).
        TouchDelegateHelper.obtainWithDelegate((View) ((PressTextView) this.getView().findViewById(R.id.tv_resend_code)), (View) ((RoundConstraintLayout) this.getView().findViewById(R.id.rcl_root))).expand(0.0F, 24.0F);
    }

    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Resend only writes the phone number into LoginViewModel's phone number data here.
        // Clearing the input and restarting the countdown happen in onResendCode.
        if (id == R.id.tv_resend_code) {
            this.getLoginViewModel().getPhoneNumberData().setValue(this.getVerificationCodeViewModel().getCode());
        } else if (id != R.id.img_close && id != R.id.fl_close) {
            if (id == R.id.img_back || id == R.id.fl_back) {
                this.hideKeyboard();
                FragmentActivity fragmentActivity = this.getActivity();
                // Back is handed to the activity only when it implements BackListener. Otherwise
                // the click just hides the keyboard.
                BackListener backListener = (BackListener)(fragmentActivity instanceof BackListener ? fragmentActivity : null);
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        } else {
            this.hideKeyboard();
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending keyboard post from showKeyboard so it cannot run against a destroyed
        // view.
        MainThreadPoster.instance.removeCallbacks(this);
    }

    public final void onResendCode() {
        // Returns early when the fragment is not added, since the steps below use getView().
        if (this.isAdded()) {
            VerificationCodeEditText verificationCodeEditText = (VerificationCodeEditText) this.getView().findViewById(R.id.edit_verification_code);
            verificationCodeEditText.setText("");
            this.beginCountDown();
            this.showKeyboard();
        }

    }

    /**
     * verificationCodeViewModel uses this fragment's own store and default factory. loginViewModel
     * uses the activity's store and factory, resolved through requireActivity on first use, which
     * throws IllegalStateException if the fragment is not attached.
     */
    public VerificationCodeFragment() {
        final VerificationCodeFragment fragment = this;
        Function0 ownerFragmentProvider = new Function0() {
            @NotNull
            public final Fragment invoke() {
                return fragment;
            }
        };
        final Function0 ownerViewModelStoreProvider = new Function0() {
            @NotNull
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerFragmentProvider.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        };
        this.verificationCodeViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VerificationCodeViewModel.class), ownerViewModelStoreProvider, this::getDefaultViewModelProviderFactory);

        this.loginViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new Function0<ViewModelStore>() {
            @NotNull
            public final ViewModelStore invoke() {
                FragmentActivity activity = VerificationCodeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @NotNull
            public final ViewModelProvider.Factory invoke() {
                FragmentActivity activity = VerificationCodeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    public static final class Factory {
        @NotNull
        public final VerificationCodeFragment newInstance(@NotNull String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            VerificationCodeFragment fragment = new VerificationCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_PHONE_NUMBER, phoneNumber);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
