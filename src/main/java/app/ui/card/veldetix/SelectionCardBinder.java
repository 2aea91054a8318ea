/*
 * Keeps a card controller's selected index in step with the glue's selected-index LiveData. The
 * constructor registers a local callback that forwards each non-null index to the controller's
 * setter. Values equal to what the controller already reports are skipped, so the setter only runs
 * on a real change.
 */
package app.ui.card.veldetix;

import app.ui.card.CardController;
import app.ui.card.GlueObserver;
import app.ui.glue.SearchGlue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionCardBinder extends GlueObserver {

  public final SearchGlue glue;
  public final CardController cardController;

  public SelectionCardBinder(@NotNull SearchGlue glue,
      @NotNull CardController cardController) {
    super(glue);
    Intrinsics.checkNotNullParameter(glue, "glue");
    Intrinsics.checkNotNullParameter(cardController, "cardController");
    this.glue = glue;
    this.cardController = cardController;

    // The local class captures the cardController constructor parameter; it is the same object
    // stored in the field.
    class SelectIndexCallback extends Lambda implements Function1 {

      public final void onSelect(@Nullable Integer it) {
        if (it != null) {
          it.intValue();
          // Null values are ignored before this point; comparing boxed Integers means an unchanged
          // index triggers nothing.
          if (!Intrinsics.areEqual(cardController.getCurSelectIndexCallback().invoke(), it)) {
            cardController.getSetSelectIndexCallback().invoke(it);
          }
        }
      }

      @Override
      public Object invoke(Object p1) {
        onSelect((Integer) p1);
        return Unit.INSTANCE;
      }

      SelectIndexCallback() {
        super(1);
      }
    }

    observe(this.glue.getSelectIndexLiveData(), new SelectIndexCallback());
  }

}
