package online.drariza.trace;

import kotlin.Lazy;
import kotlin.LazyKt;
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

   /**
    * Built on first access by LoggerCreator, which starts it with an empty tag.
    */
   public static final Lazy lazyHelper = LazyKt.lazy(LoggerCreator.INSTANCE);

   public final LoggerHelper getHelper() {
      return (LoggerHelper)lazyHelper.getValue();
   }
}
