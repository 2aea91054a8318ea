/*
 * Passes the uploader's result on to a two-argument callback and deletes the local file after the
 * upload ends, whether it succeeded or failed.
 */
package feedback;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixLog;
import bralarix.upload.UploadResult;
import bralarix.upload.Uploader;
import kotlin.jvm.functions.Function2;

public final class UploadResultCallback implements Uploader.UploadCallback2 {
	public final File file;
	public final Function2 callback;

	public UploadResultCallback(File file, Function2 callback) {

		this.file = file;
		this.callback = callback;
	}

	@Override
	public void onSuccess(@NotNull UploadResult result) {
		BralaRixLog.info("BralaRixSDK.AlgFeedbackController", "upload success " + result);
		// The file is deleted before the callback runs, so the callback cannot rely on reading it.
		this.file.delete();
		this.callback.invoke(result.getTosKey(), result.getUrl());
	}

	@Override
	public void onError(@NotNull Exception exception) {
		BralaRixLog.error("BralaRixSDK.AlgFeedbackController", "upload fail " + exception);
		this.file.delete();
		// Failure reports null for both the storage key and the URL.
		this.callback.invoke(null, null);
	}
}
