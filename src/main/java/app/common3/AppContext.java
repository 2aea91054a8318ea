/*
 * Keeps one application-wide Context in a static weak reference, so storing it here never by
 * itself keeps the Context alive.
 */
package app.common3;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class AppContext {
    public static WeakReference<Context> context;

    @Nullable
    public static Context getContext() {
        return context.get();
    }

    public static void setContext(Context _context) {
        AppContext.context = new WeakReference<>(_context);
    }
}
