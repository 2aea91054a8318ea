/*
 * Entry decoded by Gson, where the JSON keys name, desc, action and icon_path fill title,
 * description, action and iconPath. localTag and localData carry Expose with serialize turned off
 * and are set from code through their setters. equals compares all six fields, while toString
 * prints only title and action.
 */
package app.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HomeJinGang {
    @SerializedName("name")
    @NotNull
    public String title = "";
    @SerializedName("desc")
    @NotNull
    public String description = "";
    @SerializedName("action")
    @NotNull
    public String action = "";
    @SerializedName("icon_path")
    @NotNull
    public String iconPath = "";
    /**
     * Expose takes effect only when Gson is built with excludeFieldsWithoutExposeAnnotation; under
     * that setting the fields without Expose are excluded as well.
     */
    @Expose(
            serialize = false
    )
    @NotNull
    public String localTag = "";
    @Expose(
            serialize = false
    )
    @NotNull
    public String localData = "";

    /**
     * Only localData and localTag have setters; the JSON-backed fields are filled by Gson or
     * written through the public fields.
     */
    public final void setLocalData(@NotNull String localData) {
        Intrinsics.checkNotNullParameter(localData, "<set-?>");
        this.localData = localData;
    }

    @NotNull
    public final String getLocalData() {
        return this.localData;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getIconPath() {
        return this.iconPath;
    }

    public final void setLocalTag(@NotNull String localTag) {
        Intrinsics.checkNotNullParameter(localTag, "<set-?>");
        this.localTag = localTag;
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof HomeJinGang) {
            // localData is compared first, then the four JSON fields and localTag, so two entries
            // with the same JSON but different local values are unequal.
            return Intrinsics.areEqual(this.localData, ((HomeJinGang) other).localData) && Intrinsics.areEqual(this.title, ((HomeJinGang) other).title) && Intrinsics.areEqual(this.description, ((HomeJinGang) other).description) && Intrinsics.areEqual(this.action, ((HomeJinGang) other).action) && Intrinsics.areEqual(this.iconPath, ((HomeJinGang) other).iconPath) && Intrinsics.areEqual(this.localTag, ((HomeJinGang) other).localTag);
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // The action is printed in brackets after the label schema, so title A with action b gives
        // HomeJinGang(title:A, schema:[b]).
        return "HomeJinGang(title:" + this.title + ", schema:[" + this.action + "])";
    }
}
