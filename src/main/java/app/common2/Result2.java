/*
 * Models a result as one of four subclasses: ErrorResult, Success, Loaded and Failure. Success and
 * Loaded carry a value that getValue returns; for ErrorResult and Failure, getValue returns null.
 */
package app.common2;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result2<T> {

    public Result2() {
    }

    /**
     * Checks Success before Loaded. Each cast holds because its branch runs only after the
     * matching instanceof test.
     */
    public final T getValue() {
        if (isSuccess()) {
            return (T) ((Success) this).getValue2();
        }
        if (isLoaded()) {
            return (T) ((Loaded) this).getValue3();
        }
        return null;
    }

    /**
     * Only ErrorResult counts here. A Failure is none of error, success or loaded, so all three
     * checks return false for it.
     */
    public final boolean isError() {
        return this instanceof ErrorResult;
    }

    public final boolean isSuccess() {
        return this instanceof Success;
    }

    public final boolean isLoaded() {
        return this instanceof Loaded;
    }

    /**
     * The one-argument constructor that each subclass reaches through super(null).
     */
    public Result2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ErrorResult<T> extends Result2<T> {
        public ErrorResult(Throwable th) {
            super(null);
        }
    }

    public static final class Success<T> extends Result2<T> {
        @Nullable
        public final T value;

        public Success() {
            this(null, 1, (DefaultConstructorMarker) null);
        }

        @Nullable
        public final T getValue2() {
            return this.value;
        }

        public Success(@Nullable T t) {
            super(null);
            this.value = t;
        }

        /**
         * Bit 1 of i nulls the value; the no-argument constructor uses this to make a Success that
         * holds null.
         */
        public Success(Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((T) ((i & 1) != 0 ? null : obj));
        }
    }

    public static final class Loaded<T> extends Result2<T> {
        public final T value;

        public final T getValue3() {
            return this.value;
        }

        public Loaded(T t) {
            super(null);
            this.value = t;
        }
    }

    public static final class Failure<T> extends Result2<T> {
        public Failure(Integer num, String str, T t) {
            super(null);
        }

        /**
         * Bits 1, 2 and 4 of i null the number, string and value before the main constructor runs.
         */
        public Failure(Integer num, String str, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : str, (T) ((i & 4) != 0 ? null : obj));
        }
    }
}
