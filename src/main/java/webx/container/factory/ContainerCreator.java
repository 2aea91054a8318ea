/*
 * Static helper that calls the factory's newTyped, so EventContainerFactory's event dispatch and
 * scope handling still apply.
 */
package webx.container.factory;

import android.content.Context;

import androidx.annotation.Nullable;

import app.plugin.Feature;

public class ContainerCreator {

  public static <T extends Feature> T createContainerOf(
      EventContainerFactory factory,
      Context context,
      @Nullable Class<T> containerClass) {
    return factory.newTyped(context, containerClass);
  }
}
