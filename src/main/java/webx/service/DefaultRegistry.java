package webx.service;

import java.util.HashMap;

import app.plugin.Component2;

/**
 * The registry of one scope: each component class is created once, by its no-argument
 * constructor, on first lookup and handed out from then on. A class that can't be created
 * (an interface, no such constructor) gives null.
 */
public final class DefaultRegistry implements ServiceLocator {

    public final String scope;
    private final HashMap<Class<?>, Component2> services = new HashMap<>();

    public DefaultRegistry(String scope) {
        this.scope = scope;
    }

    @Override
    public synchronized <T extends Component2> T getService(Class<T> serviceClass) {
        Component2 service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
