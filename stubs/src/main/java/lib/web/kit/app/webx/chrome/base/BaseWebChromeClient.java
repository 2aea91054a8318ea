package lib.web.kit.app.webx.chrome.base;

import android.webkit.WebChromeClient;

import app.plugin.Container;
import app.plugin.context.Lifecycle2;
import app.webx.plugin.context.ExtendableContext;
import webx.context.holder.Extendable;

/**
 * Stand-in for the WebX SDK's extendable chrome client base
 * (lib.web.kit.app.webx.chrome.base.BaseWebChromeClient, not served by any registry): a platform
 * WebChromeClient that owns the plugin context its extensions subscribe to. Only the members
 * callers use.
 */
public class BaseWebChromeClient extends WebChromeClient implements Extendable, Lifecycle2 {

    private final ExtendableContext extendableContext = new ExtendableContext(this);

    @Override
    public void init(Container container) {
    }

    @Override
    public ExtendableContext getExtendableContext() {
        return extendableContext;
    }
}
