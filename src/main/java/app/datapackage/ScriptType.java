/*
 * Script kinds with a two-way mapping to short tags. toString gives "py", "native", "js" or
 * "minpy", and Companion.parse turns those exact tags back into constants. Any other string makes
 * parse throw IllegalArgumentException, so parse(t.toString()) returns t for each of the four
 * constants.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ScriptType {
    TYPE_PYTHON, TYPE_NATIVE_CONFIG, TYPE_JAVASCRIPT, TYPE_MINI_PYTHON;

    /**
     * Single static Lookup instance; callers reach the parser as ScriptType.Companion.parse(...).
     */
    public static final Lookup Companion = new Lookup(null);

    @NotNull
    @Override
    public String toString() {
        switch (this) {
            case TYPE_NATIVE_CONFIG:
                return "native";
            case TYPE_PYTHON:
                return "py";
            case TYPE_JAVASCRIPT:
                return "js";
            case TYPE_MINI_PYTHON:
                return "minpy";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final class Lookup {

        @NotNull
        public final ScriptType parse(@NotNull String type) {
            // A null argument throws before any lookup and is reported under the name "str".
            Intrinsics.checkParameterIsNotNull(type, "str");
            String value = type;
            // hash codes of "native", "js", "minpy" and "py"; equals confirms the match
            int hash = type.hashCode();
            if (hash != -1052618729) {
                if (hash != 3401) {
                    switch (hash) {
                        case 103901147:
                            if (type.equals("minpy")) {
                                return ScriptType.TYPE_MINI_PYTHON;
                            }
                            break;
                        case 3593:
                            if (value.equals("py")) {
                                return ScriptType.TYPE_PYTHON;
                            }
                            break;
                    }
                } else if (value.equals("js")) {
                    return ScriptType.TYPE_JAVASCRIPT;
                }
            } else if (value.equals("native")) {
                return ScriptType.TYPE_NATIVE_CONFIG;
            }

            // Reached for unknown tags and for hash matches that fail equals. For input "lua", the
            // message reads "lua type is Non-enumerable!".
            throw new IllegalArgumentException(type + " type is Non-enumerable!");
        }

        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker marker) {
            this();
        }
    }
}
