/*
 * Binds a card to the glue's card state and selected index. RectStateCallback turns state changes
 * into display rects, and SelectStateCallback syncs the selection. Both callbacks share this
 * binder's autoFit flag.
 */
package app.ui.card.veldetix;

import app.ui.card.CardController;
import app.ui.card.GlueObserver;
import app.ui.glue.SearchGlue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RectCardBinder extends GlueObserver {

  public final CardController cardController;
  public boolean autoFit;

  public RectCardBinder(@NotNull SearchGlue glue, @NotNull CardController cardController) {
    super(glue);
    Intrinsics.checkNotNullParameter(glue, "glue");
    Intrinsics.checkNotNullParameter(cardController, "cardController");

    this.cardController = cardController;
    // autoFit starts true so the first state 4 publishes a rect; RectStateCallback clears it, and
    // state 5 or a changed selection sets it again.
    this.autoFit = true;
    this.observe(glue.getCardStateLiveData(), new RectStateCallback(glue, this));
    this.observe(glue.getSelectIndexLiveData(), new SelectStateCallback(glue, this));
  }
}
