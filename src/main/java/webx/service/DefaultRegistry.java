package webx.service;

import java.util.HashMap;

import app.plugin.Component2;
import app.plugin.Container;
import webx.context.holder.Extendable;

/**
 * The registry of one scope: each component class is created once, by its no-argument
 * constructor, on first lookup and handed out from then on. A class that can't be created
 * (an interface, no such constructor) gives null. An extendable one is inited with the container
 * of plugins registered for its class in this scope.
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
            if (service instanceof Extendable) {
                // An extendable service (a container factory) takes the plugins registered for it in this scope.
                ((Extendable) service).init(Container.getContainer(scope, serviceClass));
            }
        }
        return serviceClass.cast(service);
    }
}
