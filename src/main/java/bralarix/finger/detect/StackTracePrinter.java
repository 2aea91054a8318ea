/*
 * Rx error consumer that prints any throwable's stack trace; init sends load errors here before
 * reporting failure.
 */
package bralarix.finger.detect;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer<Throwable> {
   public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

   @Override
   public final void accept(Throwable throwable) {
      throwable.printStackTrace();
   }
}
