/*
 * Wraps a no-argument function as a Kotlin Lambda that runs it and returns Unit;
 * VeldeTixRectBinder passes it to showSearchResult as the completion callback.
 */
package app.ui.card.veldetix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EndCallbackWrapper extends Lambda implements Function0 {

  public final Function0 endCallback;

  @Override
  public Object invoke() {
    this.invokeBody();
    return Unit.INSTANCE;
  }

  public final void invokeBody() {
    this.endCallback.invoke();
  }

  public EndCallbackWrapper(Function0 endCallback) {
    // Arity 0 matches Function0.
    super(0);
    this.endCallback = endCallback;
  }
}
