/*
 * Process-wide list of interceptors; ServiceProvider2 copies it when building a named client, so
 * later registrations miss clients already cached.
 */
package app.network.adapter;

import java.util.ArrayList;
import java.util.List;

import app.net.service.intercept.Interceptor;

public class ListenerRegistry {
    public static List<Interceptor> listeners = new ArrayList<>();

    public static void register(String name, Interceptor listener){
        listeners.add(listener);
    }

    public static List<Interceptor> getListeners(){
        return listeners;
    }
}
