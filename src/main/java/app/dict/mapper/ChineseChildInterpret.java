/*
 * Holds one child-level explanation: an explain string plus a DictionaryNlg. It can be built from
 * explicit values, from defaults, or from a Model_Ai_Dict$ChineseChildInterprets message. The
 * message constructor first builds the defaults, then replaces explain and fills the nlg it
 * already owns. A null message therefore gives explain "" and a fresh nlg. equals and hashCode
 * both use the two fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseChildInterprets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChineseChildInterpret {
    @NotNull
    public String explain;
    @NotNull
    public final DictionaryNlg nlg;

    public ChineseChildInterpret(@NotNull String explain, @NotNull DictionaryNlg nlg) {
        Intrinsics.checkNotNullParameter(explain, "explain");
        Intrinsics.checkNotNullParameter(nlg, "nlg");
        this.explain = explain;
        this.nlg = nlg;
    }

    /**
     * Default-argument constructor. Bit 1 of mask replaces explain with "" and bit 2 replaces nlg
     * with a new DictionaryNlg. Mask 3 (binary 11) replaces both, which is what the other two
     * constructors pass.
     */
    public ChineseChildInterpret(String explain, DictionaryNlg nlg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : explain, (mask & 2) != 0 ? new DictionaryNlg(null, null, null, 7, null) : nlg);
    }

    public ChineseChildInterpret(@Nullable Model_Ai_Dict$ChineseChildInterprets interprets) {
        this(null, null, 3, null);
        if (interprets == null) {
            return;
        }
        // A null explain in the message becomes "", so the NotNull field never holds null.
        String str = interprets.explain;
        if (str == null) {
            str = "";
        }
        this.explain = str;
        // nlg is final, so the message's nlg is copied into the existing object through fillFrom
        // instead of being assigned.
        this.nlg.fillFrom(interprets.nlg);
    }

    public ChineseChildInterpret() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ChineseChildInterpret) {
                ChineseChildInterpret other = (ChineseChildInterpret) obj;
                if (Intrinsics.areEqual(this.explain, other.explain) && Intrinsics.areEqual(this.nlg, other.nlg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.explain;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        DictionaryNlg dictionaryNlg = this.nlg;
        if (dictionaryNlg != null) {
            i = dictionaryNlg.hashCode();
        }
        return result + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryChineseChildInterpret(explain=" + this.explain + ", nlg=" + this.nlg + ")";
    }
}
