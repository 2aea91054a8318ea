/*
 * Holds one media item's description as a mutable value object: type, addresses, poster, size,
 * duration, audio kind and author fields. String fields default to empty and numeric fields to
 * zero. The usual path is to create an empty instance with the no-argument constructor, then call
 * fillFrom with a received media message, which overwrites every field and turns null strings into
 * empty ones. Equality, hashing and the text form cover all fourteen fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaDetail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryMediaDetail {
    @NotNull
    public String mediaType;
    @NotNull
    public String videoModel;
    @NotNull
    public String url;
    @NotNull
    public String uri;
    @NotNull
    public String posterUrl;
    @NotNull
    public String posterUri;
    public int width;
    public int height;
    public double duration;
    @NotNull
    public String definition;
    /**
     * Integer code copied unchanged from the message; no values are checked here.
     */
    public int audioType;
    @NotNull
    public String authorName;
    @NotNull
    public String authorAvatarUrl;
    @NotNull
    public String authorLabel;

    /**
     * A null for any string parameter makes Kotlin's parameter check throw before any field is
     * set. Numeric parameters are stored without range checks, so negative sizes pass through.
     */
    public DictionaryMediaDetail(@NotNull String mediaType, @NotNull String videoModel, @NotNull String url, @NotNull String uri, @NotNull String posterUrl, @NotNull String posterUri, int width, int height, double duration, @NotNull String definition, int audioType, @NotNull String authorName, @NotNull String authorAvatarUrl, @NotNull String authorLabel) {
        super();
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(videoModel, "videoModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(posterUrl, "posterUrl");
        Intrinsics.checkNotNullParameter(posterUri, "posterUri");
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(authorName, "authorName");
        Intrinsics.checkNotNullParameter(authorAvatarUrl, "authorAvatarUrl");
        Intrinsics.checkNotNullParameter(authorLabel, "authorLabel");
        this.mediaType = mediaType;
        this.videoModel = videoModel;
        this.url = url;
        this.uri = uri;
        this.posterUrl = posterUrl;
        this.posterUri = posterUri;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.definition = definition;
        this.audioType = audioType;
        this.authorName = authorName;
        this.authorAvatarUrl = authorAvatarUrl;
        this.authorLabel = authorLabel;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with its default.
    public DictionaryMediaDetail(String mediaType, String videoModel, String url, String uri, String posterUrl, String posterUri, int width, int height, double duration, String definition, int audioType, String authorName, String authorAvatarUrl, String authorLabel, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 0, stands for the n-th parameter in order. For example, mask 5 sets
        // bits 0 and 2, so mediaType and url become empty strings while every other argument
        // passes through unchanged.
        this((mask & 1) != 0 ? "" : mediaType, (mask & 2) != 0 ? "" : videoModel, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : uri,
                (mask & 16) != 0 ? "" : posterUrl, (mask & 32) != 0 ? "" : posterUri, (mask & 64) != 0 ? 0 : width,
                (mask & 128) != 0 ? 0 : height, (mask & 256) != 0 ? 0.0 : duration, (mask & 512) != 0 ? "" : definition,
                (mask & 1024) != 0 ? 0 : audioType, (mask & 2048) != 0 ? "" : authorName, (mask & 4096) != 0 ? "" : authorAvatarUrl,
                (mask & 8192) != 0 ? "" : authorLabel);
    }

    /**
     * A null message leaves the object untouched, so no field is reset. Otherwise every field is
     * overwritten in one pass: each string that is null in the message becomes an empty string,
     * keeping the fields non-null, and the ints and the double are copied as they are.
     */
    public final void fillFrom(@Nullable ModelAiComm$MediaDetail detail) {
        if (detail != null) {
            String value = detail.mediaType;
            this.mediaType = value == null ? "" : value;
            value = detail.videoModel;
            this.videoModel = value == null ? "" : value;
            value = detail.url;
            this.url = value == null ? "" : value;
            value = detail.uri;
            this.uri = value == null ? "" : value;
            value = detail.posterUrl;
            this.posterUrl = value == null ? "" : value;
            value = detail.posterUri;
            this.posterUri = value == null ? "" : value;
            this.width = detail.width;
            this.height = detail.height;
            this.duration = detail.duration;
            value = detail.definition;
            this.definition = value == null ? "" : value;
            this.audioType = detail.audioType;
            value = detail.authorName;
            this.authorName = value == null ? "" : value;
            value = detail.authorAvatarUrl;
            this.authorAvatarUrl = value == null ? "" : value;
            value = detail.authorLabel;
            this.authorLabel = value == null ? "" : value;
        }

    }

    /**
     * Mask 16383 has all fourteen low bits set, so every null passed here is replaced by an empty
     * string or zero before the checking constructor sees it.
     */
    public DictionaryMediaDetail() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 0, 0, (double)0.0F, (String)null, 0, (String)null, (String)null, (String)null, 16383, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference short-circuits to true; otherwise every field must match.
        if (this != other) {
            if (!(other instanceof DictionaryMediaDetail)) {
                return false;
            }

            DictionaryMediaDetail that = (DictionaryMediaDetail)other;
            // duration is compared with Double.compare, so two NaN values count as equal while 0.0
            // and -0.0 do not, which keeps equals consistent with Double.hashCode below.
            if (!Intrinsics.areEqual(this.mediaType, that.mediaType) || !Intrinsics.areEqual(this.videoModel, that.videoModel) || !Intrinsics.areEqual(this.url, that.url) || !Intrinsics.areEqual(this.uri, that.uri) || !Intrinsics.areEqual(this.posterUrl, that.posterUrl) || !Intrinsics.areEqual(this.posterUri, that.posterUri) || this.width != that.width || this.height != that.height || Double.compare(this.duration, that.duration) != 0 || !Intrinsics.areEqual(this.definition, that.definition) || this.audioType != that.audioType || !Intrinsics.areEqual(this.authorName, that.authorName) || !Intrinsics.areEqual(this.authorAvatarUrl, that.authorAvatarUrl) || !Intrinsics.areEqual(this.authorLabel, that.authorLabel)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.mediaType;
        // Each step multiplies by 31 and adds the next field's hash, in field order, and int
        // overflow wraps silently. Because every field is public and fillFrom rewrites them, the
        // hash changes after mutation, so an instance must not be changed while it is a key in a
        // hash-based set or map.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.videoModel;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.url;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.uri;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.posterUrl;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.posterUri;
        hash = hash + (value != null ? value.hashCode() : 0);
        // Continues the same chain for width, height, duration, definition and audioType in one
        // expression; Integer.hashCode returns the int itself.
        hash = ((((hash * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height)) * 31 + Double.hashCode(this.duration)) * 31 + (this.definition != null ? this.definition.hashCode() : 0)) * 31 + Integer.hashCode(this.audioType);
        value = this.authorName;
        hash = (hash * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authorAvatarUrl;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.authorLabel;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryMediaDetail(mediaType=" + this.mediaType + ", videoModel=" + this.videoModel + ", " + "url=" + this.url + ", uri=" + this.uri + ", posterUrl=" + this.posterUrl + ", posterUri=" + this.posterUri + ", width=" + this.width + ", height=" + this.height + ", " + "duration=" + this.duration + ", definition=" + this.definition + ", audioType=" + this.audioType + ", authorName=" + this.authorName + ", " + "authorAvatarUrl=" + this.authorAvatarUrl + ", authorLabel=" + this.authorLabel + ")";
    }
}
