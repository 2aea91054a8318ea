/*
 * A one-argument function that opens the route named by schema on the Context it receives;
 * PopupViewImpl installs it as the popup's click action.
 */
package app.popup2;

import android.content.Context;

import app.router.Router;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastAction extends Lambda implements Function1 {
    public final String schema;

    public final void open(@NotNull Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Router.open(it, schema).start();
    }

    @Override
    public Object invoke(Object arg) {
        // A non-Context argument throws ClassCastException, and the result is always Unit.
        open((Context) arg);
        return Unit.INSTANCE;
    }

    public ToastAction(String schema) {
        super(1);
        this.schema = schema;
    }

}
