package app.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目滑动回调
 */
public interface SwipeCallback {
    // 滑动
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
