/*
 * Holds the parameters of one image request: URL, optional cache key, requested size, file
 * extension and an optional module tag. The cache key can change after construction; while it is
 * null, CacheKeysKt derives one from the URL.
 */
package courseware.producer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import courseware.image.storage.StorageTier;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片访问上下文对象, 包含本次图片访问的所有参数
 */
public class ImageRequest {
	@NotNull public final String url;
	/**
	 * Null means the key is derived from the URL each time it is needed.
	 */
	@Nullable public String cacheKey;
	public int width;
	public int height;

	/**
	 * Appended to the cache key to form the disk file name, so changing it changes which file
	 * DiskBitmapFetchProducer looks for.
	 */
	@NotNull public String extension = ".webp";

	@Nullable public String moduleTag;

	public ImageRequest(@NotNull String url, int width, int height) {
		this.url = url;
		this.width = width;
		this.height = height;
		StorageTier priority = StorageTier.HIGH;
	}

	@Nullable
	public final String getCacheKey() {
		return cacheKey;
	}

	public final int getHeight() {
		return height;
	}

	public final int getWidth() {
		return width;
	}

	@NotNull
	public final String getExtension() {
		return extension;
	}

	@Nullable
	public final String getModuleTag() {
		return moduleTag;
	}

	@NotNull
	public final String getUrl() {
		return url;
	}

	public final void noop(@Nullable String str) {
	}

	@Override
	@NotNull
	public String toString() {
		// Used in log lines; size and extension are left out.
		return "request[url:" + url + ", key:" + cacheKey + ", moduleTag:" + moduleTag + "]";
	}

	public final void setCacheKey(@Nullable String value) {
		cacheKey = value;
	}

	public final void setExtension(@NotNull String value) {
		extension = value;
	}

	public final void setModuleTag(@Nullable String value) {
		moduleTag = value;
	}

	public void setPriority(@NotNull StorageTier tier) {
	}

	public static final class Companion {
		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new Companion(null);
	}
}
