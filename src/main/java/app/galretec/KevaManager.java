/*
 * Opens Keva-backed stores, making sure the shared KevaBuilder gets a context once before the
 * first repository is created.
 */
package app.galretec;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;
import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class KevaManager {

  public static volatile boolean initialized = false;

  public static final KevaManager INSTANCE = new KevaManager();

  public final void init(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The class-object lock plus the volatile flag means concurrent first calls set the context
    // only once; the flag turns true even when getInstance returns null, so no later call retries.
    synchronized (Reflection.getOrCreateKotlinClass(KevaManager.class)) {
      if (!initialized) {
        KevaBuilder builder = KevaBuilder.getInstance();
        if (builder != null) {
          builder.setContext(context);
        }
        initialized = true;
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  // Default-argument bridge: bit 0 of the mask selects the default context, bit 1 the default name.
  public static KevaStore open$default(KevaManager manager, Context context, String name, int mask, Object marker) {
    // Example: mask 3 uses the application channel context and "default_sp"; mask 2 keeps the
    // passed context; marker is not read.
    return manager.open((mask & 1) != 0 ? BaseApplication.Companion.getChannel() : context,
        (mask & 2) != 0 ? "default_sp" : name);
  }

  @NotNull
  public KevaStore open(@NotNull Context context,
      @NotNull String name) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(name, "name");
    // Only the first open's context reaches init, and later contexts are ignored; every call
    // returns a new KevaStore.
    if (!initialized) {
      init(context);
    }
    return new KevaStore(name);
  }

}
