/*
 * Holds one global mutable switch, off until code sets it.
 */
package k.r0.b.y.a.adapter;

import kotlin.jvm.JvmField;

public final class FeatureFlags{
    @JvmField
    public static boolean enabled = false;

    static{
        new FeatureFlags();
    }
}
