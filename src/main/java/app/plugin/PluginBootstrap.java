/*
 * Initializes a plugin with the shared registrar, then activates it.
 */
package app.plugin;

public class PluginBootstrap {

    public PluginBootstrap() {
    }

    public static void bootstrap(Plugin plugin) {
        plugin.init(Plugin.registrar);
        plugin.activate();
    }
}
