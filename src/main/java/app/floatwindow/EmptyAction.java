/*
 * A shared no-op Kotlin function of no arguments: invoking it runs an empty body and returns Unit.
 */
package app.floatwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public final static EmptyAction INSTANCE = new EmptyAction();

    public Object invoke() {
        this.invokeBody();
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    public final void invokeBody() {
    }
}
