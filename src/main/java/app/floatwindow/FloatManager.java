/*
 * Keeps the live floating windows and their last positions in two static maps keyed by a
 * normalized tag. Creation resolves the tag, restores a remembered position into the config, then
 * reuses or builds the FloatView. Removal saves the view's position before dropping and detaching
 * it, so a later creation under the same tag can restore it.
 */
package app.floatwindow;

import android.content.Context;

import app.floatwindow.config.DragConfig;
import com.cyrerio.uikit.floatwindow.FloatView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * 浮窗的管理者
 * 1.保存活跃的浮窗
 * 2.记录浮窗的位置
 * 3.执行 创建和移除 浮窗的操作
 */
public final class FloatManager {

    public final static FloatManager INSTANCE = new FloatManager();

    /**
     * 保存活跃的浮窗
     */
    public final static Map<String, FloatView> floatViews;
    /**
     * 保存 记忆的位置坐标
     * value： 坐标 pair(x,y)
     */
    public final static Map<String, Pair<Integer, Integer>> lastPositions;

    static {
        // Both maps share one key space: every read and write goes through normalizeFloatTag, so
        // null and blank tags land on the same entry.
        floatViews = new LinkedHashMap<String, FloatView>();
        lastPositions = new LinkedHashMap<String, Pair<Integer, Integer>>();
    }

    /**
     * 显示入口
     */
    public final void showFloat(@NotNull DragConfig config, @NotNull Context context) {
        FloatView floatView = createFloatView(config, context);
        floatView.show();
    }

    /**
     * 删除
     */
    public final void removeFloatView(@NotNull String floatTag) {
        floatTag = this.normalizeFloatTag(floatTag);
        FloatView floatView = floatViews.get(floatTag);
        // Saving before removal is what lets restorePosition find the position on the next
        // creation; an unknown tag yields a null view, which savePosition ignores.
        savePosition(floatView, floatTag);
        floatViews.remove(floatTag);
        if (floatView == null) return;
        floatView.removeFromWindow();
    }

    /**
     * 创建 FloatView
     */
    public final FloatView createFloatView(DragConfig config, Context context) {
        // 获取 floatTag
        String floatTag = this.resolveFloatTag(config);
        // 从内存中取 FloatView 坐标，进行恢复
        this.restorePosition(config, floatTag);

        // A tag already in use returns the existing view, which showFloat shows again; the passed
        // config builds nothing, though restorePosition may already have changed it.
        FloatView floatView = floatViews.get(floatTag);
        if (floatView == null) {
            Context applicationContext = context.getApplicationContext();
            floatView = new FloatView(applicationContext, config);
            floatViews.put(floatTag, floatView);
        } else {
            FloatLogger.INSTANCE.log("FloatManager createFloatView floatTag 冲突，请用另外的tag");
        }
        return floatView;
    }

    /**
     * 获取最终的 floatTag
     */
    public final String resolveFloatTag(DragConfig config) {
        String configFloatTag = config.getFloatTag();
        return this.normalizeFloatTag(configFloatTag);
    }

    /**
     * 所有 为空 的 floatTag，都用 "default_float_tag" 代替
     */
    public final String normalizeFloatTag(String floatTag) {
        // Example: null, "" and "   " all become "default_float_tag", so every untagged window
        // shares one slot; "chat" is kept as is.
        return floatTag == null || StringsKt.isBlank((CharSequence) floatTag) != false ?
                "default_float_tag" : floatTag;
    }

    /**
     * 恢复坐标
     */
    public final void restorePosition(DragConfig config, String floatTag) {
        if (config.isRememberPosition()) {
            Pair<Integer, Integer> pair = lastPositions.get(floatTag);
            if (pair != null) {
                config.setLocation(pair);
            } else {
                // This changes the caller's config: with the flag cleared, later calls with the
                // same config skip restoring even after a position has been saved.
                config.setRememberPosition(false);
            }
        }
    }

    /**
     * 保存坐标
     */
    public final void savePosition(FloatView floatView, String floatTag) {
        if (floatView != null) {
            Pair<Integer, Integer> lastPos = floatView.getLastPosition();
            lastPositions.put(floatTag, lastPos);
        }
    }
}
