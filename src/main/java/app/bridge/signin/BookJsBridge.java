/*
 * Exposes two asynchronous bridge calls to web pages, ISBN scanning and publisher picking, through
 * one shared instance. Each takes the activity from the bridge context and hands it to the book
 * collection service found through the service locator. With it goes a callback object holding the
 * context, so the reply reaches the page later. When the context has no activity, nothing is
 * started and no reply is sent.
 */
package app.bridge.signin;

import android.app.Activity;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;

import org.jetbrains.annotations.NotNull;

import app.sdk.bridge.core.model.JsBridgeContext;
import app.service.locator.ServiceLocator;

/**
 * Book模块
 *
 * 包含：publisher、ISBN
 */
public final class BookJsBridge {

    @NotNull
    public static final BookJsBridge instance = new BookJsBridge();

    private BookJsBridge() {
    }

    @BridgeMethod(value = "book.scanISBN", privilege = "public", sync = "ASYNC")
    public final void scanISBN$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext) {
        Activity activity = bridgeContext.getActivity();
        if (activity != null) {
            ServiceLocator.getService(IBookCollectionService.class)
                .scanBook(activity, new ScanResultCallback(bridgeContext));
        }
    }

    @BridgeMethod(value = "view.pickOptionFromListWithNav", privilege = "public", sync = "ASYNC")
    public final void selectPublisher$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext) {
        Activity activity = bridgeContext.getActivity();
        if (activity != null) {
            ServiceLocator.getService(IBookCollectionService.class)
                .choosePublisher(activity, new PickOptionCallback(bridgeContext));
        }
    }

}
