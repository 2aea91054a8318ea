/*
 * Resolves the application context for a Fragment, Context or Activity through one shared
 * instance. Only the Fragment overload is nullable; it falls back to PermissionUtils' current
 * application and returns that result as is. The Context and Activity overloads instead throw
 * through a Kotlin null check if getApplicationContext yields null.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextResolver {

    public static final AppContextResolver instance = new AppContextResolver();

    @Nullable
    public final Context appContext(@NotNull Fragment fragment) {
        Context context = fragment.getContext();
        Context applicationContext;
        // The assignment inside the condition makes the fallback cover both a fragment with no
        // context and a context with no application context.
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            // 回退到当前 Application
            applicationContext = PermissionUtils.INSTANCE.getCurrentApplication();
        }
        return applicationContext;
    }

    @NotNull
    public final Context appContext(@NotNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        return applicationContext;
    }

    @NotNull
    public final Context appContext(@NotNull Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        return applicationContext;
    }
}
