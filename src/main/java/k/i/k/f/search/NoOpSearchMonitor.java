/*
 * Implements every SearchMonitor callback as a do-nothing method, so callers can report stages
 * without checking the mode. SearchMonitorRegistry returns one of these for PICK_PHOTO, so no
 * timing or reporting happens in that mode.
 */
package k.i.k.f.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchType;
import kotlin.jvm.internal.Intrinsics;

/**
 * 空实现的 SearchMonitor，用于不需要监听的场景（PICK_PHOTO 模式）
 */
public final class NoOpSearchMonitor implements SearchMonitor {
	@Override
	public void onAlbumPickStart() {
	}

	@Override
	public void onCameraPickStart() {
	}

	@Override
	public void onQueryWaitingEnd(boolean success, @Nullable String errorMsg, @Nullable Long waitTime) {
	}

	@Override
	public void createNewTask(@NotNull SearchType chooseMode) {
		// This is the only callback with a check: a null chooseMode still throws here, even though
		// nothing else is done.
		Intrinsics.checkNotNullParameter(chooseMode, "chooseMode");
	}

	@Override
	public void onAlbumPickEnd(boolean success, @Nullable String errorMsg) {
	}

	@Override
	public void onQueryStart() {
	}

	@Override
	public void onCameraPickEnd(boolean success, @Nullable String errorMsg) {
	}

	@Override
	public void onImgPreProcessStart() {
	}

	@Override
	public void onQueryEnd(boolean success, long costTime, @Nullable Integer errorCode, @Nullable String errorMsg, @Nullable Boolean searchFlagA, @Nullable Boolean searchFlagB) {
	}

	@Override
	public void onImgPreProcessEnd(boolean success, @Nullable String errorMsg) {
	}

	@Override
	public void onQueryWaitingStart() {
	}
}
