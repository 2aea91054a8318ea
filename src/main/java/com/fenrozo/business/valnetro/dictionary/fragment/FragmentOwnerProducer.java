/*
 * Function0 that always returns the fragment it was built with; the fragments' view-model lazies
 * use it as the owner source for ViewModelStoreProducer.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    @Override
    @NotNull
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
