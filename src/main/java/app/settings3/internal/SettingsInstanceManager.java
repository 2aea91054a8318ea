package app.settings3.internal;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

import app.settings3.SettingsConfig;
import app.settings3.api.SettingsData;

/**
 * Makes and keeps one instance of each server settings interface: its generated class, named
 * like the interface with "$$Impl" after it. A new reply drops the instances, so the next
 * getSettings reads the stored values again.
 */
public class SettingsInstanceManager {
    public final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public <T> T getSettings(Class<T> tClass, SettingsConfig config, String settingsId) {
        Object instance = instances.get(tClass);
        if (instance == null) {
            instance = ImplCreator.create(tClass);
            Object old = instances.putIfAbsent(tClass, instance);
            if (old != null) {
                instance = old;
            }
        }
        return tClass.cast(instance);
    }

    public void updateSettings(SettingsData settings, SettingsConfig config) {
        SettingsStorage.getInstance(config.getContext()).saveSettingsData(config.getStorageKey(), settings);
        instances.clear();
    }

    static final class ImplCreator {
        /**
         * The generated class takes the storage it reads from, or nothing; given none, its
         * getters answer the defaults.
         */
        static Object create(Class<?> tClass) {
            try {
                Class<?> impl = Class.forName(tClass.getName() + "$$Impl");
                for (Constructor<?> constructor : impl.getConstructors()) {
                    if (constructor.getParameterTypes().length == 0) {
                        return constructor.newInstance();
                    }
                    if (constructor.getParameterTypes().length == 1) {
                        return constructor.newInstance(new Object[]{null});
                    }
                }
                throw new IllegalStateException("no usable constructor in " + impl.getName());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no settings implementation for " + tClass.getName(), e);
            }
        }
    }
}
