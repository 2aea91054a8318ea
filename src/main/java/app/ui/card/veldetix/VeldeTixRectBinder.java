/*
 * Drives a VeldeTix board from two glue LiveData values: the selected index and the display rect.
 * A new index sets the board item when it differs, then reapplies the selection. A non-empty rect
 * reapplies the selection with that rect as the limit, while an empty rect resets the board.
 * applySelection does nothing until the display rect has nonzero width and height, then scrolls
 * the board to that rect. Board taps come back through SelectedItemCallback, which only writes the
 * index.
 */
package app.ui.card.veldetix;

import android.graphics.RectF;

import veldetix.anchor.MarkState;
import app.ui.card.GlueObserver;
import app.ui.glue.SearchGlue;

import com.bytedance.photosearch.markboard.veldetix.VeldeTix;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VeldeTixRectBinder extends GlueObserver {

  public final SearchGlue glue;
  public final VeldeTix veldeTix;

  public VeldeTixRectBinder(@NotNull SearchGlue glue,
      @NotNull VeldeTix veldeTix) {
    super(glue);

    Intrinsics.checkNotNullParameter(glue, "glue");
    Intrinsics.checkNotNullParameter(veldeTix, "veldeTix");
    this.glue = glue;
    this.veldeTix = veldeTix;

    class SelectItemCallback extends Lambda implements Function1 {

      public final void onSelect(@Nullable Integer it) {

        if (it != null) {
          it.intValue();
          Integer selected = it;
          MarkState currentSelectedItem = VeldeTixRectBinder.this.veldeTix.getCurrentSelectedItem();
          Integer currentType = currentSelectedItem != null ? Integer.valueOf(currentSelectedItem.getType()) : null;
          if (!Intrinsics.areEqual(selected, currentType)) {
            VeldeTixRectBinder.this.veldeTix.setSelectItem(it);
          }

          // Mask 2 nulls the limit rect, so an index change leaves the board's limit as it was;
          // the trailing argument is ignored.
          VeldeTixRectBinder.applySelectionDefault(VeldeTixRectBinder.this, it, null, 2, null);
        }
      }

      @Override
      public Object invoke(Object p1) {
        this.onSelect((Integer) p1);
        return Unit.INSTANCE;
      }

      SelectItemCallback() {
        super(1);
      }
    }

    this.observe(this.glue.getSelectIndexLiveData(), new SelectItemCallback());

    class RectCallback extends Lambda implements Function1 {

      public final void onRectChanged(@Nullable RectF it) {
        // A null rect is ignored; an empty one, such as the RectF() published on state 5, runs the
        // same steps as reset().
        if (it != null) if (it.isEmpty()) {
          veldeTix.clearMarks();
          veldeTix.resetBoard();
          veldeTix.transformImage(0.0F, 0.0F, 1.0F, 300L);
          veldeTix.invalidateBoard();
          veldeTix.setLimitRectF(new RectF());
        } else {
          // The new rect becomes the limit rect, and a null index is passed on to selectIndex.
          applySelection((Integer) null, it);
        }
      }

      @Override
      public Object invoke(Object p1) {
        this.onRectChanged((RectF) p1);
        return Unit.INSTANCE;
      }

      RectCallback() {
        super(1);
      }
    }

    this.observe(this.glue.getVeldeTixDisplayRectLiveData(), new RectCallback());
    this.veldeTix.setItemListener(new SelectedItemCallback(this.glue));
  }

  public final void showResult(@NotNull ImageSearchResultExtra imageSearchResultExtra,
      @NotNull Function0<Unit> endCallback) {

    Intrinsics.checkNotNullParameter(imageSearchResultExtra, "imageSearchResultExtra");
    Intrinsics.checkNotNullParameter(endCallback, "endCallback");
    // Unlike VeldeTixCardBinder.showResult, nothing is cleared or reselected afterwards; the end
    // callback runs as given.
    this.veldeTix.showSearchResult(imageSearchResultExtra, new EndCallbackWrapper(endCallback));
  }

  /**
   * Same sequence as an empty display rect: marks cleared, board reset, transform reset, board
   * redrawn, limit emptied.
   */
  public final void reset() {
    veldeTix.clearMarks();
    veldeTix.resetBoard();
    veldeTix.transformImage(0.0F, 0.0F, 1.0F, 300L);
    veldeTix.invalidateBoard();
    veldeTix.setLimitRectF(new RectF());
  }

  // Each set bit in mask replaces the matching argument with its default (null)
  public static void applySelectionDefault(VeldeTixRectBinder binder, Integer selectIndex, RectF limitRectF,
      int mask, Object unused) {
    // Example: mask 2 with index 5 and a rect calls applySelection(5, null); mask 3 would null
    // both arguments.
    if ((mask & 1) != 0) {
      selectIndex = (Integer) null;
    }

    if ((mask & 2) != 0) {
      limitRectF = (RectF) null;
    }

    binder.applySelection(selectIndex, limitRectF);
  }

  public final void applySelection(Integer selectIndex, RectF limitRectF) {
    // A missing or zero-sized display rect leaves nothing to scroll to. This guard is also what
    // the non-null assertion below relies on.
    if (!this.hasValidRect()) {
      return;
    }

    VeldeTix board = this.veldeTix;
    // selectIndex runs before clearSelection here, the reverse of the order in
    // VeldeTixCardBinder's end callback.
    board.selectIndex(selectIndex);
    board.clearSelection();
    VeldeTix target = this.veldeTix;
    Object displayRect = this.glue.getVeldeTixDisplayRectLiveData().getValue();
    Intrinsics.checkNotNull(displayRect);
    Intrinsics.checkExpressionValueIsNotNull(displayRect, "glue.veldeTixDisplayRectLiveData.value!!");
    // Scrolling always targets the display rect from LiveData, never limitRectF.
    target.scrollToSelected((RectF) displayRect, 300L);
    this.veldeTix.invalidateBoard();
    // A null limit leaves the board's current limit rect untouched.
    if (limitRectF != null) {
      this.veldeTix.setLimitRectF(limitRectF);
    }
  }

  public final boolean hasValidRect() {
    RectF displayRect = this.glue.getVeldeTixDisplayRectLiveData().getValue();
    if (displayRect == null) {
      return false;
    }
    Intrinsics.checkExpressionValueIsNotNull(displayRect, "glue.veldeTixDisplayRec\u2026ata.value ?: return false");
    // A rect needs both dimensions nonzero; e.g. RectF(0, 1, 1080, 3) has width 1080 and height 2
    // and passes, while RectF() fails, and the ternary below reduces to this boolean.
    boolean hasSize = displayRect.height() != 0.0F && displayRect.width() != 0.0F;
    return (hasSize ? displayRect : (RectF) null) != null;
  }
}
