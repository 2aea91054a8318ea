/*
 * Fills in a FragmentAction so that FingerWordSideActivity attaches FingerWordSideFragment into
 * fl_card_container under the tag "FingerWordSide". invoke casts its argument to FragmentAction,
 * calls configure and returns Unit.
 */
package com.fenrozo.business.finger.word.side;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Sets up the fragment shown in the half-screen card container.
public final class SideFragmentConfigurer extends Lambda implements Function1 {
    public static final SideFragmentConfigurer INSTANCE = new SideFragmentConfigurer();

    public SideFragmentConfigurer() {
        super(1);
    }

    public final void configure(@NotNull FragmentAction action) {
        action.setContentId(com.belnodex.edu.ei.R.id.fl_card_container);
        action.setFragmentName(FingerWordSideFragment.class.getName());
        // This tag differs from FingerWordSideFragment.TAG, which holds "FingerWordSideFragment".
        action.setFragmentTag("FingerWordSide");
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a FragmentAction throws ClassCastException here.
        configure((FragmentAction) o);
        return Unit.INSTANCE;
    }
}
