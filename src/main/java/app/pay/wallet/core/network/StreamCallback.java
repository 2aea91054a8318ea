package app.pay.wallet.core.network;

import java.io.InputStream;

/**
 * Hears how a request of the wallet's HttpClient ended: onSuccess with the response body's stream
 * (read it within the call; it is closed afterwards), onFailure when no body came.
 */
public interface StreamCallback {
    void onSuccess(InputStream inputStream);

    void onFailure();
}
