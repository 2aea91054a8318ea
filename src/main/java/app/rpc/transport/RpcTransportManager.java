/*
 * The factory is looked up once, in the constructor. Each kind of client is created the first time
 * it is requested, under a shared lock, and is reused after that.
 */
package app.rpc.transport;

import rpc.core.AdapterFactory;
import rpc.core.RpcCallTimer;
import app.rpc.core.util.ReflectionUtils;

/** 提供 TransportClient，并根据 ssl 参数选择对应的 TransportClient */
public class RpcTransportManager {

    public final Object lock;
    public AdapterFactory config;
    public TransportClientFactory factory;

    public volatile TransportClient plainClient;
    public volatile TransportClient secureClient;

    public RpcTransportManager(AdapterFactory config) {
        // A zero-length array acts only as the monitor for creating clients lazily in getClient.
        this.lock = new Byte[0];
        this.config = config;

        this.factory = findFactory();
    }

    public final TransportClientFactory findFactory() {
        // When the reflective lookup does not produce a TransportClientFactory (a null result
        // included), the method returns null, factory stays null, and no client can be created.
        Object obj = ReflectionUtils.createInstance("com.bytedance.rpc.transport.TTNetTransportClientFactory");
        if (obj instanceof TransportClientFactory) {
            return (TransportClientFactory) obj;
        }
        return null;
    }

    public final TransportClient getClient(boolean ssl) {
        if (ssl) {
            // The field is volatile, so the first check without the lock sees a fully created
            // client. The second check under the lock stops two threads from each creating a
            // client. While factory is null, the field stays null and every call takes the lock
            // again.
            if (secureClient == null) {
                synchronized (lock) {
                    if (secureClient == null) {
                        if (factory != null) {
                            secureClient = factory.createClient(config, true);
                        }
                    }
                }
            }
            return secureClient;
        } else {
            if (plainClient == null) {
                synchronized (lock) {
                    if (plainClient == null) {
                        if (factory != null) {
                            plainClient = factory.createClient(config, false);
                        }
                    }
                }
            }
            return plainClient;
        }
    }

    /**
     * Chooses plain or secure through requiresSecure, and turns a missing client into a
     * RuntimeException so that callers never receive null.
     */
    public TransportClient getClientFor(RpcCallTimer callTimer) {
        boolean ssl = requiresSecure(callTimer);
        TransportClient client = getClient(ssl);
        if (client == null) {
            throw new RuntimeException("transport client should not null , check your TransportFactory again.");
        }
        return client;
    }

    public final boolean requiresSecure(RpcCallTimer callTimer) {
        return false;
    }

    public boolean shouldRetry(RpcCallTimer callTimer) {
        return false;
    }
}
