package sdk.module.core.component;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the reader SDK's component registry of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). It keeps the module classes registered; nothing is loaded from them.
 */
public class ComponentRegistry {
    private static final List<Class<?>> MODULES = new ArrayList<>();

    public static synchronized void register(Class<?> module) {
        if (!MODULES.contains(module)) {
            MODULES.add(module);
        }
    }
}
