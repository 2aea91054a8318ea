/*
 * Process-wide video settings and latest network statistics kept in static fields, so every reader
 * in the process sees the same values. Companion setters write the settings one field at a time,
 * while updateRtcStats and updateNetworkQuality overwrite the statistics in groups. Nothing resets
 * the fields; each keeps its last written value, or zero before any write.
 */
package app.rtc.engine;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StreamConfig2 {
   public static int width;
   public static int height;
   public static float frameRate;
   public static int maxBitrate;
   public static double scaleFactor;
   public static float aspectRatio;
   /**
    * A single Companion instance fronts the settings; its methods only read and write the statics
    * above.
    */
   public static final StreamConfig2.Companion COMPANION = new StreamConfig2.Companion((DefaultConstructorMarker)null);
   /** The last RTC statistics and network quality the stream manager passed on (StreamManager). */
   public static int lastmileDelay;
   public static double cpuTotalUsage;
   public static float txPacketLossRate;
   public static float rxPacketLossRate;
   public static int rxQuality;
   public static int txQuality;

   /**
    * All four values are replaced together in the listed order; the network quality fields are
    * left alone.
    */
   public static void updateRtcStats(int lastmileDelay, double cpuTotalUsage, float txPacketLossRate, float rxPacketLossRate) {
      StreamConfig2.lastmileDelay = lastmileDelay;
      StreamConfig2.cpuTotalUsage = cpuTotalUsage;
      StreamConfig2.txPacketLossRate = txPacketLossRate;
      StreamConfig2.rxPacketLossRate = rxPacketLossRate;
   }

   public static void updateNetworkQuality(int rxQuality, int txQuality) {
      StreamConfig2.rxQuality = rxQuality;
      StreamConfig2.txQuality = txQuality;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final void setWidth(int width) {
         StreamConfig2.width = width;
      }

      public final void setHeight(int height) {
         StreamConfig2.height = height;
      }

      public final int getWidthValue() {
         return StreamConfig2.width;
      }

      /**
       * Writes width then height through the single-field setters.
       */
      public final void setSize(int width, int height) {
         setWidth(width);
         setHeight(height);
      }

      public final int getMaxBitrate() {
         return StreamConfig2.maxBitrate;
      }

      public final void setMaxBitrate(int maxBitrate) {
         StreamConfig2.maxBitrate = maxBitrate;
      }

      public final double getScaleFactor() {
         return StreamConfig2.scaleFactor;
      }

      public final void setScaleFactor(double scaleFactor) {
         StreamConfig2.scaleFactor = scaleFactor;
      }

      public final float getFrameRate() {
         return StreamConfig2.frameRate;
      }

      public final void setFrameRate(float fps) {
         StreamConfig2.frameRate = fps;
      }

      public final float getAspectRatio() {
         return StreamConfig2.aspectRatio;
      }

      public final void setAspectRatio(float value) {
         StreamConfig2.aspectRatio = value;
      }

      /**
       * Sets bitrate, scale factor, frame rate and aspect ratio in that order; width and height
       * are left unchanged.
       */
      public final void setAll(int maxBitrate, double scaleFactor, float frameRate, float aspectRatio) {
         setMaxBitrate(maxBitrate);
         setScaleFactor(scaleFactor);
         setFrameRate(frameRate);
         setAspectRatio(aspectRatio);
      }
   }
}
