/*
 * Function reference that the activity tracker calls with two activities; it forwards both
 * unchanged to onResumeActivityChanged on the bound AlertManager.
 */
package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResumeDispatcher extends FunctionReferenceImpl implements Function2 {
   public ResumeDispatcher(AlertManager $receiver) {
      // The name and signature strings describe the referenced method for equality and display, so
      // they must match onResumeActivityChanged.
      super(2, $receiver, AlertManager.class, "onResumeActivityChanged", "onResumeActivityChanged(Landroid/app/Activity;Landroid/app/Activity;)V", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Activity)p1, (Activity)p2);
      return Unit.INSTANCE;
   }

   public final void invoke(@Nullable Activity p1, @Nullable Activity p2) {
      ((AlertManager)this.receiver).onResumeActivityChanged(p1, p2);
   }
}
