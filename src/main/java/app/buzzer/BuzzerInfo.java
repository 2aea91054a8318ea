/*
 * Snapshot of buzzer data, switch state and student status that the manager emits; the constructor
 * rejects null arguments through Kotlin's parameter checks.
 */
package app.buzzer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuzzerInfo {
    public BuzzerInfo(@NotNull BuzzerData buzzerData, @NotNull BuzzerState buzzerSwitch, @NotNull BuzzerStudentStatus buzzerStatus) {
        Intrinsics.checkParameterIsNotNull(buzzerData, "buzzerData");
        Intrinsics.checkParameterIsNotNull(buzzerSwitch, "buzzerSwitch");
        Intrinsics.checkParameterIsNotNull(buzzerStatus, "buzzerStatus");
    }
}
