/*
 * Supplies the constant 0, boxed to an Integer by invoke(); FeatureConfigBuilder uses the shared
 * INSTANCE as its sampleSize default.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class ZeroIntProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ZeroIntProvider INSTANCE = new ZeroIntProvider();

    @Override
    public Object invoke() {
        return invokeInt();
    }

    public ZeroIntProvider() {
        super(0);
    }

    public final int invokeInt() {
        return 0;
    }
}
