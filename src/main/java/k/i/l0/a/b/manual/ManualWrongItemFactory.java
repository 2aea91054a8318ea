/*
 * Turns a protocol box into a ManualWrongItem. The box is first scaled into a point list, then
 * passed through convertOrder, and finally wrapped in an AnchorShape. The order argument becomes
 * the item's type.
 */
package k.i.l0.a.b.manual;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class ManualWrongItemFactory {
    /**
     * Create a ManualWrongItem.
     */
    @NotNull
    public static final ManualWrongItem convertToManualWrongItem(@NotNull Pb_SEARCH_SDK$BasicBox box, int order,
            float factorX, float factorY) {
        List<PointF> points = MarkGeometry.toPointList(box, factorX, factorY);
        // Runs before the AnchorShape is built, so the shape sees the list as convertOrder left
        // it.
        MarkGeometry.convertOrder(points);
        return new ManualWrongItem(order, new AnchorShape(points));
    }
}
