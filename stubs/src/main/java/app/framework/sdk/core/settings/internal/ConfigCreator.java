// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.internal;

/**
 * Makes an instance of a config, parser or factory class; null for a class it does not know.
 */
public interface ConfigCreator {
    <T> T create(Class<T> type);
}
