package sdk.callback;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

/**
 * SQL执行结果的回调接口
 */
public interface SqlResultCallback {

    /**
     *
     * @param sqlResult SQL执行结果
     */
    @WorkerThread
    void onResult(@Nullable ExecuteSQLResult sqlResult);
}
