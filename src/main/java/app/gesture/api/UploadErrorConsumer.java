/*
 * Error handler for gesture upload that only forwards the Throwable to the callback; unlike the
 * config and submit handlers, it neither prints nor logs it.
 */
package app.gesture.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UploadErrorConsumer<T> implements Consumer<Throwable> {
	public final Function1 callback;

	@Override
	public final void accept(Throwable error) {
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(error);
		}
	}

	public UploadErrorConsumer(Function1 function1) {
		this.callback = function1;
	}
}
