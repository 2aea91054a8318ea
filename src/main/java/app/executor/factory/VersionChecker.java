/*
 * Checks version strings, both with a strict three-part numeric format test and by testing an
 * engine version against a required range.
 */
package app.executor.factory;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import k.i.core.VersionComparator;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VersionChecker {

    public static final VersionChecker INSTANCE = new VersionChecker();

    public final boolean isVersionFormatValid(@NotNull String versionStr) {
        Intrinsics.checkNotNullParameter(versionStr, "versionStr");
        List split = StringsKt.split(versionStr, new String[]{"."}, false, 0);
        if (split.size() != 3) {
            return false;
        }
        try {
            Iterator it = split.iterator();
            while (it.hasNext()) {
                Integer.parseInt((String) it.next());
            }
            return true;
        } catch (NumberFormatException e) {
            Logger.logException(Logger.INSTANCE, e, null, null, 6, null);
            return false;
        }
    }

    public final boolean isEngineVersionSatisfied(@Nullable String str, @NotNull String requireEngineVer) {
        Intrinsics.checkNotNullParameter(requireEngineVer, "requireEngineVer");
        // A requirement of 0-0 accepts any version, even a null or blank one. Otherwise a missing
        // version fails, and the range test is left to VersionComparator.
        if (Intrinsics.areEqual(requireEngineVer, "0-0")) {
            return true;
        }
        if (str == null || StringsKt.isBlank((CharSequence) str)) {
            return false;
        }
        return VersionComparator.instance.isWithinRange(str, requireEngineVer);
    }
}
