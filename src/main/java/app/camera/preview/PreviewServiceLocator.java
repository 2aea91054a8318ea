/*
 * Lazily finds a PreviewController through ServiceLoader, calls init on it once with the caller's
 * Context, and caches it in a static field that all callers share. releaseController releases the
 * cached controller and clears it, so the next obtainController call searches and initializes
 * again. When the loader yields no implementation, the result is null.
 */
package app.camera.preview;

import android.content.Context;

import java.util.Iterator;
import java.util.ServiceLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewServiceLocator {

  public static PreviewController controller;

  public static final PreviewServiceLocator instance = new PreviewServiceLocator();

  @Nullable
  public final PreviewController obtainController(@NotNull Context context) {
    if (controller == null) {

      Iterable iterable = ServiceLoader.load(PreviewController.class);
      Iterator iterator = iterable.iterator();

      // Use the first non-null implementation found by the service loader.
      do {
        if (iterator.hasNext()) {
          PreviewController obj = (PreviewController) iterator.next();
          if (obj != null) {

            controller = obj;
            if (controller != null) {
              controller.init(context);
            }
            break;
          }
        } else {
          break;
        }
      } while (true);
    }

    // After the first success, the Context passed in later calls is not used, because the cached
    // controller is returned as it is.
    return controller;
  }

  public final void releaseController() {
    if (controller != null) {
      controller.release();
    }

    controller = null;
  }
}
