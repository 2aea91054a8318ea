/*
 * A stateless singleton one-argument function that configures the FragmentAction used to add
 * FloatPermissionFragment. It names that class as the fragment to create and sets content id 0.
 * invoke adapts the generic Function1 call and returns Unit.
 */
package com.cyrerio.uikit.floatwindow.permission;

import com.welsato.common.fragment.FragmentAction;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentActionConfigurer extends Lambda implements Function1 {
    public static final FragmentActionConfigurer INSTANCE = new FragmentActionConfigurer();

    public FragmentActionConfigurer() {
        super(1);
    }

    public final void configure(@NotNull FragmentAction action) {
        String name = FloatPermissionFragment.class.getName();
        action.setFragmentName(name);
        action.setContentId(0);
    }

    @Override
    public Object invoke(Object action) {
        // An argument that is not a FragmentAction throws ClassCastException here.
        configure((FragmentAction) action);
        return Unit.INSTANCE;
    }
}
