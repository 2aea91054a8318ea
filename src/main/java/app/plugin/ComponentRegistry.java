/*
 * Resolves components through per-scope service locators, creating each scope's locator on first
 * request and keeping it in a shared map. Lookups without a scope reuse a cached default locator,
 * while scoped lookups go through getRoot each time.
 */
package app.plugin;

import webx.service.DefaultRegistry;
import webx.service.ServiceLocator;

import java.util.HashMap;

public class ComponentRegistry {
    public static ServiceLocator defaultRoot;
    /**
     * Volatile so a map published by getRoot is visible to readers that skip the lock.
     */
    public static volatile HashMap<String, ServiceLocator> roots = new HashMap();

    public ComponentRegistry() {
    }

    public static <T extends Component2> T getComponent(Class<T> type) {
        // The first unscoped call resolves and keeps the default root, and later calls reuse it
        // without touching the map.
        if (defaultRoot != null) {
            return defaultRoot.getService(type);
        } else {
            defaultRoot = getRoot("");
            return defaultRoot.getService(type);
        }
    }

    public static <T extends Component2> T getComponent(String scope, Class<T> type) {
        return getRoot(scope).getService(type);
    }

    public static ServiceLocator getRoot(String scope) {
        ServiceLocator root = roots.get(scope);
        if (root != null) {
            return root;
        } else {
            // Re-checks under the class lock so two threads missing the same scope create only one
            // locator.
            synchronized(ComponentRegistry.class) {
                root = roots.get(scope);
                if (root != null) {
                    return root;
                } else {
                    DefaultRegistry created = new DefaultRegistry(scope);
                    // copy-on-write so unsynchronized readers never see a map being modified
                    HashMap copy = new HashMap(roots);
                    copy.put(scope, created);
                    roots = copy;
                    return created;
                }
            }
        }
    }
}
