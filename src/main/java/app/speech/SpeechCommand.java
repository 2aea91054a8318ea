/*
 * An immutable, serializable value object for one recognized speech command: its intention, a
 * string parameter map and five text fields. All seven fields must be non-null. The masked
 * constructor and copy$default fill fields chosen by bit flags with "" or with another command's
 * values. equals and hashCode cover all seven fields, so two commands match only when every field
 * is equal.
 */
package app.speech;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeechCommand implements Serializable {

    @NotNull
    public final String asrText;

    @NotNull
    public final String domain;

    @NotNull
    public final String intention;

    @NotNull
    public final String messageId;

    @NotNull
    public final String nlgContent;

    @NotNull
    public final Map<String, String> param;

    @NotNull
    public final String slot;

    /**
     * Each argument is null-checked before any field is set, so a rejected call never leaves a
     * half-built object.
     */
    public SpeechCommand(@NotNull String intention, @NotNull Map<String, String> param, @NotNull String nlgContent, @NotNull String messageId, @NotNull String slot, @NotNull String asrText, @NotNull String domain) {
        Intrinsics.checkNotNullParameter(intention, "intention");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(nlgContent, "nlgContent");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(asrText, "asrText");
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.intention = intention;
        this.param = param;
        this.nlgContent = nlgContent;
        this.messageId = messageId;
        this.slot = slot;
        this.asrText = asrText;
        this.domain = domain;
    }

    @NotNull
    public final String getAsrText() {
        return this.asrText;
    }

    @NotNull
    public final String getDomain() {
        return this.domain;
    }

    @NotNull
    public final String getIntention() {
        return this.intention;
    }

    @NotNull
    public final String getMessageId() {
        return this.messageId;
    }

    @NotNull
    public final String getNlgContent() {
        return this.nlgContent;
    }

    @NotNull
    public final Map<String, String> getParam() {
        return this.param;
    }

    @NotNull
    public final String getSlot() {
        return this.slot;
    }

    /**
     * Bits 4, 8, 16, 32 and 64 of i replace nlgContent, messageId, slot, asrText and domain with
     * "". intention and param must always be supplied. For example, i = 68 (4|64) blanks
     * nlgContent and domain and keeps the other three strings given.
     */
    public SpeechCommand(String str, Map map, String str2, String str3, String str4, String str5, String str6, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, map, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? "" : str4, (i & 32) != 0 ? "" : str5, (i & 64) != 0 ? "" : str6);
    }

    /**
     * Each set bit of i keeps that field from speechCommand instead of the argument: bit 1
     * intention, 2 param, 4 nlgContent, 8 messageId, 16 slot, 32 asrText, 64 domain. For example,
     * i = 126 keeps every field except intention.
     */
    public static SpeechCommand copy$default(SpeechCommand speechCommand, String str, Map map, String str2, String str3, String str4, String str5, String str6, int i, Object obj) {
        if ((i & 1) != 0) {
            str = speechCommand.intention;
        }
        if ((i & 2) != 0) {
            map = speechCommand.param;
        }
        Map map2 = map;
        if ((i & 4) != 0) {
            str2 = speechCommand.nlgContent;
        }
        String str7 = str2;
        if ((i & 8) != 0) {
            str3 = speechCommand.messageId;
        }
        String str8 = str3;
        if ((i & 16) != 0) {
            str4 = speechCommand.slot;
        }
        String str9 = str4;
        if ((i & 32) != 0) {
            str5 = speechCommand.asrText;
        }
        String str10 = str5;
        if ((i & 64) != 0) {
            str6 = speechCommand.domain;
        }
        return speechCommand.copy(str, map2, str7, str8, str9, str10, str6);
    }

    @NotNull
    public final SpeechCommand copy(@NotNull String intention, @NotNull Map<String, String> param, @NotNull String nlgContent, @NotNull String messageId, @NotNull String slot, @NotNull String asrText, @NotNull String domain) {
        Intrinsics.checkNotNullParameter(intention, "intention");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(nlgContent, "nlgContent");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(asrText, "asrText");
        Intrinsics.checkNotNullParameter(domain, "domain");
        return new SpeechCommand(intention, param, nlgContent, messageId, slot, asrText, domain);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SpeechCommand) {
                SpeechCommand speechCommand = (SpeechCommand) obj;
                // param is compared with Map equality, so two different map objects with the same
                // entries count as equal.
                if (!Intrinsics.areEqual(this.intention, speechCommand.intention) || !Intrinsics.areEqual(this.param, speechCommand.param) || !Intrinsics.areEqual(this.nlgContent, speechCommand.nlgContent) || !Intrinsics.areEqual(this.messageId, speechCommand.messageId) || !Intrinsics.areEqual(this.slot, speechCommand.slot) || !Intrinsics.areEqual(this.asrText, speechCommand.asrText) || !Intrinsics.areEqual(this.domain, speechCommand.domain)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.intention;
        int i = 0;
        // The usual 31-multiplier chain over the fields in declaration order: h = h*31 + field
        // hash, ending with domain. Overflow wraps silently, and the result stays consistent with
        // equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Map<String, String> map = this.param;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        String str2 = this.nlgContent;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.messageId;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.slot;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.asrText;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.domain;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The text starts with "Command(" and lists every field, including the whole param map.
        return "Command(intention=" + this.intention + ", param=" + this.param + ", nlgContent=" + this.nlgContent + ", messageId=" + this.messageId + ", slot=" + this.slot + ", asrText=" + this.asrText + ", domain=" + this.domain + ")";
    }
}
