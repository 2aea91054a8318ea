/*
 * Success handler for gesture upload that passes the GestureUploadResponse to the callback; with a
 * null callback the response is ignored and nothing is logged.
 */
package app.gesture.api;

import edu.drariza.gesture.GestureUploadResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UploadSuccessConsumer<T> implements Consumer<GestureUploadResponse> {
	public final Function1 callback;

	@Override
	public final void accept(GestureUploadResponse resp) {
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(resp);
		}
	}

	public UploadSuccessConsumer(Function1 function1) {
		this.callback = function1;
	}
}
