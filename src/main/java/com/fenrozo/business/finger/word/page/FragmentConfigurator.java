/*
 * Supplies, as a one-argument function object, the settings for placing the fragment in
 * FingerWordActivity: the container id, the fragment class name and its tag. invoke applies
 * configure to the action it receives and returns Unit. The shared instance is the one passed in
 * setupLoadView.
 */
package com.fenrozo.business.finger.word.page;

import com.welsato.common.fragment.FragmentAction;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentConfigurator extends Lambda<Unit> implements Function1<FragmentAction, Unit> {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final FragmentConfigurator instance = new FragmentConfigurator();

    public FragmentConfigurator() {
        // An arity of 1 matches the single FragmentAction argument.
        super(1);
    }

    @Override
    public Unit invoke(FragmentAction fragmentAction) {
        configure(fragmentAction);
        return Unit.INSTANCE;
    }

    public final void configure(@NotNull FragmentAction fragmentAction) {
        Intrinsics.checkNotNullParameter(fragmentAction, "$receiver");
        // This is the same container id that FingerWordActivity offsets in initStatusBar.
        fragmentAction.setContentId(R.id.fingerword_fl_container);
        String name = FingerWordFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "FingerWordFragment::class.java.name");
        fragmentAction.setFragmentName(name);
        fragmentAction.setFragmentTag("FingerWordFragment");
    }
}
