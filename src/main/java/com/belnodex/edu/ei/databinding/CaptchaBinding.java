/*
 * View binding for res/layout/captcha.xml. inflate() inflates the layout, and the private
 * constructor looks up the five id'd views once, keeping them in public final fields. The
 * lifecycle owner and view model are only stored and read back through their accessors; nothing
 * here observes them or writes into the views.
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
import com.belnodex.edu.ei.viewmodel.CaptchaViewModel;
import com.belnodex.edu.ei.views.TitleBar;
import com.mukesh.OtpView;

/**
 * The binding of res/layout/captcha.xml (what the data binding compiler makes from it):
 * the root, each view with an id and the layout's viewModel variable.
 */
public class CaptchaBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar toolbar;
    @NonNull
    public final OtpView etCode;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final View btnSubmit;
    @NonNull
    public final TextView tvRetry;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private CaptchaViewModel viewModel;

    private CaptchaBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.etCode = rootView.findViewById(R.id.etCode);
        this.tvHint = rootView.findViewById(R.id.tvHint);
        // btnSubmit is held as a plain View, so any view type under that id fits.
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
        this.tvRetry = rootView.findViewById(R.id.tvRetry);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Replacing the owner changes only the field; no view is updated from it here.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public CaptchaViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The view model is kept for callers to read back; setting it refreshes no view.
     */
    public void setViewModel(@Nullable CaptchaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * parent supplies the layout params of the inflated root, even when attachToParent is false.
     */
    @NonNull
    public static CaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CaptchaBinding(inflater.inflate(R.layout.captcha, parent, attachToParent));
    }
}
