/*
 * Zero-argument Kotlin function that returns the user id it was built with; InboxCursorManager
 * passes one to InboxPrefs when it writes a cursor for a given uid.
 */
package inbox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CursorUserIdProvider extends Lambda implements Function0 {
    public final long userId;

    public CursorUserIdProvider(long userId) {
        super(0);
        this.userId = userId;
    }

    @Override
    public Object invoke() {
        return getUserId();
    }

    public final long getUserId() {
        return this.userId;
    }
}
