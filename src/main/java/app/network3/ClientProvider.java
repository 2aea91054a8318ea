/*
 * Supplies HTTP clients to the REST layer. Each call to get builds a new HttpClient, so no client
 * instance is shared between calls.
 */
package app.network3;

import com.sdk.http.client.HttpClient;
import com.sdk.rest.client.Providers;

import org.jetbrains.annotations.NotNull;

public final class ClientProvider implements Providers.Provider {

  @Override
  @NotNull
  public final HttpClient get() {
    return new HttpClient();
  }

  public static final ClientProvider instance = new ClientProvider();
}
