package app.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目拖动回调
 */
public interface ItemMoveCallback {
    // 拖动过程中发生交换
    boolean onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
    // 结束拖动
    void clearView(RecyclerView.ViewHolder viewHolder);
}
