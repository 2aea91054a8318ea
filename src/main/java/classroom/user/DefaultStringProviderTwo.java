/*
 * Zero-argument Kotlin function that returns an empty string, shared via INSTANCE.
 * UserConfig.Builder uses it as the default nameProvider when none is assigned.
 */
package classroom.user;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStringProviderTwo extends Lambda<String> implements Function0<String> {
    public static final DefaultStringProviderTwo INSTANCE = new DefaultStringProviderTwo();

    public DefaultStringProviderTwo() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return "";
    }
}
