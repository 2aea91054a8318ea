/*
 * Logs buzzer events through Logger2 under the "buzzer" name. Each event is an info entry whose
 * Bundle carries the buzzer id and, for status reports, the switch and status integers.
 */
package app.stage.buzzer.report;

import android.os.Bundle;

import app.logging2.Logger2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BuzzerReporter extends Logger2 {
  public static final BuzzerReporter instance = new BuzzerReporter();

  public BuzzerReporter() {
    super("buzzer");
  }

  public final void sendNewBuzzerId(@NotNull String buzzerId) {
    Intrinsics.checkParameterIsNotNull(buzzerId, "buzzerId");
    Bundle bundle = new Bundle();
    bundle.putString("buzzer_id", buzzerId);
    info("new_buzzer_id", bundle);
  }

  /**
   * buzzerSwitch and buzzerStatus are logged as raw ints, with no validation or mapping.
   */
  public final void sendBuzzerStatus(@NotNull String buzzerId, int buzzerSwitch, int buzzerStatus) {
    Intrinsics.checkParameterIsNotNull(buzzerId, "buzzerId");
    Bundle bundle = new Bundle();
    bundle.putString("buzzer_id", buzzerId);
    bundle.putInt("buzzer_switch", buzzerSwitch);
    bundle.putInt("buzzer_status", buzzerStatus);
    info("notify_buzzer_status", bundle);
  }
}
