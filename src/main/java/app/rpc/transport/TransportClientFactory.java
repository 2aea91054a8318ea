/*
 * Builds a TransportClient for the given config, plain or with SSL according to the flag.
 */
package app.rpc.transport;

import androidx.annotation.NonNull;

import rpc.core.AdapterFactory;

public interface TransportClientFactory {

    TransportClient createClient(@NonNull AdapterFactory config, boolean ssl);
}
