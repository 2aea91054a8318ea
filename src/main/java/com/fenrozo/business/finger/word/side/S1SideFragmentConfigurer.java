/*
 * Fills in a FragmentAction so that S1FingerWordSideActivity attaches S1FingerWordSideFragment
 * into fl_card_container under the tag "S1FingerWordSide". invoke casts its argument to
 * FragmentAction, calls configure and returns Unit.
 */
package com.fenrozo.business.finger.word.side;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Sets up the fragment shown in the half-screen card container.
public final class S1SideFragmentConfigurer extends Lambda implements Function1 {
    public static final S1SideFragmentConfigurer INSTANCE = new S1SideFragmentConfigurer();

    public S1SideFragmentConfigurer() {
        super(1);
    }

    public final void configure(@NotNull FragmentAction action) {
        action.setContentId(com.belnodex.edu.ei.R.id.fl_card_container);
        action.setFragmentName(S1FingerWordSideFragment.class.getName());
        // Uses the same container id as SideFragmentConfigurer but a different tag from its
        // "FingerWordSide".
        action.setFragmentTag("S1FingerWordSide");
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a FragmentAction throws ClassCastException here.
        configure((FragmentAction) o);
        return Unit.INSTANCE;
    }
}
