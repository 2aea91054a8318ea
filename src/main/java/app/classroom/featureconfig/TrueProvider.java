/*
 * Constant-true supplier whose invoke() boxes invokeBoolean(); as the default for
 * FeatureConfigBuilder.compressedEnabled, built configs report true unless it is set.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class TrueProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final TrueProvider INSTANCE = new TrueProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public TrueProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return true;
    }
}
