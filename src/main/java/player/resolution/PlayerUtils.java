/*
 * Two static helpers: one pulls an integer out of a Resolution's video name, the other finds the
 * first SparseArray value a predicate accepts.
 */
package player.resolution;

import android.util.SparseArray;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerUtils {
    // First run of digits in the resolution's video name, or null if there is none
    @Nullable
    public static final Integer resolutionToInt(@NotNull Resolution $this$getInt) {
        Integer result;
        try {
            Matcher m = Pattern.compile("\\d+").matcher($this$getInt.toString(VideoRef.TYPE_VIDEO));
            // The result of find is not checked: with no digits, group throws, and the catch turns
            // that into null, as it does for a number too large for int.
            m.find();
            String s = m.group();
            result = Integer.parseInt(s);
        } catch (Throwable e) {
            result = null;
        }

        return result;
    }

    @Nullable
    public static final <T> T firstOrNull(@NotNull SparseArray<T> $this$firstOrNull, @NotNull Function1<? super T, Boolean> predicate) {
        int i = 0;

        int size;
        // Walks by index, so values are tested in ascending key order; an empty array returns
        // null, and so does a match on a null value.
        for (size = $this$firstOrNull.size(); i < size; ++i) {
            int key = $this$firstOrNull.keyAt(i);
            T element = $this$firstOrNull.valueAt(i);
            if (predicate.invoke(element)) {
                return element;
            }
        }

        return null;
    }
}
