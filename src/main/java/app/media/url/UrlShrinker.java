package app.media.url;

import android.net.Uri;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds shrunk media URIs by combining URL match patterns with resize templates.
 */
public final class UrlShrinker {

    @NotNull
    public static final UrlShrinker INSTANCE = new UrlShrinker();

    /**
     * The shrink path keeps groups 1, 2, 3 and 5 and drops group 4, the literal "obj". The whole
     * URL must match.
     */
    public static final Regex URL_PATTERN =
            new Regex("(http|https)(:)(/[^\\s]+~tplv-)(obj)(.[A-Za-z0-9]+)");

    /**
     * Builds a shrunk URL for URLs that match the configured URL pattern.
     *
     * @param uriString source URL.
     * @param width target width, snapped to supported dimensions.
     * @param height target height, snapped to supported dimensions.
     * @return shrunk Android Uri, or null when the source does not match the pattern.
     */
    @Nullable
    public final Uri buildShrinkUri(@NotNull String uriString, int width, int height) {
        Intrinsics.checkParameterIsNotNull(uriString, "uriString");
        // matches requires the entire string to fit the pattern. A URL that only contains a match
        // returns null.
        if (!URL_PATTERN.matches(uriString)) {
            return null;
        }
        String shrinkPath = buildShrinkPath(width, height);
        return Uri.parse(URL_PATTERN.replace(uriString, shrinkPath));
    }

    // Default-argument variant: mask bits 2 and 4 replace width and height with 0.
    public static Uri buildShrinkUri$default(UrlShrinker shrinker, String uriString, int width, int height,
                                             int mask, Object marker) {
        return shrinker.buildShrinkUri(uriString, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }

    public final String buildShrinkPath(int width, int height) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = {snapSize(width), snapSize(height)};
        // Only the two %d placeholders are filled here. $1..$5 are left for Regex.replace to
        // resolve. Width 500 and height 0 give "$1$2$3tt-shrink:720:0$5".
        String formatted = String.format("$1$2$3tt-shrink:%d:%d$5", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    public final int snapSize(int size) {
        int snapped;
        // 0 stays 0, and anything up to 360, negatives included, becomes 360. 361..720 becomes
        // 720, and above 720 becomes 1080.
        if (size == 0) {
            snapped = 0;
        } else if (size <= 360) {
            snapped = 360;
        } else if (size > 720) {
            snapped = 1080;
        } else {
            snapped = 720;
        }
        return snapped;
    }
}
