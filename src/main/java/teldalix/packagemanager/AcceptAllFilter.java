/*
 * Accepts every string it is given, and is used as the default file-name filter when package
 * folders are listed recursively.
 */
package teldalix.packagemanager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AcceptAllFilter extends Lambda implements Function1 {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    @Override
    public Object invoke(Object obj) {
        return accept((String) obj);
    }

    public AcceptAllFilter() {
        super(1);
    }

    public final boolean accept(@NotNull String it) {
        return true;
    }
}
