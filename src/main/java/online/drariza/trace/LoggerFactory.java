/*
 * Returns a new LoggerHelper for the given tag on each call with nothing cached, so helpers for
 * one tag are distinct objects that compare equal.
 */
package online.drariza.trace;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoggerFactory {

   @NotNull
   public static final LoggerFactory INSTANCE = new LoggerFactory();

   @JvmStatic
   @NotNull
   public static final LoggerHelper getLogger(@NotNull String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      return new LoggerHelper(tag);
    }
}
