/*
 * An image request with no requested size (0 by 0) that passes StorageTier.LOW to setPriority.
 */
package courseware.producer;

import org.jetbrains.annotations.NotNull;

import courseware.image.storage.StorageTier;

public final class LowPriorityRequest extends ImageRequest {
	public LowPriorityRequest(@NotNull String url) {
		super(url, 0, 0);
		this.setPriority(StorageTier.LOW);
	}
}
