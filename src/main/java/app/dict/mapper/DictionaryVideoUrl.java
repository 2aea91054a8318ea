/*
 * Holds one play address with its expiry value, built empty or from a received address message. A
 * null url in the message is not replaced with an empty string; the not-null check throws instead.
 * Equality and hashing use both fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$VideoUrl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryVideoUrl {
    @NotNull
    public String url;
    public int expires;

    public DictionaryVideoUrl(@NotNull String url, int expires) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.expires = expires;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with its default.
    public DictionaryVideoUrl(String url, int expires, int mask, DefaultConstructorMarker marker) {
        // Mask 3 defaults both values: url to an empty string and expires to 0.
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? 0 : expires);
    }

    public DictionaryVideoUrl(@Nullable Model_Common$VideoUrl videoUrl) {
        // Starts from defaults, so a null message leaves url empty and expires at 0.
        this((String)null, 0, 3, (DefaultConstructorMarker)null);
        if (videoUrl != null) {
            String value = videoUrl.url;
            // Throws if the message's url is null, before anything is assigned.
            Intrinsics.checkExpressionValueIsNotNull(value, "videoUrl.url");
            this.url = value;
            this.expires = videoUrl.expires;
        }

    }

    public DictionaryVideoUrl() {
        this((String)null, 0, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof DictionaryVideoUrl)) {
                return false;
            }

            DictionaryVideoUrl that = (DictionaryVideoUrl)other;
            if (!Intrinsics.areEqual(this.url, that.url) || this.expires != that.expires) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.url;
        // For url "a" (hash 97) and expires 10, the result is 97 * 31 + 10 = 3017.
        return (value != null ? value.hashCode() : 0) * 31 + Integer.hashCode(this.expires);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryVideoUrl(url=" + this.url + ", expires=" + this.expires + ")";
    }
}
