/*
 * Adapts a nullable result listener into the non-null callback StateChangeTask expects, unboxing
 * the result and dropping it when no listener was given.
 */
package app.speech.engine.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartCallbackAdapter extends Lambda implements Function1 {
    public final Function1 callback;

    public final void onResult(int code) {
        Function1 listener = this.callback;
        if (listener != null) {
            listener.invoke(code);
        }

    }

    @Override
    public Object invoke(Object value) {

        // The value is the Integer result that PendingNotifyCallback.invokeCallback passes on.
        this.onResult(((Number)value).intValue());
        return Unit.INSTANCE;
    }

    public StartCallbackAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
