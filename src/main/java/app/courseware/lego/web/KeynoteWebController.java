/*
 * Base for controllers that drive a KeynoteWebView, mirroring the cocos controller but also
 * exposing the LegoVersion bridge a subclass works with. A subclass renders pages through
 * showPage, while this class holds the attached web view and an optional InteractiveStatusHandler.
 * onPageActiveChanged does nothing unless overridden, and attach and detach both call resetState.
 */
package app.courseware.lego.web;

import androidx.annotation.CallSuper;

import app.gecko.LegoVersion;

import com.edu.classroom.courseware.api.provider.entity.KeynotePage;
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView;

import event.listener.EventCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeynoteWebController extends BaseLegoController implements EventCallback, PageStateListener, PageAliveListener, LegoWebMarker {

    @Nullable
    public InteractiveStatusHandler listener;

    @Nullable
    public KeynoteWebView keynoteWebView;

    @NotNull
    public abstract LegoVersion getBridge();

    public abstract void showPage(@NotNull KeynotePage keynotePage);

    public final void setListener(@Nullable InteractiveStatusHandler interactiveStatusHandler) {
        this.listener = interactiveStatusHandler;
    }

    @Nullable
    public final InteractiveStatusHandler getListener() {
        return this.listener;
    }

    @Nullable
    public final KeynoteWebView getKeynoteWebView() {
        return this.keynoteWebView;
    }

    /** A keynote page's controllers leave the page as it is when it turns active or inactive. */
    public void onPageActiveChanged(boolean active) {
    }

    @CallSuper
    public void attachWebView(@NotNull KeynoteWebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        this.keynoteWebView = webView;
        resetState();
    }

    @CallSuper
    public void detachWebView(@NotNull KeynoteWebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // Resetting before clearing keynoteWebView lets the subclass's reset still use the view
        // being detached; attach sets the field first for the same reason.
        resetState();
        this.keynoteWebView = null;
    }
}
