package app.loadstatus;

import org.jetbrains.annotations.NotNull;

import app.reload.impl.ReloadTarget;

/**
 * @description LoadingView服务外观
 */
public interface LoadService {
    /**
     * @description  设置没有网络显示的LoadStatus
     * @param netErrorLoadStatus 没有网络显示的LoadStatus
     */
    void setNetErrorStatus(@NotNull LoadStatus netErrorLoadStatus);

    /**
     * @description 显示无网络状态界面
     * @param msg 显示信息
     */
    void showNetError(@NotNull String msg);

    /**
     * @description 设置错误显示的LoadStatus
     * @param errorLoadStatus 错误显示的LoadStatus
     */
    void setErrorStatus(@NotNull LoadStatus errorLoadStatus);

    /**
     * @description 显示错误界面
     * @param msg 显示的信息
     */
    void showError(@NotNull String msg);

    /**
     * @description 设置图片占位符
     * @param imageResourcePlaceHolder 图片资源占位符
     */
    void setPlaceHolder(@NotNull ReloadTarget imageResourcePlaceHolder);

    /**
     * @description 设置空数据显示的LoadStatus
     */
    void setEmptyStatus(@NotNull LoadStatus emptyLoadStatus);

    /**
     * @description 显示空数据提示界面
     * @param msg 提示信息
     */
    void showEmpty(@NotNull String msg);

    /**
     * @description 设置Loading界面的LoadStatus
     * @param loadingStatus 显示Loading界面的LoadStatus
     */
    void setLoadingStatus(@NotNull LoadStatus loadingStatus);

    /**
     * @description 显示Loading界面
     * @param msg 显示的信息
     */
    void showLoading(@NotNull String msg);

    /**
     * @description 显示内容界面
     */
    void showContent();
}
