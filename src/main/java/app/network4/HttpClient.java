/*
 * Abstraction that sends one HttpRequest and returns its HttpResponse.
 */
package app.network4;

import org.jetbrains.annotations.NotNull;

public interface HttpClient {
    @NotNull
    HttpResponse send(@NotNull HttpRequest request);
}
