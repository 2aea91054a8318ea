/*
 * Base class that collects source items in a bounded cache, later uploads each one as a file, and
 * reports an event built from each upload's result. Subclasses decide whether collection is on,
 * how large the cache is and how an item becomes a file. Cache changes and upload passes run as
 * fire-and-forget Completables on the SDK scheduler, so callers return before that work happens.
 */
package feedback;

import android.annotation.SuppressLint;

import java.io.File;

import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSchedulers;
import app.bralarix.BralaRixSdk;
import bralarix.upload.Uploader;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FeedbackController<T> {
  public final Uploader uploader;
  /**
   * The cache is built on the first getFifoCache call, so getMaxCacheSize is read at first use
   * rather than inside this constructor.
   */
  public final Lazy fifoCacheLazy;

  public FeedbackController() {
    super();
    this.uploader = BralaRixSdk.INSTANCE.getUploaderProvider().createUploader();

    // creates the cache on first use, bounded by getMaxCacheSize()
    final class FifoCacheFactory extends Lambda<CacheMap<T>> implements Function0<CacheMap<T>> {
      @Override
      @NotNull
      public final CacheMap<T> invoke() {
        return new CacheMap<>(FeedbackController.this.getMaxCacheSize());
      }

      public FifoCacheFactory() {
        super(0);
      }
    }
    this.fifoCacheLazy = LazyKt.lazy(new FifoCacheFactory());
  }

  public abstract boolean isEnabled();

  public abstract int getMaxCacheSize();

  @Nullable
  public abstract File toFile(T src);

  public final CacheMap<T> getFifoCache() {
    return (CacheMap)this.fifoCacheLazy.getValue();
  }

  public void addEntry(final T src) {
    // When disabled, the item is dropped without touching the cache.
    if (!this.isEnabled()) {
      return;
    }

    Completable.fromAction(new Action() {
      @Override
      public final void run() {
        // Empties the whole cache if it already holds more than the limit; otherwise the new key
        // joins the ordered set, and the map evicts its oldest entry if needed.
        if (FeedbackController.this.getFifoCache().size() > FeedbackController.this.getMaxCacheSize()) {
          FeedbackController.this.getFifoCache().clear();
        }

        FeedbackController.this.getFifoCache().addKey(src);
      }
    }).subscribeOn(BralaRixSchedulers.INSTANCE.getScheduler()).subscribe();
  }

  public void clearCache() {
    Completable.fromAction(new Action() {
      @Override
      public final void run() {
        FeedbackController.this.getFifoCache().clear();
      }
    }).subscribeOn(BralaRixSchedulers.INSTANCE.getScheduler()).subscribe();
  }

  /**
   * buildPayload receives the upload's storage key, its URL and the cached item, and returns the
   * object sent as the event payload; both strings are null when that upload failed.
   */
  public final void sendEvent(@NotNull String eventName, @NotNull Function3<? super String, ? super String, ? super T, ?> buildPayload) {
    if (!this.isEnabled()) {
      return;
    }

    BralaRixLog.info("BralaRixSDK.AlgFeedbackController", "sendEvent :" + eventName + ",fifoCache size :" + this.getFifoCache().size());
    // The size logged above is read on the caller's thread, before the scheduled upload pass runs.
    Completable.fromAction(new UploadEventRunnable(this, buildPayload, eventName)).subscribeOn(BralaRixSchedulers.INSTANCE.getScheduler()).subscribe();
  }

  @SuppressLint("CheckResult")
  public final void uploadFile(File file, Function2<? super String, ? super String, Unit> callback) {
    Uploader uploader = this.uploader;
    String absolutePath = file.getAbsolutePath();
    // The uploader reports success or failure to this callback, and the file is deleted in both
    // cases.
    uploader.upload(absolutePath, new UploadResultCallback(file, callback));
  }

}
