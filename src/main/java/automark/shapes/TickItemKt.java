/*
 * Builds a TickMark from a search-SDK box. The points come from MarkGeometry.toPointList, scaled
 * by width and height, and then go through convertOrder, because TickMark picks box corners by
 * their index.
 */
package automark.shapes;

import android.graphics.PointF;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.MarkGeometry;

import org.jetbrains.annotations.NotNull;

public final class TickItemKt {
   @NotNull
   public static final TickMark convertToAutoTickItem(@NotNull Pb_SEARCH_SDK$BasicBox $this$convertToAutoTickItem, int id, float width, float height) {
      List<PointF> data = MarkGeometry.toPointList($this$convertToAutoTickItem, width, height);
      MarkGeometry.convertOrder(data);
      return new TickMark(id, new AnchorShape(data));
   }
}
