/*
 * Zero-argument Kotlin function that returns an empty string, shared via INSTANCE.
 * UserConfig.Builder uses it as the default tokenProvider field, which the built UserConfig does
 * not keep.
 */
package classroom.user;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStringProviderThree extends Lambda<String> implements Function0<String> {
    public static final DefaultStringProviderThree INSTANCE = new DefaultStringProviderThree();

    public DefaultStringProviderThree() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return "";
    }
}
