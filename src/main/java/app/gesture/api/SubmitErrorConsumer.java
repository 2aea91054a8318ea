/*
 * Error handler for gesture submission: it prints the stack trace, forwards the Throwable to the
 * callback if there is one, then logs the failure. The log line is written even when there is no
 * callback.
 */
package app.gesture.api;

import io.reactivex.functions.Consumer;

import k.p.c.gesture.log.GestureLogConfig;
import kotlin.jvm.functions.Function1;

public final class SubmitErrorConsumer<T> implements Consumer<Throwable> {

	public final Function1 callback;

	@Override
	public final void accept(Throwable error) {
		error.printStackTrace();
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(error);
		}
		GestureLogConfig.INSTANCE.d("submit fail");
	}

	public SubmitErrorConsumer(Function1 function1) {
		this.callback = function1;
	}
}
