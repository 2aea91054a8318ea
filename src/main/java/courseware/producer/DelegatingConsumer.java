/*
 * Base for consumers that wrap a downstream consumer. Subclasses implement onNewResult, and
 * failures pass to the inner consumer unchanged while this object's lock is held.
 */
package courseware.producer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 支持传递数据的中间订阅者
 */
public abstract class DelegatingConsumer<T> implements Consumer<T> {

	@NotNull
	public final Consumer<T> innerConsumer;

	public DelegatingConsumer(@NotNull Consumer<T> innerConsumer) {
		this.innerConsumer = innerConsumer;
	}

	@NotNull
	public final Consumer<T> getInnerConsumer() {
		return this.innerConsumer;
	}

	@Override
	public synchronized void onFailure(@Nullable Throwable throwable) {
		innerConsumer.onFailure(throwable);
	}
}
