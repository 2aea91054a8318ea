/*
 * Copies a query SDK point's x and y fields, in that order, into a new Point2; a null point
 * throws.
 */
package geometry;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IPoint;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PointConverter {
    @NotNull
    public static final Point2 toPoint(@NotNull PB_QuerySdk$IPoint point) {
        Intrinsics.checkNotNullParameter(point, "$this$toPoint");
        return new Point2(point.x, point.y);
    }
}
