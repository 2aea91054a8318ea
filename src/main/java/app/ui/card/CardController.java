/*
 * Holds one card's position among its siblings and three functions supplied by the caller, and
 * exposes them through getters so binders can read and change the shared selected index and
 * request a card behavior. Beyond these final values it keeps no state of its own. Reading and
 * setting the selection both go through the caller's functions.
 */
package app.ui.card;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardController {

  /**
   * RectStateCallback uses this as the top edge of the published display rect, with cardCount as
   * the bottom edge.
   */
  public final int cardIndex;
  public final int cardCount;
  @NotNull
  public final Function1<Integer, Unit> setSelectIndex;
  @NotNull
  public final Function0<Integer> getCurSelectIndex;
  @NotNull
  public final Function1<Integer, Unit> setCardBehavior;

  public CardController(int index, int count,
      @NotNull Function1<? super Integer, Unit> setSelectIndex,
      @NotNull Function0<Integer> getCurSelectIndex,
      @NotNull Function1<? super Integer, Unit> setCardBehavior) {
    Intrinsics.checkNotNullParameter(setSelectIndex, "setSelectIndex");
    Intrinsics.checkNotNullParameter(getCurSelectIndex, "getCurSelectIndex");
    Intrinsics.checkNotNullParameter(setCardBehavior, "setCardBehavior");
    this.cardIndex = index;
    this.cardCount = count;
    // The unchecked cast narrows the wildcard type; a function that accepts any supertype of
    // Integer also accepts Integer.
    this.setSelectIndex = (Function1<Integer, Unit>) setSelectIndex;
    this.getCurSelectIndex = getCurSelectIndex;
    this.setCardBehavior = (Function1<Integer, Unit>) setCardBehavior;
  }

  public final int getCardCount() {
    return cardCount;
  }

  @NotNull
  public final Function0<Integer> getCurSelectIndexCallback() {
    return getCurSelectIndex;
  }

  @NotNull
  public final Function1<Integer, Unit> getCardBehavior() {
    return setCardBehavior;
  }

  @NotNull
  public final Function1<Integer, Unit> getSetSelectIndexCallback() {
    return setSelectIndex;
  }

  public final int getCardIndex() {
    return cardIndex;
  }

}
