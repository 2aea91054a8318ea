/*
 * Contract for turning a URL string into its text body, possibly throwing IOException.
 */
package app.hanzi.loader;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Fetcher {
    @NotNull
    String fetch(@NotNull String str) throws IOException;
}
