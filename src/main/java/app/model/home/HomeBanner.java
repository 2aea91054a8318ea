/*
 * Banner entry for the home screen whose string fields start as empty strings rather than null.
 * Gson fills imageUri and url from the JSON keys image and url, while id, metaKey and name are
 * read under their own field names. Each setter rejects null, and equals compares all five fields.
 */
package app.model.home;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBanner {
    @NotNull
    public String id = "";
    @SerializedName("image")
    @NotNull
    public String imageUri = "";
    @SerializedName("url")
    @NotNull
    public String url = "";
    /**
     * Has a setter but no getter, so it can be read only through this public field.
     */
    @NotNull
    public String metaKey = "";
    @NotNull
    public String name = "";

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        // Throws on a null argument, which keeps the field non-null; the exception message names
        // the parameter as <set-?>.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getImageUri() {
        return this.imageUri;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setMetaKey(@NotNull String metaKey) {
        Intrinsics.checkNotNullParameter(metaKey, "<set-?>");
        this.metaKey = metaKey;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof HomeBanner) {
            // Null-safe string comparison of all five fields, so two separate banners built from
            // the same JSON object compare equal.
            return Intrinsics.areEqual(this.id, ((HomeBanner) other).id) && Intrinsics.areEqual(this.imageUri, ((HomeBanner) other).imageUri) && Intrinsics.areEqual(this.url, ((HomeBanner) other).url) && Intrinsics.areEqual(this.metaKey, ((HomeBanner) other).metaKey) && Intrinsics.areEqual(this.name, ((HomeBanner) other).name);
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Uses the Java field names, so imageUri appears here even though its JSON key is image.
        return "HomeBanner(id=" + this.id + ", imageUri=" + this.imageUri + ", url=" + this.url + ", metaKey=" + this.metaKey + ", name=" + this.name + ')';
    }
}
