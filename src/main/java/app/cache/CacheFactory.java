/*
 * Hands out the app's cache host: each newCache call builds a new DefaultCacheHost and returns it
 * as a CacheHost.
 */
package app.cache;

import org.jetbrains.annotations.NotNull;

public final class CacheFactory {
   @NotNull
   public static final CacheFactory INSTANCE = new CacheFactory();

   @NotNull
   public final CacheHost newCache() {
      return new DefaultCacheHost();
   }
}
