/*
 * Kotlin-style lambda that fills a FragmentAction so FingerSentenceSideActivity can add
 * FingerSentenceSideFragment. It sets the container view id, the fragment class name and its tag.
 * A single shared INSTANCE is passed to the fragment helper, and invoke casts the untyped argument
 * before handing it to configure.
 */
package com.fenrozo.business.finger.sentence.side;

import com.welsato.common.fragment.FragmentAction;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentConfigurator extends Lambda implements Function1 {
    public static final FragmentConfigurator INSTANCE=new FragmentConfigurator();

    /**
     * configure : (@receiver:NotNull FragmentAction) -> kotlin.Unit
     */
    public final void configure(@NotNull FragmentAction $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setContentId(R.id.fl_card_container);
        String t = FingerSentenceSideFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(t, "FingerSentenceSideFragment::class.java.name");
        $receiver.setFragmentName(t);
        $receiver.setFragmentTag("FingerSentenceSideFragment");
    }

    public FragmentConfigurator() {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
        super(1);
    }

    @Nullable
    @Override
    public Object invoke(Object p1) {
        this.configure((FragmentAction)p1);
        return Unit.INSTANCE;
    }
}
