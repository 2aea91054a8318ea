/*
 * Context wrapper for a Toast that routes window lookups through a guarded WindowManager.
 * getApplicationContext returns a lazily built WrappedAppContext around the real application
 * context. Its getSystemService swaps the window service for a WrappedWindowManager. That
 * manager's addView catches BadTokenException and reports the toast to failureListener. Other
 * calls go to the real WindowManager when one exists and do nothing otherwise.
 */
package app.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastContextWrapper extends ContextWrapper {
  /**
   * Built on the first getApplicationContext call from the base context's application context,
   * then reused.
   */
  public final Lazy lazyAppContext;
  public final Toast toast;
  /**
   * Optional. When it is null, a rejected token is dropped silently.
   */
  public ToastFailureListener failureListener;

  public ToastContextWrapper(@NotNull Context base, @NotNull Toast toast) {
    super(base);
    this.toast = toast;

    // Passed to LazyKt.lazy, whose default mode is synchronized, so at most one WrappedAppContext
    // is built even with concurrent first calls.
    final class LazyAppContextFactory extends Lambda<WrappedAppContext>implements Function0<WrappedAppContext> {
      @Override
      @NotNull
      public final WrappedAppContext invoke() {
        Context baseContext = ToastContextWrapper.this.getBaseContext();
        Context applicationContext = baseContext.getApplicationContext();
        return new WrappedAppContext(applicationContext);
      }

      public LazyAppContextFactory(){
        super(0);
      }
    }
    this.lazyAppContext = LazyKt.lazy(new LazyAppContextFactory());
  }

  public final WrappedAppContext getWrappedAppContext() {
    return (WrappedAppContext) this.lazyAppContext.getValue();
  }

  @NotNull
  @Override
  public Context getApplicationContext() {
    return getWrappedAppContext();
  }


  public final class WrappedAppContext extends ContextWrapper {

    public WrappedAppContext(@NotNull Context base) {
      super(base);
    }

    @Nullable
    @Override
    public Object getSystemService(@NotNull String name) {
      Object systemService;
      // Only the "window" service is replaced. A new WrappedWindowManager is made on each such
      // call, holding null when the base returns no WindowManager.
      if (Intrinsics.areEqual("window", name)) {
        Object service = this.getBaseContext().getSystemService(name);
        WindowManager windowManager;
        if (service instanceof WindowManager) {
          windowManager = (WindowManager) service;
        } else {
          windowManager = null;
        }

        systemService = ToastContextWrapper.this.new WrappedWindowManager(windowManager);
      } else {
        // super goes to the application context this wrapper was built around.
        systemService = super.getSystemService(name);
      }

      return systemService;
    }
  }

  /**
   * Forwards each call to the wrapped manager. When the wrapped manager is null, void calls do
   * nothing and getters return null.
   */
  public final class WrappedWindowManager implements WindowManager {
    public final WindowManager windowManager;

    public WrappedWindowManager(@Nullable WindowManager windowManager) {
      this.windowManager = windowManager;
    }

    @Override
    public void addView(@NotNull View view, @NotNull ViewGroup.LayoutParams params) {
      // A rejected window token is reported to the listener; any other failure is ignored.
      try {
        if (this.windowManager != null) {
          this.windowManager.addView(view, params);
        }
      } catch (BadTokenException e) {
        // The listener is read at failure time, so it can be set after the wrapper is created.
        if (ToastContextWrapper.this.failureListener != null) {
          ToastContextWrapper.this.failureListener.onShowFailed(toast);
        }
      } catch (Throwable e) {
      }
    }

    @Nullable
    @Override
    public Display getDefaultDisplay() {
      return this.windowManager != null ? this.windowManager.getDefaultDisplay() : null;
    }

    @Override
    public void removeView(@NotNull View view) {
      if (this.windowManager != null) {
        this.windowManager.removeView(view);
      }
    }

    @Override
    public void removeViewImmediate(@NotNull View view) {
      if (this.windowManager != null) {
        this.windowManager.removeViewImmediate(view);
      }
    }

    @Override
    public void updateViewLayout(@NotNull View view, @NotNull ViewGroup.LayoutParams params) {
      if (this.windowManager != null) {
        this.windowManager.updateViewLayout(view, params);
      }
    }

    // The two members the platform's WindowManager hides from apps: handed on like the others.
    @Override
    public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
      if (this.windowManager != null) {
        this.windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
      }
    }

    @Override
    public android.graphics.Region getCurrentImeTouchRegion() {
      return this.windowManager != null ? this.windowManager.getCurrentImeTouchRegion() : null;
    }
  }
}
