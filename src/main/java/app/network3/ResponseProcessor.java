/*
 * Contract for inspecting a response that ResponseInterceptor passes along after it succeeds.
 */
package app.network3;

import com.sdk.rest.Response2;

import org.jetbrains.annotations.NotNull;

public interface ResponseProcessor {

    @NotNull
    Response2<?> process(@NotNull Response2<?> response);
}
