/*
 * Builds a CheckItem from a search box: its points are scaled into local coordinates, reordered
 * clockwise from the top-left, and wrapped in one AnchorShape.
 */
package veldetix.highlight;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$BasicBox;

import veldetix.anchor.AnchorShape;

import org.jetbrains.annotations.NotNull;

public final class CheckItemFactory {
    @NotNull
    public static final CheckItem convertToCheckItem(@NotNull Pb_SEARCH_SDK$BasicBox $this$convertToCheckItem, int index, float scaleX, float scaleY) {
        return new CheckItem(index, new AnchorShape(MarkGeometry.convertOrder(MarkGeometry.toPointList($this$convertToCheckItem, scaleX, scaleY))));
    }
}
