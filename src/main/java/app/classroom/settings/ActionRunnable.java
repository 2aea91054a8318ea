/*
 * Adapts a Kotlin no-argument function to Runnable so a Handler can post it; run drops the result.
 */
package app.classroom.settings;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {

  @Override
  public final void run() {
    this.action.invoke();
  }

  public final Function0 action;

  public ActionRunnable(Function0 action) {
    this.action = action;
  }
}
