/*
 * Lets a web page, over the JS bridge, pick photos or videos and upload them. selectAndUpload
 * validates the request and opens the image selector. When the user picks, UploadCompleteHandler
 * calls buildUploadResults, which registers one MediaUploadTask per item in the shared uploadTasks
 * map under a fresh uploadId and returns preview JSON; it then starts each task. A task removes
 * itself from the map through UploadRemoveCallback once its upload succeeds, so tasks that failed
 * or are still running stay findable, and reUpload can restart them by id.
 */
package app.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.bridge.core.model.JsBridgeContext;
import app.bridge.signin.BridgeResultKt;
import app.bridge.signin.SimpleCallback;
import app.imageselector.ImageSelector;
import app.util.ImageUtils;
import app.util.Md5Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MediaUploadManager {
    @NotNull
    public static final  MediaUploadManager instance = new MediaUploadManager();

    /**
     * Keyed by uploadId and shared across calls. Entries are added when a selection comes back and
     * removed by upload success callbacks, and the concurrent map's iterators tolerate changes
     * made while a walk is in progress.
     */
    public static final ConcurrentHashMap<String, MediaUploadTask> uploadTasks = new ConcurrentHashMap<>();

    //请求选择照片或录像进行上传，APP显示UI供用户选择照片或录像。
    public final void selectAndUpload(@NotNull JsBridgeContext bridgeContext, @NotNull WebView webview, @NotNull String methodStr, @NotNull String typeStr, int maxCount, @Nullable Function1<? super SimpleCallback, Unit> callback) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(webview, "webview");
        Intrinsics.checkNotNullParameter(methodStr, "methodStr");
        Intrinsics.checkNotNullParameter(typeStr, "typeStr");

        PickSource sourceType;
        MediaKind mediaKind;
        // Upper-casing lets values such as album or Album match the constant. An unknown name
        // makes valueOf throw; the exception is caught and leaves the source null, so the check
        // below rejects the call.
        try {
            String upperMethod = methodStr.toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull(upperMethod, "(this as java.lang.String).toUpperCase()");
            sourceType = PickSource.valueOf(upperMethod);
        } catch (Throwable e) {
            Logger.i("JSBMediaUploadManager", "selectResAndUpload method:" + methodStr + " value is invalid");
            sourceType = null;
        }

        // The media type is matched the same way; a bad value leaves mediaKind null.
        try {
            String upperType = typeStr.toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull(upperType, "(this as java.lang.String).toUpperCase()");
            mediaKind = MediaKind.valueOf(upperType);
        } catch (Throwable e) {
            Logger.i("JSBMediaUploadManager", "selectResAndUpload type:" + typeStr + " value is invalid");
            mediaKind = null;
        }

        // All three must hold: a known source, a known kind and a count from 1 to 9. Otherwise the
        // page gets an error result and no selector opens; for example, maxCount 10 with valid
        // strings is still rejected.
        if (sourceType != null && mediaKind != null && 1 <= maxCount && 9 >= maxCount) {
            Activity activity = bridgeContext.getActivity();
            // The selector can only be built from a FragmentActivity; any other host activity, or
            // none, gets a failure result instead.
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ImageSelector.Builder builder = ImageSelector.FACTORY.from(fragmentActivity);
                builder.setFullScreen(false);
                // The source is applied before the kind. UploadCompleteHandler receives the picked
                // items once the user confirms.
                this.applyPickSource(builder, sourceType, maxCount);
                this.applyMediaKind(builder, mediaKind);
                UploadCompleteHandler uploadCompleteHandler = new UploadCompleteHandler(webview, bridgeContext, callback);
                builder.start(uploadCompleteHandler);
            } else {
                BridgeResultKt.callbackFailureResult(bridgeContext, null, 1, null);
            }


        } else {
            Logger.i("JSBMediaUploadManager", "selectResAndUpload maxCount:" + maxCount + " must be in 1..9");
            BridgeResultKt.callbackErrorResult(bridgeContext, "参数错误", null, 2, null);
        }
    }

    /**
     * Restricts the selector to images or to videos. mediaKind must be non-null, because a switch
     * on null throws; selectAndUpload ensures this before calling.
     */
    public final void applyMediaKind(ImageSelector.Builder builder, MediaKind mediaKind) {

        switch (mediaKind) {
            case IMAGE:
                builder.selectImagesOnly();
                break;
            case VIDEO:
                builder.selectVideosOnly();
        }

    }

    /**
     * Camera picks use the selector's camera mode, and maxCount is not applied for them here.
     * Album picks allow multi-select up to maxCount items, with maxCount also used as the max
     * size, a dark theme, and the in-album camera turned off.
     */
    public final void applyPickSource(ImageSelector.Builder builder, PickSource source, int maxCount) {

        switch (source) {
            case CAMERA:
                builder.useCamera();
                break;
            case ALBUM:
                builder.useAlbum();
                builder.enableMultiSelect();
                builder.useDarkTheme();
                builder.setCameraEnabled(false);
                builder.setMaxSize(maxCount);
                builder.setMaxCount(maxCount);

        }
    }


    /**
     * Registers a MediaUploadTask for each picked item and returns one JSON entry per item, in
     * list order, carrying its preview and uploadId. The id is the MD5 of the file path followed
     * by the current milliseconds, so the same file picked later gets a new id. Two items with the
     * same path in the same millisecond share an id, and the map keeps only the later task. Tasks
     * are registered here but not started.
     */
    public final JSONArray buildUploadResults(List<ImageResult> results, WebView webView) throws JSONException {

        JSONArray array = new JSONArray();


        for (ImageResult imageResult : results) {

            String uploadId = Md5Utils.instance.md5String(imageResult.getImageUrl()) + System.currentTimeMillis();
            MediaUploadTask uploadTask = new MediaUploadTask(webView, uploadId, imageResult);
            uploadTasks.put(uploadId, uploadTask);
            JSONObject buildResultJson = instance.buildResultJson(imageResult);
            buildResultJson.put("uploadId", uploadId);
            array.put(buildResultJson);
        }

        return array;
    }

    /**
     * Builds one preview entry. Its type is video or image, and previewData is a base64 thumbnail
     * of a video frame or of a downsampled image, or an empty string when no bitmap could be made.
     */
    public final JSONObject buildResultJson(ImageResult imageResult) throws JSONException {
        JSONObject json = new JSONObject();
        String path = imageResult.getImageUrl();
        Bitmap bitmap = null;
        if (imageResult.isVideo()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // If setDataSource throws, the exception propagates after the finally block has
            // released the retriever. A failing release is only logged, so it cannot replace the
            // result.
            try {
                retriever.setDataSource(imageResult.getImageUrl());
                json.put("type", "video");
                bitmap = retriever.getFrameAtTime();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Logger.i("JSBMediaUploadManager", "retriever release failed: " + e);
                }
            }
        } else {
            // Decodes in two passes. The first pass only reads the image bounds into options,
            // which calcSampleSize turns into a power-of-two sample size aimed at about 100 by
            // 100; the second pass decodes the reduced bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = this.calcSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;
            json.put("type", "image");
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        if (bitmap != null) {
            String previewData = String.valueOf(ImageUtils.bitmapToBase64(bitmap, null, 50, 2, null));
            json.put("previewData", previewData);
        } else {
            Logger.i("JSBMediaUploadManager", "type " + json.optString("type") + " bitmap is null");
            json.put("previewData", "");
        }

        return json;
    }

    // Halves the decoded size until it would drop below the requested height or width.
    public final int calcSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth) {
        // Worked example: a picture 1000 wide and 800 high, with 100 by 100 requested, gives
        // halves of 500 and 400. The loop doubles 1 to 2, 4 and 8, then stops because 400/8 = 50 <
        // 100, and returns 8, which decodes to about 125 by 100. An image no larger than the
        // request on both sides keeps a sample size of 1.
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int sampleSize = 1;
        if (outWidth > reqWidth || outHeight > reqHeight) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;

            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        Logger.d("JSBMediaUploadManager", "calacteInSampleSize reqH:" + reqHeight + ", reqW:" + reqWidth + ", realH:" + outHeight + ", realW:" + outWidth + ", inSampleSize:" + sampleSize);
        return sampleSize;
    }

    //重新上传指定uploadId的资源
    public final void reUpload(@NotNull String uploadId, @Nullable Function1<? super SimpleCallback, Unit> callback) {
        // Unknown ids, including ids already removed after a successful upload, are ignored, and
        // the callback is not invoked. A found task that is not done restarts with a fresh dismiss
        // callback, and the callback receives the task's release callback, which cancels its
        // upload subscription.
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        MediaUploadTask uploadTask = uploadTasks.get(uploadId);
        if (uploadTask != null) {
            MediaUploadTask mediaUploadTask = uploadTask;
            Logger.i("JSBMediaUploadManager", "reUploadBy uploadId:" + uploadId + ", isUploadComplete:" + mediaUploadTask.isUploadDone());
            if (!mediaUploadTask.isUploadDone()) {
                mediaUploadTask.startUpload(this.createDismissCallback(uploadId));
                if (callback != null) {
                    Unit unit = callback.invoke(mediaUploadTask.getReleaseCallback());
                }
            }

        }
    }

    /**
     * Each task gets its own remover bound to its uploadId; it runs after a successful upload and
     * drops the task from uploadTasks.
     */
    public final MediaUploadTask.DismissCallback createDismissCallback(String uploadId) {
        return new UploadRemoveCallback(uploadId);
    }
}
