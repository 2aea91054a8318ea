/*
 * Uploads a finger preview image file and reports its image URL and key. upload() starts an Rx
 * upload on the io scheduler, delivers results on the main thread and keeps its Disposable in a
 * map keyed by file path. Success and error both remove the entry, and cancel() disposes the
 * pending upload and deletes the file. The URL comes from formatting the returned key into a
 * template that getBaseUrl() picks once per instance.
 */
package finger.bralarix;

import com.bytedance.common.utility.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import app.upload5.ReaderHolder;
import app.upload5.UploadClient;
import app.upload5.ToolUploadConfig;
import app.upload5.PrivateChatStatus;
import app.util3.FileUtils;
import bralarix.upload.Uploader;
import bralarix.upload.UploadResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import io.reactivex.schedulers.Schedulers;

/**
 * 上传指尖预览图片
 */
public final class FingerDataUploader implements Uploader {

  /**
   * Evaluated when the instance is built, so a change in ToolUploadConfig's isBoe() result affects
   * only uploaders created afterward.
   */
  public final String imageUrlTemplate = getBaseUrl() + "tplv-obj.image";
  public final ConcurrentHashMap<String, Disposable> pendingUploads = new ConcurrentHashMap<>();

  static {
    new Defaults(null);
  }

  public final String getBaseUrl() {
    // The test host is chosen when isBoe() is true; each template takes the image key through a
    // single %s placeholder.
    if (ToolUploadConfig.instance.isBoe()) {
      return "http://images-test.example/%s~";
    }
    return "http://images.example/img/%s~";
  }

  @Override
  public void cancel(@NotNull String filePath) {
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    // The file at filePath is deleted even when no upload was pending for it.
    Disposable disposable = pendingUploads.remove(filePath);
    if (disposable != null) {
      disposable.dispose();
    }
    FileUtils.deleteRecursively(filePath);
  }

  @Override
  public void upload(@NotNull String filePath, @NotNull UploadCallback2 callback) {
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(callback, "callback");
    String tag = "FingerDataUploader";
    Logger.i(tag, "\u53d1\u8d77\u6307\u5c16\u9884\u89c8\u56fe\u7247\u4e0a\u4f20");

    // Results are observed on the main thread, so when upload() itself runs on the main thread the
    // map entry below is in place before any result handler removes it.
    Disposable disposable = UploadClient.uploadImageWithRxJava$default(ReaderHolder.INSTANCE.getReader(), filePath, null, 2, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable error) {
            // Runs before the failure handler, so the map is already cleared when the callback's
            // onError fires.
            pendingUploads.remove(filePath);
          }
        })
        .subscribe(new Consumer<PrivateChatStatus>() {
          @Override
          public final void accept(PrivateChatStatus response) {
            pendingUploads.remove(filePath);
            Logger.i(tag, "uploadFile success, toUploadImgPath:" + filePath + "   " + response.getImageInfo().mImageToskey);
            UploadCallback2 callback2 = callback;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // For key abc the URL is the chosen base with abc in place of %s, followed by
            // tplv-obj.image.
            String url = String.format(imageUrlTemplate, Arrays.copyOf(new Object[]{response.getImageInfo().mImageToskey}, 1));
            Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
            String imageKey = response.getImageInfo().mImageToskey;
            Intrinsics.checkNotNullExpressionValue(imageKey, "it.info.mImageToskey");
            callback2.onSuccess(new UploadResult(url, imageKey));
          }
        }, new UploadFailureHandler(filePath, callback));
    // A second upload of the same path overwrites the earlier Disposable here, so cancel() then
    // disposes only the newer one.
    pendingUploads.put(filePath, disposable);
  }

  private static final class UploadFailureHandler<T> implements Consumer<Throwable> {

    private final String filePath;
    private final UploadCallback2 callback;

    @Override
    public final void accept(Throwable error) {
      Logger.i("FingerDataUploader", "uploadFile failed, toUploadImgPath:" + filePath);
      // Only the error's message is carried into the new Exception passed to the callback.
      callback.onError(new Exception(error.getMessage()));
    }

    UploadFailureHandler(String filePath, UploadCallback2 callback) {
      this.filePath = filePath;
      this.callback = callback;
    }
  }

  public static final class Defaults {
    public Defaults() {
    }

    public Defaults(DefaultConstructorMarker marker) {
      this();
    }
  }
}
