/*
 * Listener for items chosen on a VeldeTix board. It stores the item's type as the glue's selected
 * index, then resets the image transform through the owning VeldeTixCardBinder's board.
 */
package app.ui.card.veldetix;

import veldetix.highlight.HighlightItem;
import app.ui.glue.SearchGlue;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VeldeTixItemCallback extends Lambda implements Function1 {

  public final SearchGlue glue;
  public final VeldeTixCardBinder binder;

  public final void onItemChosen(@NotNull HighlightItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // 记录最后选择的 item
    this.glue.getSelectIndexLiveData().setValue(it.getType());
    // The transform runs here as well because the binder's observer only transforms when the index
    // differs from the board's current item type.
    this.binder.veldeTix.transformImage(0.0F, 0.0F, 1.0F, 300L);
  }

  @Override
  public Object invoke(Object p1) {
    this.onItemChosen((HighlightItem) p1);
    return Unit.INSTANCE;
  }

  public VeldeTixItemCallback(SearchGlue glue, VeldeTixCardBinder binder) {
    super(1);
    this.glue = glue;
    this.binder = binder;
  }
}
