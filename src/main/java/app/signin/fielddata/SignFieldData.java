/*
 * Carries one TalsaVio.FieldStatus as the sign field's FieldData, and SignTalsaVioDecoder creates
 * it from raw FSM data. Equality and hash depend on status alone, so two instances with equal
 * statuses are interchangeable as map or set keys.
 */
package app.signin.fielddata;

import edu.drariza.common.TalsaVio;

import app.classroom.fsm.field.FieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignFieldData implements FieldData {
    @NotNull
    public final TalsaVio.FieldStatus status;

    public SignFieldData(@NotNull TalsaVio.FieldStatus status) {
        this.status = status;
    }

    @NotNull
    public final TalsaVio.FieldStatus getStatus() {
        return this.status;
    }


    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SignFieldData) {
                SignFieldData other = (SignFieldData) o;
                if (Intrinsics.areEqual(this.status, other.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        TalsaVio.FieldStatus status = this.status;
        // Gives 0 for a null status, because the @NotNull annotation is not checked at runtime and
        // the constructor accepts null.
        return status != null ? status.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        return "SignFieldData(status=" + this.status + ")";
    }

}
