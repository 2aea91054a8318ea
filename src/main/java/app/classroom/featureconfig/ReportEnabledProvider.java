/*
 * Constant-false supplier whose invoke() boxes invokeBoolean(); FeatureConfigBuilder uses the
 * shared INSTANCE as its reportEnabled default.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class ReportEnabledProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ReportEnabledProvider INSTANCE = new ReportEnabledProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public ReportEnabledProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return false;
    }
}
