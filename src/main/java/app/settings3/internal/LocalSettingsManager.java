package app.settings3.internal;

import java.util.concurrent.ConcurrentHashMap;

import app.settings3.SettingsConfig;

/**
 * Makes and keeps one instance of each local settings interface (values kept on the device only),
 * from its generated "$$Impl" class as SettingsInstanceManager does.
 */
public class LocalSettingsManager {
    public final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public <T> T getSettings(Class<T> tClass, SettingsConfig config, String settingsId) {
        Object instance = instances.get(tClass);
        if (instance == null) {
            instance = SettingsInstanceManager.ImplCreator.create(tClass);
            Object old = instances.putIfAbsent(tClass, instance);
            if (old != null) {
                instance = old;
            }
        }
        return tClass.cast(instance);
    }
}
