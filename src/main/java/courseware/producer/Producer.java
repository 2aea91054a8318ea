package courseware.producer;

import org.jetbrains.annotations.NotNull;

// 领域特定语言，类似链表
public interface Producer<T> {

	/**
	 * 请求处理额的数据，传入consumer的接收方
	 */
	void produce(@NotNull Consumer<T> consumer, @NotNull ProducerContext context);
}
