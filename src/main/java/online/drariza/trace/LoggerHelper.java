/*
 * Wraps the imported Logger with a single tag, forwarding debug, info, warn and error lines,
 * printf-style messages, throwables and supplier-built messages; the short-name methods delegate
 * to these. Equality and hash code depend on the tag alone.
 */
package online.drariza.trace;

import com.bytedance.common.utility.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class LoggerHelper {
   @NotNull
   public String tag;

   public final void setTag(@NotNull String tag) {
      Intrinsics.checkNotNullParameter(tag, "<set-?>");
      this.tag = tag;
   }

   public LoggerHelper(@NotNull String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.tag = tag;
   }

   /**
    * Formats and logs at info only when Logger.getLogLevel() is at least 4, so below that the
    * format work is skipped. String.format uses the default locale and throws on a bad pattern;
    * for example ("id=%d", 5) logs "id=5".
    */
   public final void logFormatted(@NotNull String msg, @NotNull Object... args) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Intrinsics.checkNotNullParameter(args, "args");
      if (Logger.getLogLevel() >= 4) {
         String currentTag = this.tag;
         StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
         Object[] source = args;
         int length = args.length;
         // The two array copies hand String.format the same values as args.
         Object[] argsCopy = Arrays.copyOf(source, length);
         String formatted = String.format(msg, Arrays.copyOf(argsCopy, argsCopy.length));
         Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
         Logger.i(currentTag, formatted);
      }

   }

   public final void debug(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Logger.d(this.tag, msg);
   }

   public final void info(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Logger.i(this.tag, msg);
   }

   public final void warn(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Logger.w(this.tag, msg);
   }

   public final void error(@NotNull String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Logger.e(this.tag, msg);
   }

   /**
    * The short names the online-class callers use: i, log, w, d and trace hand on to info, warn and
    * debug; i and logf with arguments format like logFormatted.
    */
   public final void i(@NotNull String msg) {
      info(msg);
   }

   public final void i(@NotNull String msg, @NotNull Object... args) {
      logFormatted(msg, args);
   }

   public final void log(@NotNull String msg) {
      info(msg);
   }

   public final void log(@NotNull String msg, @NotNull Object... args) {
      logFormatted(msg, args);
   }

   /**
    * Any object is logged at info through String.valueOf, so null logs "null".
    */
   public final void log(@Nullable Object msg) {
      info(String.valueOf(msg));
   }

   public final void d(@NotNull String msg) {
      debug(msg);
   }

   public final void logf(@NotNull String msg, @NotNull Object... args) {
      logFormatted(msg, args);
   }

   public final void w(@NotNull String msg) {
      warn(msg);
   }

   public final void trace(@NotNull String msg) {
      debug(msg);
   }

   public final void e(@NotNull Throwable thr) {
      logThrowable(thr);
   }

   public final void logThrowable(@NotNull Throwable thr) {
      Intrinsics.checkNotNullParameter(thr, "thr");
      // Logged at error with an empty message and the throwable attached.
      Logger.e(this.tag, "", thr);
   }

   /**
    * Unlike logFormatted, this checks no level: the supplier runs and its result is logged on
    * every call.
    */
   public final void infoLazy(@NotNull Function0<String> msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Logger.i(this.tag, msg.invoke());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Equal when it is the same instance or another LoggerHelper with an equal tag.
      if (this != other) {
         if (other instanceof LoggerHelper) {
            LoggerHelper that = (LoggerHelper) other;
            if (Intrinsics.areEqual(this.tag, that.tag)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      String currentTag = this.tag;
      // The null check covers a null written directly into the public field.
      return currentTag != null ? currentTag.hashCode() : 0;
   }

   @Override
   @NotNull
   public String toString() {
      return "LoggerHelper(tag=" + this.tag + ")";
   }
}
