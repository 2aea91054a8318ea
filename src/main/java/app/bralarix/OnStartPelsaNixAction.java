package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no captured state, so the single INSTANCE is shared by all callers. The monitor is
 * null-checked before onStartPelsaNix is called.
 */
public final class OnStartPelsaNixAction extends Lambda implements Function1 {
    public static final OnStartPelsaNixAction INSTANCE = new OnStartPelsaNixAction();
    public final void notifyStartPelsaNix(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onStartPelsaNix();
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyStartPelsaNix((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnStartPelsaNixAction() {
        super(1);
    }
}
