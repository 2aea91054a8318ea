/*
 * Connects a VeldeTix board to the glue's selected index in both directions. An index change from
 * LiveData selects the matching board item and resets the image transform. A tap on the board goes
 * through VeldeTixItemCallback, which writes the index to LiveData and also resets the transform.
 * showResult hands the search result to the board. When the board finishes, the selection is
 * cleared, index 0 is selected, the board is redrawn, and then the caller's end callback runs.
 */
package app.ui.card.veldetix;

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

public final class VeldeTixCardBinder extends GlueObserver {

  public final SearchGlue glue;
  public final VeldeTix veldeTix;

  public VeldeTixCardBinder(@NotNull SearchGlue glue, @NotNull VeldeTix veldeTix) {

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
          MarkState currentSelectedItem = VeldeTixCardBinder.this.veldeTix.getCurrentSelectedItem();
          // With no current item the comparison is against null, so any non-null index counts as a
          // change.
          Integer currentType = currentSelectedItem != null ? Integer.valueOf(currentSelectedItem.getType()) : null;
          if (!Intrinsics.areEqual(selected, currentType)) {
            VeldeTixCardBinder.this.veldeTix.setSelectItem(it);
            // These are the same transform arguments that VeldeTixRectBinder.reset uses; here they
            // run only after the item actually changed.
            VeldeTixCardBinder.this.veldeTix.transformImage(0.0F, 0.0F, 1.0F, 300L);
          }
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
    // The item listener writes into the same LiveData observed above; onSelect then skips any
    // index equal to the board's current item type.
    this.veldeTix.setItemListener(new VeldeTixItemCallback(this.glue, this));
  }

  public final void showResult(@NotNull ImageSearchResultExtra imageSearchResultExtra,
      @NotNull Function0<Unit> endCallback) {

    Intrinsics.checkNotNullParameter(imageSearchResultExtra, "imageSearchResultExtra");
    Intrinsics.checkNotNullParameter(endCallback, "endCallback");

    class ShowEndCallback extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        this.invokeBody();
        return Unit.INSTANCE;
      }

      public final void invokeBody() {
        // The selection is cleared before index 0 is selected, and the board is redrawn before the
        // caller's endCallback is told.
        VeldeTixCardBinder.this.veldeTix.clearSelection();
        VeldeTixCardBinder.this.veldeTix.selectIndex(Integer.valueOf(0));
        VeldeTixCardBinder.this.veldeTix.invalidateBoard();
        endCallback.invoke();
      }

      ShowEndCallback() {
        super(0);
      }
    }

    this.veldeTix.showSearchResult(imageSearchResultExtra, new ShowEndCallback());
  }
}
