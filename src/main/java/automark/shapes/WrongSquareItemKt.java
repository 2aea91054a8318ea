/*
 * Builds a WrongSquareMark from a search-SDK box. The box goes through toPointList with the given
 * width and height, and the points are used as they come, without convertOrder, as the single
 * click anchor.
 */
package automark.shapes;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class WrongSquareItemKt {
   @NotNull
   public static final WrongSquareMark convertToAutoWrongSquareItem(@NotNull Pb_SEARCH_SDK$BasicBox $this$convertToAutoWrongSquareItem, int id, float width, float height) {
      List<PointF> data = MarkGeometry.toPointList($this$convertToAutoWrongSquareItem, width, height);
      return new WrongSquareMark(id, new AnchorShape(data));
   }
}
