package com.fenrozo.business.valnetro.dictionary.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies this fragment as the view model owner, so the model is scoped to it.
 */
public final class FragmentOwnerProducer
extends Lambda<Fragment>
implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Fragment invoke() {
        return this.fragment;
    }
}
