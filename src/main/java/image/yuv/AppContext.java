package image.yuv;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps track of the application context
 */
public final class AppContext {
    public static Application application;

    @NotNull
    public static final AppContext instance;

    /**
     * gets the application context; fails if it has not been set
     */
    @NotNull
    public final Application getApplication() {
        // Fails while no application has been set. ImageConverter's static initializer calls this,
        // so setApplication must run before that class is first used.
        Application application = AppContext.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        return application;
    }

    /**
     * sets the application context
     */
    public final void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppContext.application = application;
    }

    static {
        AppContext context;
        context = new AppContext();
        instance = context;
    }
}
