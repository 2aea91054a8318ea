package lib.webx.plugin;

import app.plugin.Plugin;

/**
 * Stand-in for the WebX SDK's plugin registry (lib.webx.plugin.PluginRegistry, not served by any
 * registry): only its callback, told about each plugin a web view creates.
 */
public class PluginRegistry {

    public interface Callback {
        void onPlugin(Plugin plugin);
    }
}
