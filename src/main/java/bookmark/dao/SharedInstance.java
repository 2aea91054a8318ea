/*
 * Exposes one eagerly created, stateless instance through INSTANCE.
 */
package bookmark.dao;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {
   @NotNull
   public static final SharedInstance INSTANCE = new SharedInstance();
}
