/*
 * Gives the one-key login page its views, each found by id once when the binding is built, plus a
 * slot for a OneKeyLoginViewModel. Only the static inflate makes one: it inflates
 * R.layout.fragment_one_key_login and hands the view to the private constructor. The page then
 * reads the public fields. The view model and the lifecycle owner are only stored and returned by
 * their getters and setters.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.viewmodel.OneKeyLoginViewModel;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/fragment_one_key_login.xml (what the data binding compiler makes from
 * it): the root, each view with an id and the layout's viewModel variable.
 */
public class FragmentOneKeyLoginBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View llOnekeyLogin;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvOperator;
    @NonNull
    public final TextView tvOperatorAgreement;
    @NonNull
    public final View btnOtherLogin;
    @NonNull
    public final TextView tvAgreement;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private OneKeyLoginViewModel viewModel;

    /**
     * Each lookup searches the tree under rootView once, and the final fields keep the views found
     * then.
     */
    private FragmentOneKeyLoginBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.llOnekeyLogin = rootView.findViewById(R.id.llOnekeyLogin);
        this.tvPhone = rootView.findViewById(R.id.tvPhone);
        this.tvOperator = rootView.findViewById(R.id.tvOperator);
        this.tvOperatorAgreement = rootView.findViewById(R.id.tvOperatorAgreement);
        this.btnOtherLogin = rootView.findViewById(R.id.btnOtherLogin);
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
    public OneKeyLoginViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable OneKeyLoginViewModel viewModel) {
        // Storing the view model here doesn't bind it: no code in this class reads it or sets a
        // view from it.
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns the parent, so rootView and
        // getRoot() are then the parent, not the layout's root.
        return new FragmentOneKeyLoginBinding(inflater.inflate(R.layout.fragment_one_key_login, parent, attachToParent));
    }
}
