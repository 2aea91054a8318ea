/*
 * Window-style callback that WebDialogAlertAction registers through DialogDslKt.windowStyle;
 * invoking it with a DialogStyle sets that style's width to 0, and the single stateless INSTANCE
 * is reused for every alert.
 */
package app.webdialog;

import app.alert.DialogStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetAlertHandler extends Lambda implements Function1 {
	public static final ResetAlertHandler INSTANCE = new ResetAlertHandler();

	public final void resetAlert(@NotNull DialogStyle $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setWidth(0);
	}

	public ResetAlertHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object style) {
		// The untyped invoke casts its argument, so anything other than a DialogStyle fails with
		// ClassCastException.
		this.resetAlert((DialogStyle)style);
		return Unit.INSTANCE;
	}
}
