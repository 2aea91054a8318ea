/*
 * Base for controllers that drive a CocosWebView: a subclass renders pages through showPage, while
 * this class holds the current web view and an optional status listener. attachWebView and
 * detachWebView bracket the period in which cocosWebView is non-null. Both call resetState, so the
 * subclass starts and ends that period with fresh state.
 */
package app.cocos.preload;

import androidx.annotation.CallSuper;

import app.courseware.lego.web.BaseLegoController;
import app.courseware.lego.web.InteractiveStatusHandler;
import app.courseware.lego.web.LegoWebMarker;
import app.courseware.lego.web.PageAliveListener;
import app.courseware.lego.web.PageStateListener;

import com.edu.classroom.courseware.api.provider.entity.KeynotePage;
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView;

import event.listener.EventCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class CocosWebController extends BaseLegoController implements EventCallback, PageStateListener, PageAliveListener, LegoWebMarker {

    @Nullable
    public InteractiveStatusHandler listener;

    @Nullable
    public CocosWebView cocosWebView;

    public abstract void showPage(@NotNull KeynotePage keynotePage);

    public final void setListener(@Nullable InteractiveStatusHandler interactiveStatusHandler) {
        this.listener = interactiveStatusHandler;
    }

    @Nullable
    public final InteractiveStatusHandler getListener() {
        return this.listener;
    }

    @Nullable
    public final CocosWebView getCocosWebView() {
        return this.cocosWebView;
    }

    @CallSuper
    public void attachWebView(@NotNull CocosWebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // The field is set before resetState so that the subclass's reset already sees the new
        // view.
        this.cocosWebView = webView;
        resetState();
    }

    @CallSuper
    public void detachWebView(@NotNull CocosWebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // resetState runs before the field is cleared, so a subclass's reset can still reach the
        // web view being detached.
        resetState();
        this.cocosWebView = null;
    }
}
