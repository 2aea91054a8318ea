package courseware.producer;

import org.jetbrains.annotations.NotNull;

import courseware.image.monitor.ProducerLifecycle;
import courseware.image.monitor.ProducerListener;
import courseware.image.storage.FileNameProvider;

/**
 * 图片请求的运行时上下文；
*/
public interface ProducerContext {

	/**
	 * 图片请求的唯一标识id, 文件的存储目录
	 */
	@NotNull
	String getId();

	/**
	 * 图片请求输入参数
	 */
	@NotNull
	ImageRequest request();

	/**
	 * 获取cache文件名的生成接口
	 */
	@NotNull
	FileNameProvider getCacheKeyEvaluator();

	/**
	 * 图片生命周期事件监听
	 */
	@NotNull
	ProducerListener getProducerListener();

	/**
	 * 设置进度监听器
	 */
	void setProgressListener(@NotNull ProducerLifecycle progressListener);
}
