// Shrunk name of the outside share SDK's downloader module (no registry serves the SDK): downloads a file a share
// needs, with its progress to the listener, and cancels it. Only the members the app's module implements.
package k.i.f1.a.b.b.b;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import lib.social.share.sdk.core.api.model.ShareContent;

public interface c {
    void a(ShareContent shareContent, String fileName, String savePath, String url, FileSaveListener listener);

    void a(ShareContent shareContent, String fileName, String savePath, String url);
}
