package app.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 触摸交互标志设置
 */
public interface ItemTouchFlags {

    // 拖动方向标志
    int getDragDirs(RecyclerView parent, RecyclerView.ViewHolder viewHolder);
    // 滑动方向标志
    int getSwipeDirs(RecyclerView parent, RecyclerView.ViewHolder viewHolder);

}
