/*
 * Models poster screen states as subclasses of one abstract base: a shared, field-less Idle
 * instance and LoadPosterSuccess, which carries an optional material number. LoadPosterSuccess
 * compares by value, so two successes with the same material, including two with a null material,
 * are equal and hash alike.
 */
package app.poster;

import app.callback.ImpressionCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PosterState implements ImpressionCallback {

    public static final class Idle extends PosterState {
        /**
         * Idle has no fields, so this one instance can stand for every idle state, and
         * IdleStateFactory returns it.
         */
        @NotNull
        public static final Idle IDLE = new Idle();

    }

    public static final class LoadPosterSuccess extends PosterState {

        @Nullable
        public final Integer material;

        public LoadPosterSuccess(@Nullable Integer material) {
            this.material = material;
        }

        @Nullable
        public final Integer getMaterial() {
            return this.material;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this != object) {
                if (object instanceof LoadPosterSuccess) {
                    LoadPosterSuccess other = (LoadPosterSuccess) object;
                    // Intrinsics.areEqual is null-safe, so a null material equals only another
                    // null material.
                    if (Intrinsics.areEqual(this.material, other.material)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer material = this.material;
            // A null material hashes to 0, which matches equals treating two nulls as equal.
            return material != null ? material.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "LoadPosterSuccess(material=" + this.material + ")";
        }
    }
}
