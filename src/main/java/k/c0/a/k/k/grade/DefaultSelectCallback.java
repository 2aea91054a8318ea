/*
 * No-op one-argument callback that is the initial select handler of GradeSelectView. invoke
 * unboxes its Number argument to an int, passes it to an empty method and returns Unit.
 */
package k.c0.a.k.k.grade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultSelectCallback extends Lambda implements Function1 {
    public static final DefaultSelectCallback INSTANCE = new DefaultSelectCallback();

    public DefaultSelectCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Number fails this cast with ClassCastException.
        onIndexSelected(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onIndexSelected(int i) {
    }
}
