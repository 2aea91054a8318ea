/*
 * Zero-argument Kotlin function that returns an empty string, shared via INSTANCE.
 * UserConfig.Builder uses it as the default extraProvider, which becomes UserConfig's
 * tokenProvider.
 */
package classroom.user;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStringProviderOne extends Lambda<String> implements Function0<String> {
    public static final DefaultStringProviderOne INSTANCE = new DefaultStringProviderOne();

    public DefaultStringProviderOne() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return "";
    }
}
