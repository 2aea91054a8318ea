/*
 * Builds and caches one plugin container per scope and component type. Callers first register
 * subscribers for a component type. The first getContainer call for that pair runs each matching
 * subscriber against a fresh Builder, which sorts plugin classes into eager and lazy sets and
 * collects hooks and extensions, and then turns them into a Container that later calls return
 * unchanged. init must run before isDebug or logError, since both read the shared Globals it
 * creates. The subscriber lists and the creation of new map entries are guarded by the Container
 * class lock.
 */
package app.plugin;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.plugin.extension.api.Extension;

public class Container {

    /**
     * Subscribers per scope, in registration order; each pair ties a component type to the
     * subscriber that configures it.
     */
    public static Map<String, List<Pair<Class<? extends Component2>, Subscriber>>> subscribers = Collections.synchronizedMap(new HashMap<>());
    /**
     * Built containers per scope, keyed by component type; the inner maps are Hashtables created
     * on demand by getContainer.
     */
    public static Map<String, Map<Class<? extends Component2>, Container>> instances = Collections.synchronizedMap(new HashMap<>());
    public static Context appContext;
    public static Globals globalConfig;
    public String name;
    public Class<? extends Component2> componentType;
    @Nullable
    public LinkedHashSet<Callback> hooks;
    @Nullable
    public HashMap<Class<? extends Plugin>, LinkedHashSet<Callback>> hooksByPlugin;
    @Nullable
    public HashSet<Extension> extensions;
    @NonNull
    public LinkedHashSet<Class<? extends Plugin>> eagerPlugins;
    @NonNull
    public LinkedHashSet<Class<? extends Plugin>> lazyPlugins;

    public Container(String name, Class componentType, LinkedHashSet eagerPlugins, LinkedHashSet lazyPlugins, NoopSubscriber noop) {
        this(name, componentType, eagerPlugins, lazyPlugins);
    }

    /**
     * Only the first call takes effect, so later contexts never replace the stored one and Globals
     * is created once.
     */
    public static void init(Context context) {
        if (appContext != null) return;
        appContext = context.getApplicationContext();
        globalConfig = new Globals();
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isDebug() {
        return globalConfig.debug;
    }


    public String getName() {
        return this.name;
    }

    public <T extends Component2> Container(String name, Class<T> componentType, @NonNull LinkedHashSet<Class<? extends Plugin>> eagerPlugins, @NonNull LinkedHashSet<Class<? extends Plugin>> lazyPlugins) {
        this.name = name;
        this.componentType = componentType;
        this.eagerPlugins = eagerPlugins;
        this.lazyPlugins = lazyPlugins;
    }

    /**
     * Needs init to have run and globalConfig.logger to be set, otherwise the call throws a
     * NullPointerException.
     */
    public static void logError(String message, Throwable error) {
        globalConfig.logger.log(message, error);
    }

    public static <T extends Component2> void register(Class<T> componentType, Subscriber subscriber) {
        register("", componentType, subscriber);
    }

    /**
     * Duplicate registrations are kept, so the same subscriber added twice configures the builder
     * twice.
     */
    public static <T extends Component2> void register(String scope, Class<T> componentType, Subscriber subscriber) {
        List<Pair<Class<? extends Component2>, Subscriber>> list = subscribers.get(scope);
        // Double-checked creation of the scope's list, so concurrent first registrations share one
        // list.
        if (list == null) {
            synchronized(Container.class) {
                list = subscribers.get(scope);
                if (list == null) {
                    list = new ArrayList<>();
                    subscribers.put(scope, list);
                }
            }
        }

        Pair pair = new Pair(componentType, subscriber);
        // The add is locked because getContainer iterates this ArrayList under the same lock.
        synchronized(Container.class) {
            list.add(pair);
        }
    }

    /**
     * Returns null when nothing was ever registered for the scope and caches nothing, so a later
     * registration can still produce a container.
     */
    public static Container getContainer(String scope, Class<? extends Component2> componentType) {
        Map<Class<? extends Component2>, Container> containers = instances.get(scope);
        if (containers == null) {
            synchronized(Container.class) {
                containers = instances.get(scope);
                if (containers == null) {
                    containers = new Hashtable<>();
                    instances.put(scope, containers);
                }
            }
        }

        // Reads without the lock first; a miss falls through to a locked re-check, so each scope
        // and type pair is built once.
        Container container = containers.get(componentType);
        if (container != null) {
            return container;
        } else {
            synchronized(Container.class) {
                container = containers.get(componentType);
                if (container != null) {
                    return container;
                } else {
                    Builder builder = new Builder();
                    List<Pair<Class<? extends Component2>, Subscriber>> list = subscribers.get(scope);
                    if (list == null) {
                        return null;
                    } else {
                        Iterator iterator = list.iterator();

                        while(iterator.hasNext()) {
                            Pair<Class<? extends Component2>, Subscriber> pair = (Pair) iterator.next();
                            // Matches the exact class only; a subscriber registered for a
                            // supertype or subtype is skipped.
                            if (((Class) pair.first).equals(componentType)) {
                                Subscriber subscriber = pair.second;
                                // pluginType is set only while onEvent runs, so the subscriber can
                                // see which component type it is configuring, and it is cleared
                                // afterwards.
                                subscriber.pluginType = componentType;
                                subscriber.onEvent(builder);
                                subscriber.pluginType = null;
                            }
                        }

                        // The result is cached even when no subscriber matched, so subscribers
                        // registered for this type afterwards are never applied to it.
                        Container created = builder.build(scope, componentType);
                        containers.put(componentType, created);
                        return created;
                    }
                }
            }
        }
    }

    public Class<? extends Component2> getComponentType() {
        return this.componentType;
    }

    public interface Callback {
        void onPlugin(Plugin plugin);
    }

    /**
     * Collects plugin classes, hooks and extensions from subscribers before a Container is made
     * from them.
     */
    public static class Builder {
        public LinkedHashSet<Class<? extends Plugin>> eagerPlugins;
        public LinkedHashSet<Class<? extends Plugin>> lazyPlugins;
        public LinkedHashSet<Callback> hooks;
        public HashMap<Class<? extends Plugin>, LinkedHashSet<Callback>> hooksByPlugin;

        public HashSet<Extension> extensions;

        public interface ConfigProvider {

            String getConfig();
        }

        public <T extends Component2> Builder() {
            this.eagerPlugins = new LinkedHashSet();
            this.lazyPlugins = new LinkedHashSet();
            this.hooks = new LinkedHashSet<>();
            this.hooksByPlugin = new HashMap<>();
            this.extensions = new HashSet<>();
        }

        /**
         * The container takes the builder's own sets, not copies, so changing the builder
         * afterwards changes the container.
         */
        public <T extends Component2> Container build(String name, Class<T> componentType) {
            Container container = new Container(name, componentType, this.eagerPlugins, this.lazyPlugins, null);
            container.hooks = this.hooks;
            container.hooksByPlugin = this.hooksByPlugin;
            container.extensions = this.extensions;
            return container;
        }

        public Builder addPlugin(@Nullable Class<? extends Plugin> pluginClass) {
            if (pluginClass == null) {
                return this;
            } else {
                LinkedHashSet target;
                // Eager is checked first, so a class implementing both strategies lands in the
                // eager set; the sets drop duplicates and keep insertion order.
                if (Strategy.Eager.class.isAssignableFrom(pluginClass)) {
                    target = this.eagerPlugins;
                } else {
                    // A class with neither strategy marker throws an Error instead of being
                    // dropped.
                    if (!Strategy.Lazy.class.isAssignableFrom(pluginClass)) {
                        throw new Error();
                    }

                    target = this.lazyPlugins;
                }

                target.add(pluginClass);
                return this;
            }
        }

    }

    public static class Globals {

        public boolean debug;
        public Logger2 logger;

    }

    /**
     * Subclasses add plugins and hooks to the Builder in onEvent, and getContainer sets pluginType
     * around each call.
     */
    public static abstract class Subscriber {
        public Class pluginType;

        public Class getPluginType() {
            return pluginType;
        }

        public Subscriber() {
        }

        public abstract void onEvent(@NonNull Builder builder);
    }


    public interface Logger2 {
        void log(String msg, Throwable tr);
    }
}
