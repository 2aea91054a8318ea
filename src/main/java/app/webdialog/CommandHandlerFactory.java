/*
 * Supplies a new SignInCommandHandler each time it is invoked; WebDialogAction passes the
 * stateless INSTANCE to LazyKt.lazy, so each action builds its own handler on first use.
 */
package app.webdialog;

import app.bridge.signin.SignInCommandHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommandHandlerFactory extends Lambda implements Function0 {
	public static final CommandHandlerFactory INSTANCE = new CommandHandlerFactory();

	@Override
	@NotNull
	public final SignInCommandHandler invoke() {
		return new SignInCommandHandler();
	}

	public CommandHandlerFactory() {
		super(0);
	}
}
