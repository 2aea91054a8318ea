package app.upload4;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 上传服务接口
 * 
 * 功能说明：
 * - 定义文件上传相关的核心接口
 * - 提供文件上传和取消上传的能力
 * 
 */
public interface UploadService {
    
    /**
     * 上传文件
     * 
     * @param filePath 文件路径
     * @param listener 上传监听器，可为null
     * @return 上传结果的Observable
     */
    @NotNull
    Observable<UploadResult> uploadFile(@NotNull String filePath, @Nullable UploadListener listener);
    
    /**
     * 取消所有上传
     */
    void cancelAll();
}
