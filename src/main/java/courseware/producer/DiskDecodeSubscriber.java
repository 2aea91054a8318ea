/*
 * Decodes a cached bitmap file when a Single is subscribed and emits it wrapped in a
 * CloseableReference. On a null or recycled bitmap, it deletes the file so a later request will
 * not find it, then signals an error.
 */
package courseware.producer;

import android.graphics.Bitmap;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.image2.BitmapDecoder;

import courseware.error.monitor.CoursewareModule;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;

public final class DiskDecodeSubscriber<T> implements SingleOnSubscribe<CloseableReference<Bitmap>> {
	public final File file;
	public final String fileName;

	@Override
	public final void subscribe(@NotNull SingleEmitter<CloseableReference<Bitmap>> it) {
		// Runs on whatever scheduler the Single is subscribed on; DiskBitmapFetchProducer
		// subscribes it on io.
		Bitmap bitmap = BitmapDecoder.INSTANCE.decodeFile(this.file);
		if (bitmap != null && !bitmap.isRecycled()) {
			it.onSuccess(CloseableReference.of(bitmap, SimpleBitmapReleaser.getInstance()));
		} else {
			// drop the unreadable cache file
			try {
				// File.delete reports an ordinary failure by returning false, so the log below
				// runs only when it throws, for example a SecurityException.
				this.file.delete();
			} catch (Exception e) {
				CoursewareModule.CourseBridgeLogger.d("DiskBitmapFetchProducer#produceResults file exists delete fileName:" + this.fileName + " failed");
			}

			it.onError(new RuntimeException("Bitmap decode failed or recycled"));
		}

	}

	public DiskDecodeSubscriber(File file, String fileName) {
		this.file = file;
		this.fileName = fileName;
	}
}
