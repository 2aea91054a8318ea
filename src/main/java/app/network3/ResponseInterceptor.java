/*
 * Runs the rest of the chain and then hands successful responses to a list of processors. Only a
 * response that reports success and has a non-null body reaches the processors, each in list
 * order. The response returned is always the one from the chain, whatever the processors return.
 */
package app.network3;

import java.util.ArrayList;
import java.util.List;

import com.sdk.rest.Response2;
import com.sdk.rest.intercept.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseInterceptor implements Interceptor {

    /**
     * Mutable and public; callers add processors here, and list order sets the order in which they
     * run.
     */
    public final List<ResponseProcessor> interceptors = (List) (new ArrayList());

    @Override
    @NotNull
    public Response2<?> intercept(@Nullable Interceptor.Chain chain) {
        try {
            if (chain == null) {
                // A null chain ends up rethrown by sneakyThrow as a NullPointerException.
                throw new NullPointerException();
            }
            Response2 response = chain.proceed(chain.request());
            if (response.isSuccessful() && response.body() != null) {

                for (ResponseProcessor responseProcessor : interceptors) {
                    try {
                        // The return value of process is ignored. An exception from one processor
                        // is printed and skipped, so the remaining processors still run.
                        responseProcessor.process(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return response;
        } catch (Throwable thrown) {
            // Any Throwable from the chain, checked ones included, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the chain without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
