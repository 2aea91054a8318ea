/*
 * Tracks one image sampling flow and sends each stage to PerfReporter.reportImageSampling. onStart
 * must run first. It builds sampleInfo from the bitmap size, the current time, the uuid, the scene
 * and the count, with type "original" and no upload key, and then reports "start". Each later
 * callback logs and reports a fixed event name with its success flag. onImageUploaded also stores
 * the upload key, so the upload event and every event after it carry that key. Any callback made
 * before onStart throws UninitializedPropertyAccessException, because every report reads
 * sampleInfo.
 */
package k.i.k.f.sample;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.SearchType;
import app.search.perf.PerfReporter;
import app.util4.AppLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SampleMonitor implements SampleMonitorListener {

	/**
	 * Null until onStart assigns it. onStart replaces it each time it is called, so a second
	 * onStart begins a new record with a new createTime.
	 */
	public SampleBaseInfo sampleInfo;
	private static final String LOG_TAG = "SampleMonitor";

	static {
		// The Companion object is built and then discarded; the class keeps no reference to it.
		new Companion((DefaultConstructorMarker) null);
	}

	public SampleMonitor(@NotNull SearchType chooseMode) {
		super();
		// chooseMode is only checked for null and is not stored. It has no effect on what gets
		// reported.
		Intrinsics.checkNotNullParameter(chooseMode, "chooseMode");
	}

	@Override
	public void onStart(@NotNull Bitmap bitmap, @NotNull String uuid, @NotNull String scene, int sampleCount) {
		AppLogger.INSTANCE.logInfo(LOG_TAG, "sample monitor start");
		// createTime is wall-clock milliseconds. Mask 64 forces tosKey to null, and "original" is
		// the image type for every session.
		this.sampleInfo = new SampleBaseInfo(uuid, System.currentTimeMillis(), "original", bitmap.getWidth(), bitmap.getHeight(), sampleCount, (String) null, scene, 64, (DefaultConstructorMarker) null);
		// A null result marks the start event, which has no pass or fail outcome, unlike the later
		// events.
		this.reportEvent("start", (Boolean) null);
	}

	@Override
	public void onReported(boolean success) {
		AppLogger.INSTANCE.logInfo(LOG_TAG, "sample monitor onReported result:" + success);
		this.reportEvent("sample_report", success);
	}

	@Override
	public void onAuthKeyFetched(boolean success) {
		AppLogger.INSTANCE.logInfo(LOG_TAG, "sample monitor onAuthKeyFetched result:" + success);
		this.reportEvent("auth_key", success);
	}

	@Override
	public void onRuleCheck(boolean success) {
		AppLogger.INSTANCE.logInfo(LOG_TAG, "sample monitor onRuleCheck result:" + success);
		this.reportEvent("sample_rule", success);
	}

	@Override
	public void onImageUploaded(@Nullable String tosKey, boolean success) {
		AppLogger.INSTANCE.logInfo(LOG_TAG, "sample monitor onAuthKeyFetched tosKey:" + tosKey + " result:" + success);
		SampleBaseInfo info = this.sampleInfo;
		if (info == null) {
			// This helper always throws, so the throw below it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
			throw null;
		} else {
			// The key must be stored before reportEvent runs, because reportEvent reads tosKey
			// from sampleInfo. Reversing the two lines would report the upload without its key.
			info.setTosKey(tosKey);
			this.reportEvent("image_upload", success);
		}
	}

	/**
	 * Reads each of the eight fields from the current sampleInfo, checking for null before each
	 * read. It then passes them to the reporter together with the event name and the result. The
	 * result may be null, as for the start event.
	 */
	public final void reportEvent(String event, Boolean result) {
		PerfReporter reporter = PerfReporter.INSTANCE;
		SampleBaseInfo info = this.sampleInfo;
		if (info == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
			throw null;
		} else {
			String id = info.getId();
			info = this.sampleInfo;
			if (info == null) {
				Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
				throw null;
			} else {
				long createTime = info.getCreateTime();
				info = this.sampleInfo;
				if (info == null) {
					Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
					throw null;
				} else {
					String imgType = info.getImgType();
					info = this.sampleInfo;
					if (info == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
						throw null;
					} else {
						int imgWidth = info.getImgWidth();
						info = this.sampleInfo;
						if (info == null) {
							Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
							throw null;
						} else {
							int imgHeight = info.getImgHeight();
							info = this.sampleInfo;
							if (info == null) {
								Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
								throw null;
							} else {
								int sampleCount = info.getSampleCount();
								info = this.sampleInfo;
								if (info == null) {
									Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
									throw null;
								} else {
									String tosKey = info.getTosKey();
									info = this.sampleInfo;
									if (info == null) {
										Intrinsics.throwUninitializedPropertyAccessException("sampleInfo");
										throw null;
									} else {
										reporter.reportImageSampling(id, event, createTime, result, imgType, imgWidth, imgHeight, sampleCount, tosKey, info.getScene());
									}
								}
							}
						}
					}
				}
			}
		}

	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
