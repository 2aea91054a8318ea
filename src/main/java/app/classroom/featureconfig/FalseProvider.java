/*
 * Shared supplier of a constant false; FeatureConfigBuilder.cleanerEnabled and
 * FeatureConfig.enableMediaCodec both start from this INSTANCE.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class FalseProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FalseProvider INSTANCE = new FalseProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public FalseProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return false;
    }
}
