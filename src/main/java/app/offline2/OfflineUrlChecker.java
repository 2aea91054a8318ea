/*
 * Lets the offline handler act on a URL only when ActivationChecker reports it activated.
 */
package app.offline2;

import androidx.annotation.Nullable;

import gecko.activation.ActivationChecker;
import gecko.intercept.UrlFilter;

public class OfflineUrlChecker implements UrlFilter {
    @Override
    public boolean allows(@Nullable String url) {
        return ActivationChecker.isActivated(url);
    }
}
