package app.network3;

import org.jetbrains.annotations.NotNull;

/**
 * Creates an implementation of the given service interface.
 */
public interface ServiceFactory {

    <T> T createService(@NotNull Class<T> clazz);
}
