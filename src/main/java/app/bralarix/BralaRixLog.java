/*
 * Routes all SDK logging through one replaceable BralaRixLogger held in a static field. The
 * default logger forwards each level to android.util.Log. The static helpers check their arguments
 * and then call whichever logger is current at the moment of the call, so setLogger changes the
 * destination of every later message from any class. Nothing is buffered: each message goes
 * straight to the logger as it is called.
 */
package app.bralarix;

import android.util.Log;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BralaRixLog {
  public static final BralaRixLog INSTANCE = new BralaRixLog();
  /**
   * Shared by every helper below; replacing it through setLogger swaps the sink for all callers at
   * once.
   */
  @NotNull
  public static BralaRixLogger logger = new BralaRixLogger() {
    @Override
    public void logException(@NotNull String tag, @NotNull Exception exception) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Log.e(tag, exception.toString());
    }

    @Override
    public void d(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Log.d(tag, message);
    }

    @Override
    public void e(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Log.e(tag, message);
    }

    @Override
    public void i(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Log.i(tag, message);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      Log.w(tag, message);
    }
  };

  @JvmStatic
  public static final void error(@NotNull String tag, @NotNull String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    logger.e(tag, message);
  }
  @JvmStatic
  public static final void info(@NotNull String tag, @NotNull String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    logger.i(tag, message);
  }

  @JvmStatic
  public static final void warn(@NotNull String tag, @NotNull String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    logger.w(tag, message);
  }

  /**
   * An instance method on INSTANCE that writes the static field the static helpers read; null is
   * rejected before the swap.
   */
  public final void setLogger(@NotNull BralaRixLogger value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    logger = value;
  }
  @JvmStatic
  public static final void debug(@NotNull String tag, @NotNull String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    logger.d(tag, message);
  }

  @JvmStatic
  public static final void logException(@NotNull String tag, @NotNull Exception exception) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(exception, "exception");
    logger.logException(tag, exception);
  }
}
