/*
 * Kinds of module, each with a display name from toString (BYTE_AI becomes "ByteAI") and a
 * downloadable flag. LIBRARY, MODEL and HANDLER report downloadable; FOUNDATION, BRIDGE and
 * BYTE_AI do not.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;

public enum ModuleType {
    FOUNDATION(0),
    LIBRARY(1),
    MODEL(2),
    HANDLER(3),
    BRIDGE(4),
    BYTE_AI(5);

    // the code argument is not stored
    ModuleType(int code) {
    }

    @NotNull
    @Override
    public String toString() {
        // Every constant has a case, so the default branch is reached only if a constant is added
        // without a matching case here.
        switch (this) {
            case FOUNDATION:
                return "Foundation";
            case LIBRARY:
                return "Library";
            case MODEL:
                return "Model";
            case HANDLER:
                return "Handler";
            case BRIDGE:
                return "Bridge";
            case BYTE_AI:
                return "ByteAI";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * A new constant needs a case here as well, or this call throws NoWhenBranchMatchedException
     * for it.
     */
    public final boolean isDownloadable() {
        boolean res;
        switch (this) {
            case FOUNDATION:
                res = false;
                break;
            case LIBRARY:
                res = true;
                break;
            case MODEL:
                res  = true;
                break;
            case HANDLER:
                res = true;
                break;
            case BRIDGE:
                res = false;
                break;
            case BYTE_AI:
                res = false;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return res;
    }
}
