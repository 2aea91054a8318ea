package veldetix.anchor;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the anchor a mark starts with before any box is known: four points at the origin, the same shape that
 * MarkGeometry gives a box without four points, so getPoint0 to getPoint3 can always be read.
 */
public final class AnchorFactory {
    private AnchorFactory() {
    }

    @NotNull
    public static AnchorShape createDefaultAnchor() {
        List<PointF> points = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            points.add(new PointF(0.0F, 0.0F));
        }
        return new AnchorShape(points);
    }
}
