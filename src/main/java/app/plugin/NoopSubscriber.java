/*
 * Subscriber whose onEvent leaves the builder untouched, adding nothing.
 */
package app.plugin;

import androidx.annotation.NonNull;

public final class NoopSubscriber extends Container.Subscriber {
    public NoopSubscriber() {
    }

    public void onEvent(@NonNull Container.Builder builder) {
    }
}
