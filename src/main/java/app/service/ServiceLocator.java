/*
 * Turns a Kotlin class into a Java Class and asks the locator in app.service.locator for that
 * service; AppConfig uses this to fetch the login service.
 */
package app.service;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

public final class ServiceLocator {
    @NotNull
    public static final <T> T claymoreImpl(@NotNull KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "$this$claymoreImpl");
        return app.service.locator.ServiceLocator.getService(JvmClassMappingKt.getJavaClass(kClass));
    }
}
