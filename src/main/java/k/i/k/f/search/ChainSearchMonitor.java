/*
 * Times the stages of a photo search and reports them through PerfReporter. Each Start callback
 * marks a named timer in ElapsedTimer. The matching End callback reads the elapsed time under that
 * same name and reports it with a success or fail outcome string. Album and camera picks share the
 * "pick_photo" timer and differ only in the source they report. The query and query-wait end
 * callbacks also check PerfReporter's A and B flags. The first end marks its flag and reports
 * false, and later ends report true until the flag is cleared elsewhere.
 */
package k.i.k.f.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchType;
import app.search.perf.ErrorType;
import app.search.perf.PerfReporter;
import app.util4.AppLogger;
import app.util4.ElapsedTimer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChainSearchMonitor implements SearchMonitor {

	static {
		new Companion((DefaultConstructorMarker) null);
	}

	@Override
	public void createNewTask(@NotNull SearchType chooseMode) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "createNewTask");
		// Only these three modes start a named search, and any other SearchType value does
		// nothing. A null chooseMode throws NullPointerException when the switch runs.
		switch (chooseMode) {
			case PAGE_CORRECT:
				PerfReporter.INSTANCE.startSearch("correct_search");
				break;
			case PAGE_SEARCH:
				PerfReporter.INSTANCE.startSearch("page_search");
				break;
			case ITEM_SEARCH:
				PerfReporter.INSTANCE.startSearch("question_search");
				break;
		}

	}

	@Override
	public void onAlbumPickEnd(boolean success, @Nullable String errorMsg) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onAlbumPickEnd    " + System.currentTimeMillis());
		// Reads the "pick_photo" timer, which either pick start may have marked, and reports
		// "album" as the source. onCameraPickEnd makes the same call with "camera".
		PerfReporter.reportPhotoSearch$default(PerfReporter.INSTANCE, "pick_photo", ElapsedTimer.getElapsedTime("pick_photo"), success ? "pick_photo_success" : "pick_photo_fail", (Integer) null, errorMsg, (ErrorType) null, (Boolean) null, "album", (Long) null, (Boolean) null, (Boolean) null, 1896, null);
	}

	@Override
	public void onImgPreProcessStart() {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onImgPreProcessStart  " + System.currentTimeMillis());
		// The name "img_pre_process" must match the one read in onImgPreProcessEnd.
		ElapsedTimer.markStart("img_pre_process");
	}

	@Override
	public void onQueryStart() {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onQueryStart  " + System.currentTimeMillis());
		// The name "query" must match the one read in onQueryEnd.
		ElapsedTimer.markStart("query");
	}

	@Override
	public void onCameraPickStart() {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onCameraPickStart  " + System.currentTimeMillis());
		// Uses the same timer name as onAlbumPickStart, so the two pick flows cannot be timed
		// apart.
		ElapsedTimer.markStart("pick_photo");
	}

	@Override
	public void onImgPreProcessEnd(boolean success, @Nullable String errorMsg) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onImgPreProcessEnd    " + System.currentTimeMillis());
		PerfReporter.reportPhotoSearch$default(PerfReporter.INSTANCE, "img_pre_process", ElapsedTimer.getElapsedTime("img_pre_process"), success ? "img_pre_process_success" : "img_pre_process_fail", (Integer) null, errorMsg, (ErrorType) null, (Boolean) null, (String) null, (Long) null, (Boolean) null, (Boolean) null, 2024, null);
	}

	@Override
	public void onQueryWaitingStart() {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onQueryWaitingStart  " + System.currentTimeMillis());
		ElapsedTimer.markStart("query_wait");
	}

	@Override
	public void onCameraPickEnd(boolean success, @Nullable String errorMsg) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onCameraPickEnd    " + System.currentTimeMillis());
		PerfReporter.reportPhotoSearch$default(PerfReporter.INSTANCE, "pick_photo", ElapsedTimer.getElapsedTime("pick_photo"), success ? "pick_photo_success" : "pick_photo_fail", (Integer) null, errorMsg, (ErrorType) null, (Boolean) null, "camera", (Long) null, (Boolean) null, (Boolean) null, 1896, null);
	}

	@Override
	public void onAlbumPickStart() {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onAlbumPickStart  " + System.currentTimeMillis());
		ElapsedTimer.markStart("pick_photo");
	}

	@Override
	public void onQueryWaitingEnd(boolean success, @Nullable String errorMsg, @Nullable Long waitTime) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onQueryWaitingEnd    " + System.currentTimeMillis());
		boolean alreadyMarked;
		// Check first, then mark. The first wait end reports false and sets flag B, and every
		// later one reports true.
		if (PerfReporter.INSTANCE.isSearchFlagB()) {
			alreadyMarked = true;
		} else {
			PerfReporter.INSTANCE.markSearchFlagB();
			alreadyMarked = false;
		}
		// waitTime is cut down to an int. A value above Integer.MAX_VALUE wraps around, so
		// 3,000,000,000 ms would be reported as a negative number.
		PerfReporter.reportPhotoSearch$default(PerfReporter.INSTANCE, "query_wait", ElapsedTimer.getElapsedTime("query_wait"), success ? "query_wait_success" : "query_wait_fail", waitTime != null ? Integer.valueOf((int) waitTime.longValue()) : null, errorMsg, (ErrorType) null, alreadyMarked, (String) null, (Long) null, (Boolean) null, (Boolean) null, 1952, null);
	}

	@Override
	public void onQueryEnd(boolean success, long costTime, @Nullable Integer errorCode, @Nullable String errorMsg, @Nullable Boolean searchFlagA, @Nullable Boolean searchFlagB) {
		AppLogger.INSTANCE.logDebug("Chain_SearchMonitor", "onQueryEnd    " + System.currentTimeMillis());
		boolean alreadyMarked;
		// Works like the flag B logic in onQueryWaitingEnd, but uses flag A.
		if (PerfReporter.INSTANCE.isSearchFlagA()) {
			alreadyMarked = true;
		} else {
			PerfReporter.INSTANCE.markSearchFlagA();
			alreadyMarked = false;
		}

		// Both the costTime supplied by the caller and the timer's own elapsed time are reported.
		// The caller's searchFlagA and searchFlagB are passed along unchanged, separate from
		// alreadyMarked.
		PerfReporter.reportPhotoSearch$default(PerfReporter.INSTANCE, "query", ElapsedTimer.getElapsedTime("query"), success ? "query_success" : "query_failed", errorCode, errorMsg, this.toErrorType(errorCode), alreadyMarked, (String) null, costTime, searchFlagA, searchFlagB, 128, null);
	}

	/**
	 * Null returns null. -1 maps to NET_ERROR, and any other code, including 0, maps to
	 * BUSINESS_ERROR.
	 */
	public final ErrorType toErrorType(Integer errorCode) {
		if (errorCode == null) {
			return null;
		}

		return errorCode.intValue() == -1 ? ErrorType.NET_ERROR : ErrorType.BUSINESS_ERROR;
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
