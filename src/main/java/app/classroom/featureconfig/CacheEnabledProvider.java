/*
 * A zero-argument Kotlin function that always yields true, boxed by invoke(); FeatureConfigBuilder
 * uses the shared INSTANCE as its default cacheEnabled supplier.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class CacheEnabledProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CacheEnabledProvider INSTANCE = new CacheEnabledProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public CacheEnabledProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return true;
    }
}
