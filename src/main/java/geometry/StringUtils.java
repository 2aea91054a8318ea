/*
 * Joins strings with a separator that is placed only between items, never before the first item or
 * after the last.
 */
package geometry;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    static {
        new StringUtils();
    }

    @JvmStatic
    @NotNull
    public static final String join(@NotNull String split, @Nullable String[] parts) {
        Intrinsics.checkNotNullParameter(split, "split");
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            // The flag skips the separator before the first item, so join(", ", {"a","b","c"})
            // gives "a, b, c". A null item is appended as the text null, and a null or empty array
            // gives an empty string.
            boolean appendSeparator = false;
            for (String part : parts) {
                if (appendSeparator) {
                    sb.append(split);
                }
                sb.append(part);
                appendSeparator = true;
            }
        }
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }
}
