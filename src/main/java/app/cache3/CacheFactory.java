/*
 * Hands out ResourceCache implementations: one built from a Context, or one that keeps nothing.
 */
package app.cache3;

import android.content.Context;

public class CacheFactory {

    public static ResourceCache create(Context context) {
        return new DefaultResourceCache(context);
    }

    public static ResourceCache createNoOp() {
        return new NoOpResourceCache();
    }
}
