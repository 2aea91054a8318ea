/*
 * Rewrites image URIs on the hosts in a shared mutable set so that they ask for a 128x128 resized
 * JPEG. The static initializer leaves the set empty, so a URI passes through unchanged unless
 * hosts have been added. Only paths shaped /img/<segment>/<name> whose middle segment lacks "boe"
 * are changed.
 */
package app.onlineclass.studyroom;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ImageUrlUtils {
    @NotNull
    public static final Set<String> hosts;
    public static final ImageUrlUtils INSTANCE;

    /**
     * 对指定域名下的图片地址追加 128x128 缩放参数
     */
    @NotNull
    public final Uri resizeImageUri(@NotNull Uri uri) {
        String host = uri.getHost();
        // A URI whose host is not in hosts is returned unchanged.
        if (!CollectionsKt.contains(hosts, host)) {
            return uri;
        }
        List list = null;
        String path = uri.getEncodedPath();
        if (path != null) {
            // Splitting keeps the empty piece before the leading slash, so "/img/abc/name.png"
            // gives ["", "img", "abc", "name.png"], which is four parts with the file name at
            // index 3.
            list = StringsKt.split(path, new char[]{'/'}, false, 0);
        }
        if (list != null && list.size() == 4 && ((String)list.get(1)).equals("img") && !StringsKt.contains((CharSequence)((String)list.get(2)), "boe", false)) {
            int start = StringsKt.indexOf((CharSequence)((String)list.get(3)), '~', 0, false);
            // start and end are the first and last '~' in the file name, and they are equal only
            // when it holds exactly one '~'.
            int end = StringsKt.lastIndexOf((CharSequence)((String)list.get(3)), '~', StringsKt.getLastIndex((CharSequence)((String)list.get(3))), false);
            if (start < 0) {
                // With no '~', "/img/abc/name.png" becomes
                // "/img/abc/name.png~tplv-resize:128:128.jpg".
                uri = uri.buildUpon().encodedPath(path + "~tplv-resize:128:128.jpg").build();
            } else {
                // A name with two or more '~' is left as is.
                if (start != end) {
                    return uri;
                }

                // The regex replaces everything from the first '~' in the path, so a URI
                // that already has this suffix comes back unchanged.
                uri = uri.buildUpon().encodedPath((new Regex("~.*")).replace(path, "~tplv-resize:128:128.jpg")).build();
            }
        }

        return uri;
    }

    private ImageUrlUtils() {
    }

    static {
        ImageUrlUtils instance = new ImageUrlUtils();
        INSTANCE = instance;
        // LinkedHashSet keeps hosts in insertion order.
        hosts = (Set)(new LinkedHashSet());
    }
}
