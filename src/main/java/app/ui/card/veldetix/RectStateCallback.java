/*
 * Reacts to card state values by publishing a display rect to the glue. State 4 publishes one rect
 * per autoFit cycle, state 5 re-arms autoFit and publishes an empty rect, and null or other values
 * are ignored.
 */
package app.ui.card.veldetix;

import android.graphics.RectF;

import app.common4.AppUtils2;
import app.ui.glue.SearchGlue;
import app.util4.ScreenUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RectStateCallback extends Lambda implements Function1 {

  public final SearchGlue glue;
  public final RectCardBinder binder;

  public final void onStateChanged(@Nullable Integer it) {
    if (it != null) {
      it.intValue();
      if (it == 4) {
        // The flag stops repeated state 4 values from re-sending the rect until something sets
        // autoFit back to true.
        if (this.binder.autoFit) {
          this.binder.autoFit = false;
          // The rect runs from x 0 to the screen width, with card index as top and card count as
          // bottom; e.g. index 1 of 3 on a 1080 px screen gives RectF(0, 1, 1080, 3).
          this.glue.getVeldeTixDisplayRectLiveData().setValue(
              new RectF(0, binder.cardController.getCardIndex(), ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()), binder.cardController.getCardCount()));
        }
      } else if (it == 5) {
        this.binder.autoFit = true;
        // VeldeTixRectBinder's RectCallback treats this empty RectF as a reset of the board.
        this.glue.getVeldeTixDisplayRectLiveData().setValue(new RectF());
      }
    }
  }

  @Override
  public Object invoke(Object p1) {
    this.onStateChanged((Integer) p1);
    return Unit.INSTANCE;
  }

  public RectStateCallback(SearchGlue glue, RectCardBinder binder) {
    super(1);
    this.glue = glue;
    this.binder = binder;
  }
}
