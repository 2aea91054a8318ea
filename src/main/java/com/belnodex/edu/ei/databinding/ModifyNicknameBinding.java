/*
 * Gives the nickname page its text field, save view and clear view, each found by id once when the
 * binding is built, plus a slot for a ModifyNicknameViewModel. Only the static inflate makes one:
 * it inflates R.layout.modify_nickname and passes the view to the private constructor. The view
 * model and the lifecycle owner are only stored and handed back.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.viewmodel.ModifyNicknameViewModel;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/modify_nickname.xml (what the data binding compiler makes from it):
 * the root, each view with an id and the layout's viewModel variable.
 */
public class ModifyNicknameBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final View btnSave;
    @NonNull
    public final View ivClear;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private ModifyNicknameViewModel viewModel;

    /**
     * The lookups run once, and the final fields keep these views however the tree changes later.
     */
    private ModifyNicknameBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.etNickname = rootView.findViewById(R.id.etNickname);
        this.btnSave = rootView.findViewById(R.id.btnSave);
        this.ivClear = rootView.findViewById(R.id.ivClear);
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
    public ModifyNicknameViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ModifyNicknameViewModel viewModel) {
        // Storing the view model sets no view; nothing in this class reads it apart from
        // getViewModel.
        this.viewModel = viewModel;
    }

    @NonNull
    public static ModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the returned view is the parent itself, so getRoot() gives the
        // parent.
        return new ModifyNicknameBinding(inflater.inflate(R.layout.modify_nickname, parent, attachToParent));
    }
}
