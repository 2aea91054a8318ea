/*
 * Result type with four subclasses, each of which passes null to the marker constructor, and that
 * constructor does nothing. Only Success stores what it is given, readable through getData; for
 * the other three, the subclass itself is all that the object carries.
 */
package app.outcome;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome<T> {

    public static final class ApiError<T> extends Outcome<T> {
        public ApiError(@Nullable Integer code, @Nullable String message, @Nullable T data) {
            super(null);
        }
    }

    public static final class Empty<T> extends Outcome<T> {
        public Empty() {
            super(null);
        }
    }

    public static final class Failure<T> extends Outcome<T> {
        public Failure(@Nullable Throwable error) {
            super(null);
        }
    }

    public static final class Success<T> extends Outcome<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }
    }

    public /* synthetic */ Outcome(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public Outcome() {
    }
}
