package app.rpc.wire;

import com.squareup.wire.ProtoAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The adapters of the message classes met so far: a generated message brings its own ADAPTER, a
 * plain class with RpcFieldTag fields gets a reflective RpcMessageAdapter.
 */
public final class ProtoCache {
    private static final Map<Class<?>, ProtoAdapter<?>> CACHE = new ConcurrentHashMap<>();

    private ProtoCache() {
    }

    public static Map<Class<?>, ProtoAdapter<?>> getCache() {
        return CACHE;
    }

    @SuppressWarnings("unchecked")
    public static <M> ProtoAdapter<M> getAdapter(Class<M> type) {
        ProtoAdapter<M> adapter = (ProtoAdapter<M>) CACHE.get(type);
        if (adapter == null) {
            adapter = AdapterFactory.hasAdapterField(type) ? ProtoAdapter.get(type) : new RpcMessageAdapter<>(type);
            CACHE.put(type, adapter);
        }
        return adapter;
    }
}
