package ui.antishake.pager;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies pager pages by index. createView must never return null, and getCount bounds the
 * positions used.
 */
public interface PagerSource {
    /**
     * 创建对应的页面 View
     * @param position 页面索引
     * @return View 实例
     */
    @NotNull
    View createView(int position);

    /**
     * 销毁指定索引的页面
     * @param container 容器
     * @param position 页面索引
     */
    void destroyView(@NotNull ViewGroup container, int position);

    /**
     * @param position 页面索引
     */
    void onPageSelected(int position);

    /**
     * 获取页面总数
     */
    int getCount();

}
