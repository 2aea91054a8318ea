/*
 * Initializer that does no work and reports success for any context, including null.
 */
package account.sdk.core;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

import security.sdk.core.init.Initializer;

public final class AccountInitProvider implements Initializer {

    @Override()
    public boolean init(@Nullable Context context) {
        return true;
    }
}
