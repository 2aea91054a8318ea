/*
 * Holds a selectable language entry: content, drawableResId, language and selected, all public and
 * mutable. No constructor sets them, so both strings start null and hashCode maps each null string
 * to 0. equals compares both strings with areEqual and the int and the flag directly. a, b and c
 * return content, drawableResId and selected.
 */
package app.lifecycle.select;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLanguageSelectData {
    @NotNull
    public String content;
    public int drawableResId;
    @NotNull
    public String language;
    public boolean selected;

    @NotNull
    public final String a() {
        return this.content;
    }

    public final int b() {
        return this.drawableResId;
    }

    public final boolean c() {
        return this.selected;
    }

    @Override
    @NotNull
    public String toString() {
        return "[ProfileLanguageSelectData(content = " + this.content + ", drawableResId = " + this.drawableResId + ", language = " + this.language + ", isSelect = " + this.selected + ")]";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ProfileLanguageSelectData) {
                ProfileLanguageSelectData data = (ProfileLanguageSelectData)other;
                if (Intrinsics.areEqual(this.content, data.content) && this.drawableResId == data.drawableResId && Intrinsics.areEqual(this.language, data.language) && this.selected == data.selected) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int part = this.content != null ? this.content.hashCode() : 0;
        part = (part * 31 + Integer.hashCode(this.drawableResId)) * 31;
        String languageValue = this.language;
        // For example, with content null, drawableResId 1, language null and selected true,
        // (0*31+1)*31 is 31, (31+0)*31 is 961, and adding 1 gives 962.
        int result = (part + (languageValue != null ? languageValue.hashCode() : 0)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return result + selectedHash;
    }

}
