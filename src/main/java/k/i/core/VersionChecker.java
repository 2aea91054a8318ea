/*
 * Decides whether a current version string meets a required one. Undotted pairs are parsed as
 * integers and compared, a parse failure is logged and treated as incompatible, and any pair where
 * at least one side has a dot goes through the dotted rules.
 */
package k.i.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.log.Logger2;

public final class VersionChecker {
    public static final VersionChecker instance;

    static {
        instance = new VersionChecker();
    }

    // Plain versions compare as numbers; dotted versions need three parts,
    // the same first part and at least the required second part.
    public final boolean isVersionCompatible(@Nullable String currentVersion, @NotNull String requiredVersion) {
        Intrinsics.checkParameterIsNotNull(requiredVersion, "requiredVersion");
        // A null or empty current version is never compatible, whatever the requirement.
        if ((currentVersion != null && currentVersion.length() != 0) != true) {
            return false;
        }

        boolean hasDotInCurrent = StringsKt.contains((CharSequence) currentVersion, (CharSequence) ".", false);
        boolean hasDotInRequired = StringsKt.contains((CharSequence) requiredVersion, (CharSequence) ".", false);

        // Both sides must lack a dot for the numeric path, for example "12" against "9" gives 12
        // >= 9 and so true.
        if (!hasDotInCurrent && !hasDotInRequired) {
            try {
                int currentInt = Integer.parseInt(currentVersion);
                int requiredInt = Integer.parseInt(requiredVersion);
                return currentInt >= requiredInt;
            } catch (NumberFormatException e) {
                Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
                return false;
            }
        }

        // Mixed forms end up here, so "5" against "5.1.0" splits into one part and three parts and
        // fails the size check.
        List currentParts = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
        List requiredParts = StringsKt.split(requiredVersion, new String[]{"."}, false, 0);

        if (currentParts.size() != requiredParts.size()) {
            return false;
        }

        // Only the major and minor parts are checked below and the third part is ignored, so
        // "2.3.0" against "2.3.9" is compatible.
        if (currentParts.size() != 3) {
            return false;
        }

        // The major parts are compared as text, so "01" and "1" count as different.
        if (!Intrinsics.areEqual((String) currentParts.get(0), (String) requiredParts.get(0))) {
            return false;
        }

        try {
            int currentMinor = Integer.parseInt((String) currentParts.get(1));
            int requiredMinor = Integer.parseInt((String) requiredParts.get(1));

            return currentMinor >= requiredMinor;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
