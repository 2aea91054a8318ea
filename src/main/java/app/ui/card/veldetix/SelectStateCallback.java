/*
 * Handles a new selected index. It first pushes the index into the card controller when it differs
 * from the current one, and re-arms autoFit. It then requests card behavior 4, unless the card
 * state is already 4 or 3.
 */
package app.ui.card.veldetix;

import app.ui.glue.SearchGlue;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStateCallback extends Lambda implements Function1 {

  public final SearchGlue glue;
  public final RectCardBinder binder;


  public final void onSelectChanged(@Nullable Integer it) {

    if (it != null) {
      it.intValue();

      // areEqual on boxed values keeps an unchanged index from being written back into the
      // controller.
      if (!Intrinsics.areEqual(this.binder.cardController.getCurSelectIndexCallback().invoke(), it)) {
        this.binder.cardController.getSetSelectIndexCallback().invoke(it);
        this.binder.autoFit = true;
      }

      Integer state = this.glue.getCardStateLiveData().getValue();
      // A null state falls through to the next check; only a state equal to 4 returns here.
      if (!(state == null || state != 4)) {
        return;
      }

      state = this.glue.getCardStateLiveData().getValue();
      // Likewise, state 3 suppresses the request; any other state, or none, reaches the behavior
      // call.
      if (!(state == null || state != 3)) {
        return;
      }
      this.binder.cardController.getCardBehavior().invoke(4);
    }


  }

  @Override
  public Object invoke(Object p1) {
    this.onSelectChanged((Integer) p1);
    return Unit.INSTANCE;
  }

  public SelectStateCallback(SearchGlue glue, RectCardBinder binder) {
    super(1);
    this.glue = glue;
    this.binder = binder;
  }
}
