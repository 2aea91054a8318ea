/*
 * Finds the LifecycleOwner behind a view or context by unwrapping ContextWrapper layers until a
 * context of the wanted type appears.
 */
package app.screenshot;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleUtil {

    @Nullable
    public static final LifecycleOwner findLifecycleOwnerFromView(@Nullable View view) {
        if (view == null) {
            return null;
        } else {
            Context context = view.getContext();
            // A view's context may be a wrapper such as a themed context, so the search below
            // walks inward instead of casting directly.
            return context != null ? findLifecycleOwner(context) : null;
        }
    }

    @Nullable
    public static final LifecycleOwner findLifecycleOwner(@Nullable  Context context) {
        return findContextOfType(context, LifecycleOwner.class);
    }

    @Nullable
    public static final <T> T findContextOfType(@Nullable Context context, @NotNull Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Checks the current context, then its base, and so on. It stops with null at a null base
        // or at a context that neither matches nor is a wrapper. Example: a ContextThemeWrapper
        // around an activity that is a LifecycleOwner fails the first check, unwraps once, and
        // returns the activity.
        while (true) {
            if (context != null) {
                if (clazz.isInstance(context)) {
                    return (T) context;
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    } else {
                        context = null;
                    }
                }
            }
            return null;
        }
    }
}
