/*
 * Base dialog fragment that is retained across configuration changes. Its show does nothing when
 * the fragment manager has already saved its state, and it swallows any exception the show call
 * throws.
 */
package com.fenrozo.commonbusiness.context;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String str) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // A dialog shown after state was saved is simply not shown, rather than committed.
        if (!manager.isStateSaved()) {
            try {
                super.show(manager, str);
            } catch (Exception unused) {
            }
        }
    }
}
