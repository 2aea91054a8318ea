/*
 * Adapts a no-argument Kotlin action to a one-argument function for the first right icon's click.
 * The clicked view passed in is ignored.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RightIconClickAdapter extends Lambda implements Function1 {
	public final void invokeAction(@Nullable View view) {
	    action.invoke();
	}

	@Override
	public Object invoke(Object p1) {
	    // Casts the argument to View, runs the stored action and returns Unit.
	    invokeAction((View) p1);
	    return Unit.INSTANCE;
	}

	public RightIconClickAdapter(Function0 function0) {
	    super(1);
	    this.action = function0;
	}

	public final Function0 action;
}
