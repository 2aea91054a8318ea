/*
 * Wraps one target view with a status layout inserted right after it in the same parent, and
 * switches between the content and the registered loading, empty, error and network-error screens.
 * The constructor copies two maps, one from status type to LoadStatus class and one from class to
 * shared instance, then calls initLoadLayout. A status show call that goes ahead resolves its type
 * through getStatusClass and getStatus, then hands the instance, message, placeholder and listener
 * to the LoadLayout. showStatus hides the target, showContent hides the layout and shows the
 * target again, and loadingAllowed decides whether showLoading may run.
 */
package app.loadstatus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyrerio.uikit.load.core.LoadLayout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.reload.ReloadListener;
import app.reload.impl.ReloadManager;
import app.reload.impl.ReloadTarget;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 空布局切换
 */
public final class LoadController implements LoadService, LoadLayout.OnDetachedListener {
    /**
     * Registered instances keyed by their runtime class; two types registered with the same class
     * share one entry, so the last put wins for both.
     */
    public final HashMap<Class<? extends LoadStatus>, LoadStatus> loadStatusMap = new HashMap();
    /**
     * A type missing here makes getStatusClass throw IllegalArgumentException.
     */
    public final HashMap<LoadStatusType, Class<? extends LoadStatus>> loadStatusClassMap = new HashMap();
    /**
     * Created in initLoadLayout and added to the target's parent; every method that reads it
     * relies on the constructor having run that step.
     */
    public LoadLayout loadLayout;

    /**
     * Set in initLoadLayout; makes showStatus hide the target with GONE instead of INVISIBLE.
     */
    public boolean isLinearParent;
    public boolean isFirstLoad = true;
    /**
     * Gate for showLoading: cleared by showContent while isFirstLoad is set, and set again at the
     * end of every showStatus. Example: showContent then showLoading shows nothing, while
     * showError then showLoading shows the loading screen.
     */
    public boolean loadingAllowed = true;

    /**
     * Passed unchanged to LoadLayout.showLoadStatus; setPlaceHolder replaces it.
     */
    public ReloadTarget imagePlaceHolder = new ReloadManager();

    /**
     * Must already have a ViewGroup parent when the constructor runs.
     */
    public final View targetView;
    public ReloadListener listener;

    /**
     * @description 显示无网络状态
     */
    @Override
    public void showNetError(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Throws from getStatusClass when no net-error status was registered through the Builder
        // or setNetErrorStatus; the same holds for showError and showEmpty.
        showStatus(this.getStatusClass(LoadStatusType.NET_ERROR), msg, LoadStatusType.NET_ERROR);
    }

    /**
     * @description 处理数据错误
     */
    @Override
    public void showError(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        showStatus(this.getStatusClass(LoadStatusType.ERROR), msg, LoadStatusType.ERROR);
    }

    /**
     * @description 处理空数据
     */
    @Override
    public void showEmpty(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        showStatus(this.getStatusClass(LoadStatusType.EMPTY), msg, LoadStatusType.EMPTY);
    }

    @Override
    public void onDetached() {
        // Screens shown after the layout is detached receive null instead of the old listener.
        this.listener = (ReloadListener)null;
    }

    /**
     * @description 初始化加载的布局，进行Callback到loadLayout的处理
     */
    public final void initLoadLayout(View view) {
        ViewParent viewParent = view.getParent();
        ViewGroup parent = (ViewGroup)(viewParent instanceof ViewGroup ? viewParent : null);
        // The status layout is inserted as a sibling, so a target without a ViewGroup parent is
        // rejected.
        if (parent == null) {
            throw new IllegalArgumentException("targetView must has parent");
        } else {
            // Runs before any view is added, so a rejected parent is left unchanged.
            this.checkParent(parent);
            FrameLayout currentLayout = this.loadLayout;
            // An already attached layout is left in place so a second call inserts nothing; a
            // layout that was removed from its parent is replaced by a new one below.
            if (currentLayout != null) {
                currentLayout = this.loadLayout;
                if (currentLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
                }

                if (currentLayout.getParent() != null) {
                    return;
                }
            }

            Context context = parent.getContext();
            int index = 0;
            int childCount = parent.getChildCount();

            // Finds the target's position among its siblings; if no child matches, index stays 0
            // and the layout goes at position 1. Example: a target at index 2 gives the layout
            // index 3.
            for(int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (Intrinsics.areEqual(child, view)) {
                    index = i;
                    break;
                }
            }

            this.loadLayout = new LoadLayout(context);
            LoadLayout newLayout = this.loadLayout;
            if (newLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
            }

            // Lets onDetached clear the listener when the layout is detached.
            newLayout.setOnDetachedListener((LoadLayout.OnDetachedListener)this);
            this.addLoadLayout(view, parent, index);
            this.isLinearParent = this.isLinearLayout((View)parent);
        }
    }

    public final boolean isScrollView(View v) {
        return v instanceof ScrollView || v instanceof NestedScrollView;
    }

    public final boolean isViewPager(View v) {
        return v instanceof ViewPager;
    }

    public final boolean isSwipeRefreshLayout(View v) {
        return v instanceof SwipeRefreshLayout;
    }

    public final boolean isLinearLayout(View v) {
        return v instanceof LinearLayout;
    }

    /**
     * Only the direct parent is checked; a ScrollView higher up the tree is allowed.
     */
    public final void checkParent(View parent) {
        if (this.isScrollView(parent)) {
            throw new IllegalArgumentException("not support ScrollView as Direct parent");
        } else if (this.isSwipeRefreshLayout(parent)) {
            throw new IllegalArgumentException("not support SwipeRefreshLayout as Direct parent");
        } else if (this.isViewPager(parent)) {
            throw new IllegalArgumentException("not support ViewPager as Direct parent");
        }
    }

    /**
     * @description 添加LoadLayout
     */
    public final void addLoadLayout(View view, ViewGroup parent, int index) {
        // The layout gets the target's own LayoutParams, so it follows the same size and placement
        // rules in that parent.
        ViewGroup.LayoutParams origLp = view.getLayoutParams();
        FrameLayout layout = this.loadLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
        }

        // Added hidden so the content stays visible until a status is shown.
        layout.setVisibility(View.GONE);
        LoadLayout addedLayout = this.loadLayout;
        if (addedLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
        }

        // index + 1 puts the layout directly after the target.
        parent.addView((View)addedLayout, index + 1, origLp);
    }

    /**
     * @description 设置Loading的LoadStatus
     */
    @Override
    public void setLoadingStatus(@NotNull LoadStatus loadingStatus) {
        Intrinsics.checkParameterIsNotNull(loadingStatus, "loadingStatus");
        this.putStatus(LoadStatusType.LOADING, loadingStatus);
    }

    /**
     * @description 设置空LoadStatus
     */
    @Override
    public void setEmptyStatus(@NotNull LoadStatus emptyLoadStatus) {
        Intrinsics.checkParameterIsNotNull(emptyLoadStatus, "emptyLoadStatus");
        this.putStatus(LoadStatusType.EMPTY, emptyLoadStatus);
    }

    /**
     * @description 设置无网络LoadStatus
     */
    @Override
    public void setNetErrorStatus(@NotNull LoadStatus netErrorLoadStatus) {
        Intrinsics.checkParameterIsNotNull(netErrorLoadStatus, "netErrorLoadStatus");
        this.putStatus(LoadStatusType.NET_ERROR, netErrorLoadStatus);
    }

    /**
     * @description 将LoadStatus存放到map中
     */
    public final void putStatus(LoadStatusType state, LoadStatus loadStatus) {
        // Both maps are updated together so getStatusClass and getStatus stay in step; only this
        // controller's copies change.
        this.loadStatusClassMap.put(state, loadStatus.getClass());
        this.loadStatusMap.put(loadStatus.getClass(), loadStatus);
    }

    public final Class<? extends LoadStatus> getStatusClass(LoadStatusType state) {
        Class clz = (Class)this.loadStatusClassMap.get(state);
        if (clz == null) {
            throw new IllegalArgumentException("you must register LoadStatus in Application");
        } else {
            Intrinsics.checkExpressionValueIsNotNull(clz, "loadStatusClassMap[loadS…adStatus in Application\")");
            if (clz == null) {
                Intrinsics.throwNpe();
            }

            return clz;
        }
    }

    /**
     * Returns null when the class has no instance; showStatus then skips the layout but still
     * hides the target.
     */
    public final LoadStatus getStatus(Class<? extends LoadStatus> clz) {
        return this.loadStatusMap.get(clz);
    }

    /**
     * @description 显示内容
     */
    @Override
    public void showContent() {
        if (this.isFirstLoad) {
            this.loadingAllowed = false;
        }
        FrameLayout currentLayout = this.loadLayout;
        if (currentLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
        }

        LoadLayout loadLayoutTemp = (LoadLayout)(currentLayout instanceof LoadLayout ? currentLayout : null);
        if (loadLayoutTemp != null)
        {
            loadLayoutTemp.hide();
        }
        // Undoes the GONE or INVISIBLE set by showStatus.
        this.targetView.setVisibility(View.VISIBLE);
    }

    /**
     * @description 显示loading状态
     */
    @Override
    public void showLoading(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Returns early once showContent has cleared the flag, so a late loading call does not
        // cover content already shown.
        if (!this.loadingAllowed) {
            return;
        }
        this.showStatus(this.getStatusClass(LoadStatusType.LOADING), msg, LoadStatusType.LOADING);
    }

    /**
     * @description 设置图片占位符
     */
    @Override
    public void setPlaceHolder(@NotNull ReloadTarget imageResourcePlaceHolder) {
        Intrinsics.checkParameterIsNotNull(imageResourcePlaceHolder, "imageResourcePlaceHolder");
        this.imagePlaceHolder = imageResourcePlaceHolder;
    }

    /**
     * @description 设置错误状态LoadStatus
     */
    @Override
    public void setErrorStatus(@NotNull LoadStatus errorLoadStatus) {
        Intrinsics.checkParameterIsNotNull(errorLoadStatus, "errorLoadStatus");
        this.putStatus(LoadStatusType.ERROR, errorLoadStatus);
    }

    /**
     * @description 显示对应的LoadStatus并隐藏targetView
     */
    public final void showStatus(Class<? extends LoadStatus> pageClz, String msg, LoadStatusType type) {
        LoadStatus loadStatus = this.getStatus(pageClz);

        if (loadStatus != null) {
            // 显示LoadStatus视图
            LoadLayout layout = this.loadLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
            }

            // The listener passed here may be null after onDetached.
            layout.showLoadStatus(loadStatus, msg, this.imagePlaceHolder, type, this.listener);
        }

        // 父布局为LinearLayout时使用GONE，否则使用INVISIBLE
        if (this.isLinearParent) {
            // In a LinearLayout an INVISIBLE target still takes its slot and pushes the layout
            // after it, while GONE frees that slot; other parents keep the target's space with
            // INVISIBLE.
            this.targetView.setVisibility(View.GONE);
        } else {
            this.targetView.setVisibility(View.INVISIBLE);
        }

        // Any shown status re-enables showLoading.
        this.loadingAllowed = true;
    }

    /**
     * Copies the entries of the given maps, so later registrations on the Builder and on this
     * controller stay apart; the LoadStatus instances themselves are shared.
     */
    public LoadController(@NotNull View targetView, @NotNull ReloadListener listener, @NotNull HashMap<LoadStatusType, Class<? extends LoadStatus>> loadStatusClassMap, @NotNull HashMap<Class<? extends LoadStatus>, LoadStatus> loadStatusMap) {
        Intrinsics.checkParameterIsNotNull(targetView, "targetView");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(loadStatusClassMap, "loadStatusClassMap");
        Intrinsics.checkParameterIsNotNull(loadStatusMap, "loadStatusMap");
        this.targetView = targetView;
        this.listener = listener;
        this.loadStatusClassMap.putAll(loadStatusClassMap);
        this.loadStatusMap.putAll(loadStatusMap);
        // Runs after the fields are set; it reads the target's parent and may throw
        // IllegalArgumentException.
        this.initLoadLayout(targetView);
    }
}
