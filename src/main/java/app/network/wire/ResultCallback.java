/*
 * Reports the outcome of each response decode, with the raw response on failure.
 */
package app.network.wire;

import k.i.u0.d0.g_2;

public interface ResultCallback {

    void onSuccess();

    void onError(g_2 rawResponse, Throwable t);
}
