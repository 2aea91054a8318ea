/*
 * Gives the quick login page its phone field, code button with its label and progress bar, and
 * agreement text, each found by id once when the binding is built, plus a slot for a
 * LoginViewModel. Only the static inflate makes one: it inflates R.layout.fragment_quick_login and
 * hands the view to the private constructor. The view model and the lifecycle owner are only
 * stored and returned here.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.viewmodel.LoginViewModel;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/fragment_quick_login.xml (what the data binding compiler makes from it):
 * the root, each view with an id and the layout's viewModel variable.
 */
public class FragmentQuickLoginBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View btnCode;
    @NonNull
    public final TextView tvBtnText;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvAgreement;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private LoginViewModel viewModel;

    /**
     * Every lookup runs once here, and the final fields hold those views for the binding's life.
     */
    private FragmentQuickLoginBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.etPhone = rootView.findViewById(R.id.etPhone);
        this.btnCode = rootView.findViewById(R.id.btnCode);
        this.tvBtnText = rootView.findViewById(R.id.tvBtnText);
        this.pbLoading = rootView.findViewById(R.id.pbLoading);
        this.tvAgreement = rootView.findViewById(R.id.tvAgreement);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The view model is only kept for getViewModel; this class wires none of its values to the
        // views.
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, LayoutInflater.inflate returns the parent instead of the
        // layout's root, and getRoot() then gives the parent.
        return new FragmentQuickLoginBinding(inflater.inflate(R.layout.fragment_quick_login, parent, attachToParent));
    }
}
