/*
 * Rewrites image URLs that contain ~tplv-obj so that the obj part becomes a shrink spec with
 * bucketed width and height. A URL without that pattern gives null.
 */
package app.common2;

import java.util.Arrays;

public final class ImageUrlShrinker {

    public static final kotlin.text.Regex URL_PATTERN = new kotlin.text.Regex("(http|https)(:)(/[^\\s]+~tplv-)(obj)(.[A-Za-z0-9]+)");

    public static final ImageUrlShrinker INSTANCE = new ImageUrlShrinker();

    /**
     * Bits 2 and 4 of i3 reset width and height to 0, and bucketSize keeps 0 as 0.
     */
    public static android.net.Uri toShrinkUri$default(ImageUrlShrinker imageUrlShrinker, String str, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = 0;
        }
        return imageUrlShrinker.toShrinkUri(str, i, i2);
    }

    public final android.net.Uri toShrinkUri(String uriString, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uriString, "uriString");
        if (!URL_PATTERN.containsMatchIn(uriString)) {
            return null;
        }
        return android.net.Uri.parse(URL_PATTERN.replace(uriString, buildShrinkSpec(width, height)));
    }

    public final String buildShrinkSpec(int width, int height) {
        kotlin.jvm.internal.StringCompanionObject stringCompanionObject = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        Object[] objArr = {Integer.valueOf(bucketSize(width)), Integer.valueOf(bucketSize(height))};
        // The format call fills only the two %d slots and leaves $1, $2, $3 and $5 as group
        // references for Regex.replace. Width 500 and height 0 give $1$2$3tt-shrink:720:0$5, so
        // ~tplv-obj.jpg becomes ~tplv-tt-shrink:720:0.jpg.
        String format = String.format("$1$2$3tt-shrink:%d:%d$5", Arrays.copyOf(objArr, objArr.length));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final int bucketSize(int size) {
        // Zero stays 0. Any other size up to 360, including negatives, becomes 360; sizes up to
        // 720 become 720, and anything larger becomes 1080.
        if (size == 0) {
            return 0;
        }
        if (size <= 360) {
            return 360;
        }
        if (size <= 720) {
            return 720;
        }
        return 1080;
    }
}
