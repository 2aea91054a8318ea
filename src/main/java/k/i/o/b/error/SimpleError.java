/*
 * Message-only Throwable with no cause; it is checked, since it extends Throwable directly.
 */
package k.i.o.b.error;

import org.jetbrains.annotations.Nullable;

public final class SimpleError extends Throwable {
    public SimpleError(@Nullable String str) {
        super(str);
    }
}
