/*
 * Immutable value pair of a URL and an intention string that Gson maps to the JSON keys url and
 * alg_intention; equality, hashing and the text form all use both fields.
 */
package feedback;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlgInput {
    @SerializedName(value = "url")
    @NotNull
    public final String url;
    @SerializedName(value = "alg_intention")
    @NotNull
    public final String intention;

    /**
     * Stores the arguments as given; the annotations mark them non-null, but the constructor does
     * not check them.
     */
    public AlgInput(@NotNull String url, @NotNull String intention) {
        this.url = url;
        this.intention = intention;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AlgInput) {
                AlgInput input = (AlgInput)other;
                if (Intrinsics.areEqual(this.url, input.url) && Intrinsics.areEqual(this.intention, input.intention)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Combines the fields as 31 * hash(url) + hash(intention), with null counted as 0, so
        // objects that are equal under equals get the same hash.
        int result = (url != null ? url.hashCode() : 0) * 31;
        String intention = this.intention;
        return result + (intention != null ? intention.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AlgInput(url=" + this.url + ", intention=" + this.intention + ")";
    }
}
