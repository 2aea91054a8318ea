/*
 * Holds helpers for placing and sizing keynote content inside a view. They convert source-space
 * coordinates to container pixels, derive a capped scale factor and test a layout for non-zero
 * edges. They also decode layout messages from bytes without throwing and pick a MIME type from a
 * path suffix. The methods share no state and are reached through the single instance.
 */
package courseware.error.keynote;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.edu.classroom.courseware.api.provider.keynote.KeynoteView;

import edu.drariza.board.DynamicLayout;
import edu.drariza.page.FileLayout;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeynoteLayoutUtils {
    public static final KeynoteLayoutUtils instance = new KeynoteLayoutUtils();

    @NotNull
    public final KeynoteView.RealOffset computeContainerSize(@Nullable Integer x, @Nullable Integer y, @NotNull View containerView, float sourceSize) {
        Integer height;
        Integer width;
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        // A view that has not been laid out reports 0, so the parent ViewGroup's height is used
        // instead. A parent that is missing or is not a ViewGroup leaves height null.
        if (containerView.getHeight() == 0) {
            ViewParent heightParent = containerView.getParent();
            if (!(heightParent instanceof ViewGroup)) {
                heightParent = null;
            }
            ViewGroup heightGroup = (ViewGroup) heightParent;
            height = heightGroup != null ? Integer.valueOf(heightGroup.getHeight()) : null;
        } else {
            height = Integer.valueOf(containerView.getHeight());
        }
        // Width uses the same fallback independently, so one side can come from the view and the
        // other from its parent.
        if (containerView.getWidth() == 0) {
            ViewParent widthParent = containerView.getParent();
            if (!(widthParent instanceof ViewGroup)) {
                widthParent = null;
            }
            ViewGroup widthGroup = (ViewGroup) widthParent;
            width = widthGroup != null ? Integer.valueOf(widthGroup.getWidth()) : null;
        } else {
            width = Integer.valueOf(containerView.getWidth());
        }
        float realX = 0.0f;
        float realY = 0.0f;
        // Each coordinate is scaled as coord / sourceSize * side, with sourceSize first truncated
        // to an int. The quotient is rounded down (mode 1) to 4 decimals before multiplying.
        // Example: x=500, sourceSize=1000.5 and width=720 give 500/1000 = 0.5000, times 720 = 360.
        // A zero sourceSize returns (0, 0), and a null x or y counts as 0.
        if (sourceSize != 0.0f) {
            int divisor = (int) sourceSize;
            // width and height must be known at this point; a missing one throws
            float computedX = new BigDecimal(x != null ? x.intValue() : 0).divide(new BigDecimal(divisor), 4, 1).multiply(new BigDecimal(width.intValue())).floatValue();
            realY = new BigDecimal(y != null ? y.intValue() : 0).divide(new BigDecimal(divisor), 4, 1).multiply(new BigDecimal(height.intValue())).floatValue();
            realX = computedX;
        }
        return new KeynoteView.RealOffset(realX, realY);
    }

    public final float scaleFactor(float size, @Nullable Float baseSize) {
        // A missing or zero base falls back to 10000. The ratio base / size is rounded down to 4
        // decimals, a zero size yields 1, and the result is capped at 2. Example: base 10000 with
        // size 8000 gives 1.25, and with size 4000 gives 2.5, which is returned as 2.
        if (baseSize == null || Intrinsics.areEqual(baseSize, 0.0f)) {
            baseSize = Float.valueOf(10000.0f);
        }
        BigDecimal bigDecimal = new BigDecimal((int) baseSize.floatValue());
        return Math.min(size != 0.0f ? bigDecimal.divide(new BigDecimal((int) size), 4, 1).floatValue() : 1.0f, 2.0f);
    }

    public final boolean hasLayoutOffset(@Nullable FileLayout fileLayout) {
        // True when any one of the four edges differs from 0; a null layout counts as having no
        // offset.
        return fileLayout != null && (!Intrinsics.areEqual(fileLayout.left, 0.0f) || !Intrinsics.areEqual(fileLayout.top, 0.0f) || !Intrinsics.areEqual(fileLayout.right, 0.0f) || !Intrinsics.areEqual(fileLayout.bottom, 0.0f));
    }

    @Nullable
    public final DynamicLayout decodeDynamicLayout(@Nullable ByteString byteString) {
        if (byteString != null) {
            // Any decoding failure is swallowed, so a malformed payload and a null input both
            // reach the caller as null.
            try {
                return DynamicLayout.ADAPTER.decode(byteString);
            } catch (Throwable ignored) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public final FileLayout decodeFileLayout(@Nullable ByteString byteString) {
        if (byteString != null) {
            // Same contract as the dynamic-layout decoder: decode errors and null input both give
            // null.
            try {
                return FileLayout.ADAPTER.decode(byteString);
            } catch (Throwable ignored) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public final String guessMimeType(@Nullable String path) {
        // Suffixes match case-sensitively, so "photo.JPG" gets no type. A null path and an unknown
        // suffix both return an empty string rather than null.
        if (path == null) {
            return "";
        }
        if (StringsKt.endsWith(path, ".css", false)) {
            return "text/css";
        }
        if (StringsKt.endsWith(path, ".gif", false)) {
            return "image/gif";
        }
        if (StringsKt.endsWith(path, ".htm", false) || StringsKt.endsWith(path, ".html", false)) {
            return "text/html";
        }
        if (StringsKt.endsWith(path, ".ico", false)) {
            return "image/x-icon";
        }
        if (StringsKt.endsWith(path, ".js", false)) {
            return "application/x-javascript";
        }
        if (StringsKt.endsWith(path, ".json", false)) {
            return "application/json";
        }
        if (StringsKt.endsWith(path, ".jpeg", false) || StringsKt.endsWith(path, ".jpg", false)) {
            return "image/jpeg";
        }
        if (StringsKt.endsWith(path, ".mp3", false)) {
            return "audio/mpeg";
        }
        if (StringsKt.endsWith(path, ".mpeg", false)) {
            return "video/mpeg";
        }
        if (StringsKt.endsWith(path, ".png", false)) {
            return "image/png";
        }
        if (StringsKt.endsWith(path, ".svg", false)) {
            return "image/svg+xml";
        }
        if (StringsKt.endsWith(path, ".ttf", false)) {
            return "font/ttf";
        }
        if (StringsKt.endsWith(path, ".woff", false)) {
            return "font/woff";
        }
        return "";
    }
}
