/*
 * Orders version strings and checks them against a "min-max" range. compare parses undotted
 * strings as whole integers and dotted strings part by part, falling back to String.compareTo
 * after logging whenever a needed part is not a number. isWithinRange calls compare with each
 * bound of the range that is not "0".
 */
package k.i.core;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.log.Logger2;

public final class VersionComparator implements Comparator<String> {
    public static final VersionComparator instance;

    @Override // java.util.Comparator
    public int compare(@NotNull String current, @NotNull String target) {
        Intrinsics.checkParameterIsNotNull(current, "a");
        Intrinsics.checkParameterIsNotNull(target, "b");
        if (!StringsKt.contains((CharSequence) current, (CharSequence) ".", false)
                && !StringsKt.contains((CharSequence) target, (CharSequence) ".", false)) {
            try {
                // Returns the difference itself, not just its sign: "10" against "7" gives 3.
                return Integer.parseInt(current) - Integer.parseInt(target);
            } catch (NumberFormatException e) {
                Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
                return current.compareTo(target);
            }
        } else {
            List parts1 = StringsKt.split(current, new String[]{"."}, false, 0);
            List parts2 = StringsKt.split(target, new String[]{"."}, false, 0);
            int minSize = Math.min(parts1.size(), parts2.size());
            // Parts are first compared as text, so equal non-numeric parts such as "beta" never
            // get parsed, and the first differing pair decides: "1.2.10" against "1.2.9" gives 1.
            for (int i = 0; i < minSize; i++) {
                try {
                    String part1 = (String) parts1.get(i);
                    String part2 = (String) parts2.get(i);
                    if (!Intrinsics.areEqual(part1, part2)) {
                        return Integer.parseInt(part1) - Integer.parseInt(part2);
                    }
                } catch (NumberFormatException e2) {
                    Logger2.logException(Logger2.Logger2, e2, null, null, 6, null);
                    return current.compareTo(target);
                }
            }
            // Same part count and every shared part equal means the versions are equal.
            if (parts1.size() == parts2.size()) {
                return 0;
            }
            // The longer version wins by the sum of its extra parts
            int sum = 0;
            // For example, "1.2.3" against "1.2" sums the extra "3" and returns 3, while "1.2"
            // against "1.2.0" sums 0 and reports the two as equal.
            if (parts1.size() > parts2.size()) {
                int i2 = minSize;
                int size = parts1.size();
                while (i2 < size) {
                    try {
                        sum += Integer.parseInt((String) parts1.get(i2));
                        i2++;
                    } catch (NumberFormatException e3) {
                        Logger2.logException(Logger2.Logger2, e3, null, null, 6, null);
                        return current.compareTo(target);
                    }
                }
            } else {
                int i3 = minSize;
                int size2 = parts2.size();
                while (i3 < size2) {
                    try {
                        sum += Integer.parseInt((String) parts2.get(i3));
                        i3++;
                    } catch (NumberFormatException e4) {
                        Logger2.logException(Logger2.Logger2, e4, null, null, 6, null);
                        return current.compareTo(target);
                    }
                }
                // Negated so that a longer target makes the result negative.
                sum = -sum;
            }
            return sum;
        }
    }

    // The range has the form "min-max"; a bound of "0" leaves that side open.
    public final boolean isWithinRange(@Nullable String currentVersion, @NotNull String range) {
        Intrinsics.checkParameterIsNotNull(range, "requiredVersion");
        // For example, "1.0-2.0" splits into "1.0" and "2.0", while a range without exactly one
        // dash fails.
        List rangeParts = StringsKt.split(range, new String[]{"-"}, false, 0);
        if (rangeParts.size() != 2) {
            return false;
        }

        // "0-0" accepts any version, even a null one, because this runs before the null check.
        if (Intrinsics.areEqual((String) rangeParts.get(0), "0") && Intrinsics.areEqual((String) rangeParts.get(1), "0")) {
            return true;
        }

        if ((currentVersion != null && !StringsKt.isBlank((CharSequence) currentVersion)) != true) {
            return false;
        }

        if (!Intrinsics.areEqual((String) rangeParts.get(0), "0")) {
            // A lower bound above the current version rejects it: range "2-5" with current "1"
            // gives compare("2", "1") = 1.
            if (compare((String) rangeParts.get(0), currentVersion) > 0) {
                return false;
            }
        }

        if (!Intrinsics.areEqual((String) rangeParts.get(1), "0")) {
            // The upper bound is inclusive: range "2-5" with current "5" gives 0 and passes, and
            // an upper bound of "0" skips this check.
            return compare((String) rangeParts.get(1), currentVersion) >= 0;
        }

        return true;
    }

    static {
        instance = new VersionComparator();
    }
}
