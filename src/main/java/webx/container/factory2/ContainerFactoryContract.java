package webx.container.factory2;

import com.bytedance.webx.core.webview.WebViewContainer;

import app.plugin.Strategy;

/**
 * Extends Strategy.Eager; pooling for a container class is set up only through openContainer.
 */
public interface ContainerFactoryContract extends Strategy.Eager {

    /**
     * Open container for given size and preload. Container will be cached by pool, and pre-create by pre-load.
     *
     * @param size           the size of pooling window
     * @param containerClazz the pre-created container class
     */
    void openContainer(int size, boolean preload, Class<? extends WebViewContainer> containerClazz);

}
