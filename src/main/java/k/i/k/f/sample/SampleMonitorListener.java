package k.i.k.f.sample;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for one sampling run. onStart must come first, because every other SampleMonitor
 * callback reads the info it builds and throws without it.
 */
public interface SampleMonitorListener {

	/**
	 * 采样监控开始
	 */
	void onStart(@NotNull Bitmap bitmap, @NotNull String uuid, @NotNull String scene, int sampleCount);

	/**
	 * 上传
	 *
	 * @param tosKey  上传成功后的key
	 * @param success 是否成功
	 */
	void onImageUploaded(@Nullable String tosKey, boolean success);

	/**
	 * 采样规则检测结束
	 *
	 * @param success 是否成功
	 */
	void onRuleCheck(boolean success);

	/**
	 * 调用采样接口结束
	 *
	 * @param success 是否成功
	 */
	void onReported(boolean success);

	/**
	 * 获取鉴权key结束
	 *
	 * @param success 是否成功
	 */
	void onAuthKeyFetched(boolean success);


}
