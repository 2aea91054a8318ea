/*
 * Exposes four app-wide objects through one component that is built only when first needed.
 * ComponentHolder wraps ComponentFactory in a Kotlin lazy, so the first getComponent call runs
 * ComponentImpl.createComponent and every later call returns that same instance. ComponentImpl
 * implements the accessors by fetching each object fresh from ComponentModule on every call.
 */
package app.di.component;

import android.content.Context;

import app.classroom.featureconfig.FeatureConfig;
import app.network3.ServiceFactory;
import classroom.user.UserConfig;

import javax.inject.Singleton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@Singleton
public interface AppComponent {

    /**
     * Interface fields are implicitly static final, so this is a shared shortcut to the single
     * holder.
     */
    ComponentHolder holder = ComponentHolder.INSTANCE;

    @NotNull
    ServiceFactory getAnalytics();

    @NotNull
    Context getContext();

    @NotNull
    FeatureConfig getSettings();

    @NotNull
    UserConfig getBusiness();

    final class ComponentHolder {
        @NotNull
        public static final Lazy componentLazy;
        public static final KProperty[] properties;
        public static final ComponentHolder INSTANCE = new ComponentHolder();

        @NotNull
        public final AppComponent getComponent() {
            // LazyKt.lazy with no mode uses synchronized initialization, so concurrent first calls
            // still build only one component; the cast is needed because the raw Lazy returns
            // Object.
            return (AppComponent) ComponentHolder.componentLazy.getValue();
        }

        static {
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ComponentHolder.class), "baseComponent", "getBaseComponent()Lcom/edu/drariza/base/di/BaseComponent;");
            Reflection.property1(reference);
            properties = new KProperty[]{reference};
            componentLazy = LazyKt.lazy(ComponentFactory.INSTANCE);
        }

    }

}
