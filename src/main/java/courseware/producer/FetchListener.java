/*
 * Callbacks telling a caller when a request's network download starts, succeeds or fails.
 */
package courseware.producer;

import org.jetbrains.annotations.NotNull;

/**
 * 通知下载成功或失败
 */
public interface FetchListener {
	void onStart(@NotNull ImageRequest request);
	void onSuccess(@NotNull ImageRequest request);
	void onFailure(@NotNull ImageRequest request);
}
