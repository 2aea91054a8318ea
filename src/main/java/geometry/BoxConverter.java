/*
 * Converts a query SDK box message into a Box by turning each of its points into a Point2 through
 * PointConverter, keeping their order.
 */
package geometry;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IBox;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IPoint;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BoxConverter {
    @NotNull
    public static final Box toBox(@NotNull PB_QuerySdk$IBox box) {
        Intrinsics.checkNotNullParameter(box, "$this$toBox");
        Iterable<PB_QuerySdk$IPoint> iterable = box.points;
        Intrinsics.checkExpressionValueIsNotNull(iterable, "points");
        // Pre-sizes the list to the number of points when the iterable is a Collection, and to 10
        // otherwise. An empty points list yields a Box with no points.
        ArrayList<Point2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<PB_QuerySdk$IPoint> it = iterable.iterator();
        while (it.hasNext()) {
            PB_QuerySdk$IPoint next = it.next();
            Intrinsics.checkExpressionValueIsNotNull(next, "it");
            arrayList.add(PointConverter.toPoint(next));
        }
        return new Box(arrayList);
    }
}
