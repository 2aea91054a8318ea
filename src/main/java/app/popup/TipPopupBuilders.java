/*
 * Creates a fresh TipPopup builder, runs the given configuration block on it and returns the same
 * builder, so anything the block does, such as showing, happens before the return.
 */
package app.popup;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TipPopupBuilders {

   @NotNull
   public static final TipPopup.Builder buildTipPopup(@NotNull Function1<? super TipPopup.Builder, Unit> builder) {
      Intrinsics.checkParameterIsNotNull(builder, "builder");
      TipPopup.Builder tipBuilder = new TipPopup.Builder();
      builder.invoke(tipBuilder);
      return tipBuilder;
   }
}
