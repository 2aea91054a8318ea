/*
 * Immutable holder for an error's optional code, a required description and a required type. The
 * constructor also takes a stack trace string, but it only null-checks that argument and keeps no
 * field for it, so it cannot be read back later.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    @Nullable
    public final String errorCode;
    @NotNull
    public final String errorDescription;
    @NotNull
    public final String errorType;

    @Nullable
    public final String getErrorCode() {
        return this.errorCode;
    }
    @NotNull
    public final String getErrorDescription() {
        return this.errorDescription;
    }
    @NotNull
    public final String getErrorType() {
        return this.errorType;
    }

    public ErrorInfo(@Nullable String errorCode, @NotNull String errorDescription, @NotNull String errorType, @NotNull String errorStackTrace) {
        // Each check throws if its argument is null and reports it under the given string;
        // errorCode is not checked because it may be null.
        Intrinsics.checkParameterIsNotNull(errorDescription, "errorDes");
        Intrinsics.checkParameterIsNotNull(errorType, "errorType");
        Intrinsics.checkParameterIsNotNull(errorStackTrace, "errorStackTrace");
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorType = errorType;
    }


}
