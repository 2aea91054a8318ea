/*
 * Singleton Kotlin lambda that calls ClassroomSettingsManager.scheduleCheck again; posted after 5
 * seconds, it keeps polling until the settings are marked ready.
 */
package app.classroom.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitRetryAction extends Lambda implements Function0 {

  public static final InitRetryAction INSTANCE = new InitRetryAction();

  public final void invokeInternal() {
    ClassroomSettingsManager.INSTANCE.scheduleCheck();
  }

  @Override
  public Object invoke() {
    invokeInternal();
    return Unit.INSTANCE;
  }

  public InitRetryAction() {
    super(0);
  }
}
