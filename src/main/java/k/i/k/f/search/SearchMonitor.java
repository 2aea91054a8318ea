/*
 * Defines the callbacks for the stages of one search: task creation, picking a photo from the
 * album or camera, image preprocessing, query waiting and the query itself. Each Start pairs with
 * an End that carries a success flag and optional error details. The default onQueryWaitingEnd
 * overloads fill any missing trailing arguments with null. DefaultImpls offers static forms in
 * which a bitmask decides which trailing arguments become null, and any non-null marker is
 * rejected.
 */
package k.i.k.f.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchType;

public interface SearchMonitor {
	void onAlbumPickStart();

	void onCameraPickStart();

	/**
	 * errorMsg and waitTime may be null. ChainSearchMonitor reports a null waitTime as no wait
	 * value.
	 */
	void onQueryWaitingEnd(boolean success, @Nullable String errorMsg, @Nullable Long waitTime);

	// The search chains' calls that leave out the trailing arguments (see Companion.onQueryWaitingEnd).
	default void onQueryWaitingEnd(boolean success) {
		onQueryWaitingEnd(success, null, null);
	}

	default void onQueryWaitingEnd(boolean success, @Nullable String errorMsg) {
		onQueryWaitingEnd(success, errorMsg, null);
	}

	void createNewTask(@NotNull SearchType chooseMode);

	void onAlbumPickEnd(boolean success, @Nullable String errorMsg);

	void onQueryStart();

	void onCameraPickEnd(boolean success, @Nullable String errorMsg);

	void onImgPreProcessStart();

	/**
	 * costTime is the caller's own measurement and is reported alongside the timer's elapsed time.
	 */
	void onQueryEnd(boolean success, long costTime, @Nullable Integer errorCode, @Nullable String errorMsg, @Nullable Boolean searchFlagA, @Nullable Boolean searchFlagB);

	void onImgPreProcessEnd(boolean success, @Nullable String errorMsg);

	void onQueryWaitingStart();

	final class DefaultImpls {

		/**
		 * A non-null marker throws UnsupportedOperationException. Bit 2 replaces errorMsg with
		 * null, so mask 2 with "err" passes null.
		 */
		public static void onAlbumPickEnd(SearchMonitor monitor, boolean success, @Nullable String errorMsg, int defaultMask, Object marker) {
			if (marker != null)
				throw new UnsupportedOperationException("Super calls with " +
						"default arguments not supported in this target, " +
						"function: onAlbumPickEnd");

			monitor.onAlbumPickEnd(success, (defaultMask & 2) != 0 ? null : errorMsg);
		}


		public static void onCameraPickEnd(SearchMonitor monitor, boolean success, @Nullable String errorMsg, int defaultMask, Object marker) {
			if (marker != null)
				throw new UnsupportedOperationException("Super calls with " +
						"default arguments not supported in this target, " +
						"function: onCameraPickEnd");

			monitor.onCameraPickEnd(success, (defaultMask & 2) != 0 ? null : errorMsg);
		}

		public static void onQueryWaitingEnd(SearchMonitor monitor, boolean success, @Nullable String errorMsg, Long waitTime, int defaultMask, Object marker) {
			if (marker != null)
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onQueryWaitingEnd");

			// Bit 2 clears errorMsg and bit 4 clears waitTime. Mask 6 clears both, and mask 4
			// keeps errorMsg but drops waitTime.
			monitor.onQueryWaitingEnd(success, (defaultMask & 2) != 0 ? null : errorMsg, (defaultMask & 4) != 0 ? null : waitTime);
		}
	}
}
