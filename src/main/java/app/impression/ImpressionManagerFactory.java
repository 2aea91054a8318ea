/*
 * Builds a BDImpressionManager for a view. When ActivityResolver finds a ComponentActivity behind
 * the view, the manager is bound to that activity's lifecycle. Otherwise it uses the no-argument
 * constructor.
 */
package app.impression;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.bytedance.article.common.impression.v2.BDImpressionManager;

import app.util.ActivityResolver;

import org.jetbrains.annotations.NotNull;

/**
 * ImpressionManager 工厂
 * 自动尝试获取 Activity 生命周期
 */
public final class ImpressionManagerFactory {

    @NotNull
    public static final ImpressionManagerFactory INSTANCE = new ImpressionManagerFactory();

    @NotNull
    public BDImpressionManager getImpressionManager(@NotNull View view) {

        ComponentActivity activity = ActivityResolver.INSTANCE.getActivity(view);

        if (activity != null) {
            // A new manager is built on every call, so callers that need one shared manager per
            // view must keep the result themselves.
            return new BDImpressionManager(activity.getLifecycle());
        }

        return new BDImpressionManager();
    }
}
