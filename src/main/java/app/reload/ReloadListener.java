package app.reload;

/**
 * 刷新监听器 - 接口
 * 用于监听刷新事件
 */

public interface ReloadListener {

    /**
     * 刷新事件回调
     */
    void onReload();
}
