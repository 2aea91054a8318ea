/*
 * RxJava success handler that passes the GetGestureConfigResponse to the callback; when the
 * callback is null, the response is ignored.
 */
package app.gesture.api;

import edu.drariza.gesture.GetGestureConfigResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConfigSuccessConsumer<T> implements Consumer<GetGestureConfigResponse> {
	public final Function1 callback;

	@Override
	public final void accept(GetGestureConfigResponse resp) {
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(resp);
		}
	}

	public ConfigSuccessConsumer(Function1 function1) {
		this.callback = function1;
	}
}
