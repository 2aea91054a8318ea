/*
 * Listener for items chosen on the board. It publishes the item's type as the glue's selected
 * index, and observers such as VeldeTixRectBinder's SelectItemCallback then apply the selection.
 */
package app.ui.card.veldetix;

import veldetix.highlight.HighlightItem;
import app.ui.glue.SearchGlue;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedItemCallback extends Lambda implements Function1 {

  public final SearchGlue glue;

  public final void onItemChosen(@NotNull HighlightItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Only records the tapped index; unlike VeldeTixItemCallback it leaves the image transform to
    // the observers.
    this.glue.getSelectIndexLiveData().setValue(it.getType());
  }

  @Override
  public Object invoke(Object p1) {
    // The cast means the board must pass HighlightItem values; anything else throws
    // ClassCastException.
    this.onItemChosen((HighlightItem) p1);
    return Unit.INSTANCE;
  }

  public SelectedItemCallback(SearchGlue glue) {
    super(1);
    this.glue = glue;
  }
}
