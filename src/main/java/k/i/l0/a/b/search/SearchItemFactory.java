/*
 * Converts a protocol box into a SearchItem. Only a box with exactly four points is mapped; each
 * point goes through MarkGeometry.mapToLocal with the scale factors, in the box's own order and
 * without convertOrder. Any other point count yields four corners at (0,0), so the anchor always
 * gets four points.
 */
package k.i.l0.a.b.search;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;

import java.util.ArrayList;
import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class SearchItemFactory {
    @NotNull
    public static final SearchItem convertToSearchItem(@NotNull Pb_SEARCH_SDK$BasicBox box, int order,
            float factorX, float factorY) {
        boolean isFourCornerBox = box.points.size() == 4;
        List<PointF> corners = new ArrayList<>();
        if (isFourCornerBox) {
            for (Pb_SEARCH_SDK$ImageSearchPoint corner : box.points) {
                PointF mappedCorner = MarkGeometry.mapToLocal(corner, factorX, factorY);
                corners.add(mappedCorner);
            }
        } else {
            // i runs from 0 to 3 inclusive, giving four placeholder corners that collapse the
            // shape to the origin.
            for (int i = 0; i <= 3; i++) {
                corners.add(new PointF(0.0F, 0.0F));
            }
        }
        return new SearchItem(order, new AnchorShape(corners));
    }
}
