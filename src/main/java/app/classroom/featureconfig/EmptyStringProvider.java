/*
 * A zero-argument Kotlin function that always returns an empty string; FeatureConfigBuilder's
 * prefix defaults to INSTANCE, so an unset prefix reads as empty.
 */
package app.classroom.featureconfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class EmptyStringProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final EmptyStringProvider INSTANCE = new EmptyStringProvider();

    public EmptyStringProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return "";
    }
}
