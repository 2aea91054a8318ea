/*
 * Fills in a FragmentAction so that S1FingerWordActivity places an S1FingerWordFragment in its
 * fingerword_fl_container view under the tag "S1FingerWordFragment". invoke casts its single
 * argument and hands it to configure, then returns Unit.
 */
package com.fenrozo.business.finger.word.page;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Sets up the fragment shown in the page container.
public final class PageFragmentConfigurer extends Lambda implements Function1 {
    /**
     * This one instance is what S1FingerWordActivity.setupLoadView passes to
     * FragmentActionsKt.fragment, and it holds no fields.
     */
    public static final PageFragmentConfigurer INSTANCE = new PageFragmentConfigurer();

    public PageFragmentConfigurer() {
        super(1);
    }

    public final void configure(@NotNull FragmentAction action) {
        action.setContentId(com.belnodex.edu.ei.R.id.fingerword_fl_container);
        action.setFragmentName(S1FingerWordFragment.class.getName());
        action.setFragmentTag("S1FingerWordFragment");
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a FragmentAction throws ClassCastException here.
        configure((FragmentAction) o);
        return Unit.INSTANCE;
    }
}
