/*
 * Builds a ServiceClient per name on first request and turns it into an instance of the requested
 * service type through ApiFactory. On a cache miss, getService passes ApiFactory a snapshot of
 * ListenerRegistry's interceptors and the DefaultClient provider, then stores the result in the
 * static map. Both methods are synchronized on the class, so concurrent first calls through them
 * build only one client per name.
 */
package app.network.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.impl.client.DefaultClient;
import app.net.impl.factory.ApiFactory;
import app.net.service.ServiceClient;
import app.net.service.client.Client;
import app.net.service.intercept.Interceptor;

/**
 * Caches one service client per name.
 */
public class ServiceProvider2 {

    public static Map<String, ServiceClient> services = new HashMap<>();

    /**
     * Supplies a new DefaultClient on each get(); it is handed to ApiFactory.createClient for
     * every client built here.
     */
    public static Client.Provider factory = new Client.Provider() {
        @Override
        public Client get() {
            return new DefaultClient();
        }
    };

    public static synchronized <S> S createService(String name, Class<S> serviceClass){

        ServiceClient r = getService(name);
        return ApiFactory.createService(r, serviceClass);
    }

    public static synchronized ServiceClient getService(String name){
        // A null or empty name yields null, and createService passes that null on to ApiFactory.
        if (TextUtils.isEmpty(name)) return null;
        ServiceClient r = services.get(name);
        if (r != null) return r;

        // A fresh list, so the one handed to the new client is not the shared registry list
        // itself.
        List<Interceptor> listeners = new ArrayList<>();
        if (ListenerRegistry.getListeners() != null) {
            listeners.addAll(ListenerRegistry.getListeners());
        }
        r = ApiFactory.createClient(name, listeners, null, null, factory);
        services.put(name, r);
        return r;
    }
}
