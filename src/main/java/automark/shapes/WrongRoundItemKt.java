/*
 * Builds a WrongRoundMark from two search-SDK boxes. The receiver box becomes the click anchor,
 * and correctBox becomes the mark anchor that the loop is drawn around. Both go through
 * toPointList with the same width and height and then convertOrder, because computeCurvePoints
 * picks corners by index.
 */
package automark.shapes;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class WrongRoundItemKt {
   @NotNull
   public static final WrongRoundMark convertToAutoWrongRoundItem(@NotNull Pb_SEARCH_SDK$BasicBox $this$convertToAutoWrongRoundItem, int id, float width, float height, @NotNull Pb_SEARCH_SDK$BasicBox correctBox) {
      List<PointF> anchorPoints = MarkGeometry.toPointList($this$convertToAutoWrongRoundItem, width, height);
      MarkGeometry.convertOrder(anchorPoints);
      List<PointF> primaryPoints = MarkGeometry.toPointList(correctBox, width, height);
      MarkGeometry.convertOrder(primaryPoints);
      return new WrongRoundMark(id, new AnchorShape(anchorPoints), new AnchorShape(primaryPoints));
   }
}
