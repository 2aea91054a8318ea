// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.internal;

/**
 * Gets an instance of a config, parser or factory class from the settings class's creator.
 */
public final class ConfigHelper {
    public static <T> T createInstance(Class<T> type, ConfigCreator creator) {
        return creator.create(type);
    }
}
