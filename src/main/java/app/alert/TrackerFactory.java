/*
 * Lazy initializer for AlertManager's ActivityTracker, wiring the tracker's callback to
 * onResumeActivityChanged through a ResumeDispatcher.
 */
package app.alert;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackerFactory extends Lambda<ActivityTracker> implements Function0<ActivityTracker> {
   public static final TrackerFactory INSTANCE = new TrackerFactory();

   public TrackerFactory() {
      super(0);
   }

   @Override
   @NotNull
   public final ActivityTracker invoke() {
      return new ActivityTracker(new ResumeDispatcher(AlertManager.INSTANCE));
   }
}
