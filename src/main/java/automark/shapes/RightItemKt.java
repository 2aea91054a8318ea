/*
 * Converts a search-SDK box into a RightMark with the given id. The box goes through
 * MarkGeometry.toPointList with the width and height, and the points are wrapped as they come,
 * without reordering, in one AnchorShape.
 */
package automark.shapes;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class RightItemKt {
   @NotNull
   public static final RightMark convertToAutoRightItem(@NotNull Pb_SEARCH_SDK$BasicBox $this$convertToAutoRightItem, int id, float width, float height) {
      List<PointF> data = MarkGeometry.toPointList($this$convertToAutoRightItem, width, height);
      return new RightMark(id, new AnchorShape(data));
   }
}
