/*
 * Provides one shared Logger2 instance constructed with the name "rtc".
 */
package app.rtc.engine;

import app.logging2.Logger2;

public final class RtcLogger extends Logger2 {
   public static final RtcLogger instance = new RtcLogger();

   public RtcLogger() {
      super("rtc");
   }
}
