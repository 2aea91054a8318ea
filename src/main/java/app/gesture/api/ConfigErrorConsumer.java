/*
 * RxJava error handler for the gesture-config request: it prints the stack trace and then passes
 * the Throwable to the callback if one was given.
 */
package app.gesture.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConfigErrorConsumer<T> implements Consumer<Throwable> {
	public final Function1 callback;

	@Override
	public final void accept(Throwable error) {
		error.printStackTrace();
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(error);
		}
	}

	public ConfigErrorConsumer(Function1 function1) {
		this.callback = function1;
	}
}
