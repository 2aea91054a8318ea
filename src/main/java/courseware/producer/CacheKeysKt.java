/*
 * Returns the cache key for a request, which is its own key if set and otherwise the file-name
 * provider's mapping of the URL. applyCacheKey instead overwrites the request's key with the
 * mapping of a given URL and returns the same request.
 */
package courseware.producer;

import org.jetbrains.annotations.NotNull;

import courseware.image.storage.FileNameProvider;

public final class CacheKeysKt {

	@NotNull
	public static final String getUsefulCacheKey(@NotNull ImageRequest request, @NotNull FileNameProvider evaluator) {
		String cacheKey = request.getCacheKey();
		if (cacheKey == null) {
			cacheKey = evaluator.toFileName(request.getUrl());
		}

		return cacheKey;
	}

	@NotNull
	public static final ImageRequest applyCacheKey(@NotNull ImageRequest request, @NotNull FileNameProvider evaluator, @NotNull String usedUrl) {
		request.setCacheKey(evaluator.toFileName(usedUrl));
		return request;
	}
}
