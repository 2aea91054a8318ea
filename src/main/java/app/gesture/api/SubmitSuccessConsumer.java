package app.gesture.api;

import edu.drariza.gesture.SubmitGestureResponse;

import io.reactivex.functions.Consumer;

import k.p.c.gesture.log.GestureLogConfig;
import kotlin.jvm.functions.Function1;

/**
 * Success handler for gesture submission that passes the SubmitGestureResponse to the callback and
 * then logs success. The log line is skipped if the callback throws.
 */
public final class SubmitSuccessConsumer<T> implements Consumer<SubmitGestureResponse> {

	public final Function1 callback;

	@Override
	public final void accept(SubmitGestureResponse resp) {
		Function1 function1 = callback;
		if (function1 != null) {
			function1.invoke(resp);
		}
		GestureLogConfig.INSTANCE.d("submit success");
	}

	public SubmitSuccessConsumer(Function1 function1) {
		this.callback = function1;
	}
}
