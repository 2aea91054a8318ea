package app.core.webresource;

/**
 * Stand-in for the WebX SDK's offline-resource configuration (app.core.webresource.WebResourceConfig,
 * not served by any registry): no offline packages are configured.
 */
public class WebResourceConfig {
}
