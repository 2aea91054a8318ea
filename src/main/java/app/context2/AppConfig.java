/*
 * Gives app code one static entry point to the application, top activity, user id, schedulers and
 * popup factory. INSTANCE forwards each call to the config object. The static block installs the
 * default popup factory and an AppContext that reads the activity tracker, the login service and
 * the base application. Both fields are public and writable, so a replacement assigned later
 * affects every following call.
 */
package app.context2;

import android.app.Activity;
import android.app.Application;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import io.reactivex.Scheduler;

import app.common.AppExecutors;
import app.service.ServiceLocator;
import app.util.ActivityTracker;
import app.widget.PopupWidgetFactory;
import app.widget.PopupWidgetFactoryImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppConfig {
    @NotNull
    public static final AppConfig INSTANCE;
    /**
     * Read on every call and never cached; if it is set to null, each forwarding method throws
     * NullPointerException.
     */
    public static AppContext config;
    public static PopupWidgetFactory widgetFactory;

    @NotNull
    public final PopupWidgetFactory getWidgetFactory() {
        PopupWidgetFactory factory = widgetFactory;
        if (factory == null) {
            // Throws when the factory was set to null; the throw below is never reached and only
            // ends this branch.
            Intrinsics.throwUninitializedPropertyAccessException("widgetFactory");
            throw (RuntimeException)null;
        } else {
            return factory;
        }
    }


    @Nullable
    public final Activity getTopActivity() {
        return config.getTopActivity();
    }

    @NotNull
    public final Scheduler getMainScheduler() {
        // Returns config.getScheduler(), which under the default config is the Android main-thread
        // scheduler.
        return config.getScheduler();
    }

    @NotNull
    public final Scheduler getScheduler() {
        // Returns config.getMainScheduler(), which under the default config is the IO scheduler
        // from AppExecutors.
        return config.getMainScheduler();
    }

    @Nullable
    public final Long getUserId5() {
        return config.getUserId5();
    }

    @NotNull
    public final Application getApplication() {
        return config.getApplication();
    }

    static {
        AppConfig instance = new AppConfig();
        INSTANCE = instance;
        widgetFactory = (PopupWidgetFactory)(new PopupWidgetFactoryImpl());
        config = (AppContext)(new AppContext() {
            @NotNull
            public Activity getTopActivity() {
                Activity activity = ActivityTracker.getTopActivity();
                // Throws instead of returning null when the tracker has no top activity.
                Intrinsics.checkExpressionValueIsNotNull(activity, "ActivityStack.getTopActivity()");
                return activity;
            }

            @NotNull
            public Scheduler getMainScheduler() {
                return AppExecutors.INSTANCE.getIoScheduler();
            }

            @NotNull
            public Scheduler getScheduler() {
                return AppContext.AppContextDefaults.getMainScheduler(this);
            }

            @Nullable
            public Long getUserId5() {
                // Looks up the login service again on every call and returns its user id, which
                // may be null.
                return ((ILoginService)ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(ILoginService.class))).getUserId();
            }

            @NotNull
            public Application getApplication() {
                return BaseApplication.Companion.getApplication();
            }
        });
    }
}
