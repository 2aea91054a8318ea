/*
 * Tracing entry points that do nothing: beginSection only rejects a null name and endSection has
 * no body, so calls record no data.
 */
package app.trace;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTracer {
    @NotNull
    public static final SectionTracer INSTANCE = new SectionTracer();

    public final void beginSection(@NotNull String sectionName) {
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        // No-op.
    }

    public final void endSection() {
        // No-op.
    }
}
