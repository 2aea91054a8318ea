/*
 * Keeps a generated text reply with its type and language as a mutable value object. An empty
 * instance is built first and then filled from a received info message by fillFrom, which maps
 * null strings to empty ones. Only the content has a getter; the other two values are read through
 * the public fields. Equality and hashing use all three fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryNlg {
    @NotNull
    public String nlgContent;
    @NotNull
    public String nlgType;
    @NotNull
    public String language;

    @NotNull
    public final String getNlgContent() {
        return this.nlgContent;
    }

    /**
     * A null for any parameter throws before assignment.
     */
    public DictionaryNlg(@NotNull String nlgContent, @NotNull String nlgType, @NotNull String language) {
        super();
        Intrinsics.checkNotNullParameter(nlgContent, "nlgContent");
        Intrinsics.checkNotNullParameter(nlgType, "nlgType");
        Intrinsics.checkNotNullParameter(language, "language");
        this.nlgContent = nlgContent;
        this.nlgType = nlgType;
        this.language = language;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with "".
    public DictionaryNlg(String nlgContent, String nlgType, String language, int mask, DefaultConstructorMarker marker) {
        // With mask 7 all three arguments become empty strings; with mask 4 only language does.
        this((mask & 1) != 0 ? "" : nlgContent, (mask & 2) != 0 ? "" : nlgType, (mask & 4) != 0 ? "" : language);
    }

    /**
     * Does nothing for a null message, so earlier values survive; otherwise every field is
     * overwritten.
     */
    public final void fillFrom(@Nullable ModelAiComm$NlgInfoV2 info) {
        if (info != null) {
            String value = info.nlgContent;
            this.nlgContent = value == null ? "" : value;
            value = info.nlgType;
            this.nlgType = value == null ? "" : value;
            value = info.language;
            this.language = value == null ? "" : value;
        }

    }

    public DictionaryNlg() {
        // Mask 7 defaults every field to an empty string, so the nulls passed here are never
        // stored.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof DictionaryNlg)) {
                return false;
            }

            DictionaryNlg that = (DictionaryNlg)other;
            if (!Intrinsics.areEqual(this.nlgContent, that.nlgContent) || !Intrinsics.areEqual(this.nlgType, that.nlgType) || !Intrinsics.areEqual(this.language, that.language)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.nlgContent;
        // The hash of nlgContent is multiplied by 31 and nlgType's hash added, then the sum is
        // multiplied by 31 again and language's hash added; integer overflow simply wraps.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.nlgType;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.language;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryNlg(nlgContent=" + this.nlgContent + ", nlgType=" + this.nlgType + ", language=" + this.language + ")";
    }
}
