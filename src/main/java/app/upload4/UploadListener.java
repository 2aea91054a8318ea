package app.upload4;

import org.jetbrains.annotations.NotNull;

/**
 * 上传监听器接口
 * 
 * 功能说明：
 * - 监听文件上传的生命周期事件
 * - 接收上传进度、结果等状态更新
 * 
 */
public interface UploadListener {
        
    /**
     * 上传开始回调
     */
    void onStart();
    
    /**
     * 上传进度回调
     * 
     * @param progress 上传进度
     */
    void onProgress(long progress);
    
    /**
     * 上传取消回调
     * 
     * @param isManual 是否手动取消
     */
    void onCancelled(boolean isManual);
    
    /**
     * 上传失败回调
     * 
     * @param uploadEvent 上传事件标识
     */
    void onFailure(@NotNull String uploadEvent);
    
    /**
     * 上传成功回调
     * 
     * @param result 上传结果信息
     * @param uploadEvent 上传事件标识
     */
    void onSuccess(@NotNull UploadResult result, @NotNull String uploadEvent);

    /**
     * 上传完成回调
     * @param isSuccess 是否上传成功
     */
    void onCompleted(boolean isSuccess);
}
