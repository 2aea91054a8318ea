/*
 * Logs room entry and exit as "enter_room" and "exit_room" events on a logger named "timeline",
 * each carrying a "time" value in milliseconds from SntpClient.getRealTimeMillis.
 */
package app.rtc.engine;

import android.os.Bundle;

import app.logging2.Logger2;
import app.ntp.SntpClient;

public final class TimelineLogger extends Logger2 {
   public static final TimelineLogger instance = new TimelineLogger();

   public TimelineLogger() {
      super("timeline");
   }

   public final void enterRoom() {
      Bundle bundle = new Bundle();
      bundle.putLong("time", SntpClient.getRealTimeMillis());
      info("enter_room", bundle);
   }

   public final void exitRoom() {
      Bundle bundle = new Bundle();
      bundle.putLong("time", SntpClient.getRealTimeMillis());
      info("exit_room", bundle);
   }
}
