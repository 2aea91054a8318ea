/*
 * Adds the argument-free callbacks reset and flushStats on top of RtcController.
 */
package app.rtc.stats;

import app.rtc.engine.RtcController;

public interface StatsListener extends RtcController {

  void reset();

  void flushStats();
}
