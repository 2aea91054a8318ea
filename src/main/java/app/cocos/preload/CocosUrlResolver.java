/*
 * Maps one non-null URL string to another non-null URL string; each implementation chooses the
 * mapping.
 */
package app.cocos.preload;

import org.jetbrains.annotations.NotNull;

public interface CocosUrlResolver {
    @NotNull
    String resolveUrl(@NotNull String url);
}
