package app.network3;

import org.jetbrains.annotations.NotNull;

/**
 * Creates an implementation of the given service interface.
 */
public interface ServiceFactory {

    <T> T createService(@NotNull Class<T> clazz);

    /** The name the classroom's API holders call it by. */
    default <T> T create(@NotNull Class<T> clazz) {
        return createService(clazz);
    }
}
