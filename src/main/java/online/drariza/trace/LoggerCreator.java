package online.drariza.trace;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the one shared LoggerHelper for LoggerFactory's lazy field, starting it with an empty
 * tag.
 */
public final class LoggerCreator extends Lambda<LoggerHelper> implements Function0<LoggerHelper> {

   public static final LoggerCreator INSTANCE = new LoggerCreator();

   @Override
   @NotNull
   public final LoggerHelper invoke() {
      return new LoggerHelper("");
   }

   public LoggerCreator() {
      // Arity 0 matches Function0.
      super(0);
   }
}
