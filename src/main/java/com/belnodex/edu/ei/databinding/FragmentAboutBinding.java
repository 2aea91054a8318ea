/*
 * Gives the about page its title bar and three text views, each found by id once when the binding
 * is built. Only the static inflate makes one: it inflates R.layout.fragment_about and hands the
 * view to the private constructor. The lifecycle owner is only held here, for whoever sets it and
 * reads it back.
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
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/fragment_about.xml (what the data binding compiler makes from it):
 * the root and each view with an id.
 */
public class FragmentAboutBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvUserContract;
    @NonNull
    public final TextView tvVersion;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentAboutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
        this.tvUserContract = rootView.findViewById(R.id.tvUserContract);
        this.tvVersion = rootView.findViewById(R.id.tvVersion);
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

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only supplies layout params for the
        // root; the view is not added to it here.
        return new FragmentAboutBinding(inflater.inflate(R.layout.fragment_about, parent, attachToParent));
    }
}
