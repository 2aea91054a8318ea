/*
 * Abstract controller that ties a quiz web view to a group-interaction handler, and leaves the
 * engine type to subclasses. loadPage asks the handler to sync group status for that engine type
 * and an optional node index, and the result comes back through a two-argument callback.
 * attachWebView and detachWebView both call resetState, but in opposite order around the field
 * change. Two flags are shared with subclasses and callers: autoRefresh starts true and ready
 * starts false.
 */
package classroom.quiz.lego;

import androidx.annotation.CallSuper;

import app.gecko.LegoVersion;
import app.classroom.settings.ClassroomSettingsManager;
import event.listener.EventCallback;
import app.courseware.lego.web.BaseLegoController;
import app.courseware.lego.web.GroupInteractiveHandler;
import app.courseware.lego.web.PageStateListener;

import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.BaseQuizWebView;

import edu.drariza.page.InteractiveStatusInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseQuizPresenter extends BaseLegoController implements PageStateListener, EventCallback {
    @Nullable
    public BaseQuizWebView webView;
    @Nullable
    public GroupInteractiveHandler loader;
    public boolean autoRefresh;
    public boolean ready;

    /**
     * 初始化状态
     */
    public final void loadPage(@Nullable Integer nodeIdx, @NotNull Function2<? super InteractiveStatusInfo, ? super Throwable, Unit> onLoad) {
        // Reading the field into a local once means the null check and the call use the same
        // handler, even if the field is reassigned in between.
        GroupInteractiveHandler loader = this.loader;
        if (loader != null) {
            loader.syncGroupStatus(this.getEngineType(), nodeIdx, onLoad);
        } else {
            // With no handler, the callback still runs, with both status and error null, so
            // callers are never left waiting.
            onLoad.invoke(null, null);
        }
    }

    @CallSuper
    public void attachWebView(@NotNull BaseQuizWebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webView = webView;
        // The new view is stored before the reset, so the reset already sees it.
        this.resetState();
    }

    @CallSuper
    public void detachWebView(@NotNull BaseQuizWebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // The reset runs while the old view is still set, and only afterwards is the field
        // cleared.
        this.resetState();
        this.webView = null;
    }

    /**
     * 是否进行题目的自动推进
     */

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * 是否加载完lego
     */

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    @NotNull
    public LegoVersion getCacheStrategy() {
        // The default is no caching; LegoV2Interactive returns Lego2 instead.
        return LegoVersion.NoCache;
    }

    @Nullable
    public final GroupInteractiveHandler getLoader() {
        return this.loader;
    }

    public final boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public final boolean isReady2() {
        return this.ready;
    }

    @NotNull
    public abstract EngineType getEngineType();

    /**
     * A quiz page keeps running when its page turns inactive; a subclass may react.
     */
    @Override
    public void onPageActiveChanged(boolean active) {
    }

    public long getPollInterval() {
        // The value is read from the shared classroom settings on each call, so a settings change
        // takes effect on the next poll. CocosInteractive overrides this with the Cocos interval.
        return ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().legoPollInterval();
    }

    @Nullable
    public final BaseQuizWebView getWebView() {
        return this.webView;
    }

    /**
     * ready keeps its Java default of false until setReady is called.
     */
    public BaseQuizPresenter() {
        this.autoRefresh = true;
    }
}
