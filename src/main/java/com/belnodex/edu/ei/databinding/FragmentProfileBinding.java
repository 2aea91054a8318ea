/*
 * Gives the profile page its avatar, nickname, grade and account views and the logout view, each
 * found by id once when the binding is built, plus a slot for a UserViewModel. Only the static
 * inflate makes one: it inflates R.layout.fragment_profile and passes the view to the private
 * constructor, which runs every lookup. The view model and the lifecycle owner are just stored and
 * returned.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.viewmodel.UserViewModel;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/fragment_profile.xml (what the data binding compiler makes from it):
 * the root, each view with an id and the layout's viewModel variable.
 */
public class FragmentProfileBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final View layoutNickname;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final View layoutGrade;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final View btnLogout;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private UserViewModel viewModel;

    /**
     * The final fields keep the views found by these lookups, so views added to the tree
     * afterwards are not reached through the binding.
     */
    private FragmentProfileBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.ivAvatar = rootView.findViewById(R.id.ivAvatar);
        this.layoutNickname = rootView.findViewById(R.id.layoutNickname);
        this.tvNickname = rootView.findViewById(R.id.tvNickname);
        this.layoutGrade = rootView.findViewById(R.id.layoutGrade);
        this.tvGrade = rootView.findViewById(R.id.tvGrade);
        this.tvAccount = rootView.findViewById(R.id.tvAccount);
        this.btnLogout = rootView.findViewById(R.id.btnLogout);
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
    public UserViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable UserViewModel viewModel) {
        // Only the reference changes; this class sets no view from the view model, so the text
        // views keep whatever the page last put in them.
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the given parent, so getRoot() gives the
        // parent and the lookups run over the parent's whole tree.
        return new FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }
}
