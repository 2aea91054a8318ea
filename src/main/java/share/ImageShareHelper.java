/*
 * Turns share content into a bitmap or a saved image file path and hands the result to callbacks.
 * shareImage finds the top activity and either delivers the content's in-memory image or passes
 * its URL to loadImageAndShare. That method decodes the string directly or goes through the
 * configured image loader while a share progress indicator is shown. shareImageWithSave checks
 * storage permission only when saving to the save directory; downloadAndSaveImage then loads the
 * image, writes it as a timestamped JPEG and reports the path.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belnodex.edu.ei.R;

import java.io.File;

import app.sdk.share.lib.core.api.callback.ImageLoadCallback;
import app.sdk.share.lib.core.api.callback.PermissionCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import callbacks.BitmapCallback;
import callbacks.StringCallback;
import app.sdk.share.lib.core.impl.config.ShareConfigManager;
import app.sdk.share.lib.core.impl.context.AppHolder;
import app.sdk.share.lib.core.impl.utils.FileUtils;
import app.sdk.share.lib.core.impl.utils.LocalFileChecker;
import app.sdk.share.lib.core.impl.utils.ShareHelper;
import app.sdk.share.lib.core.impl.utils.ShareProgress;
import com.ai.edu.ei.view.ToastHelper;

public class ImageShareHelper {
    /**
     * True when LocalFileChecker does not classify the string as a local file; loadImageAndShare
     * uses this to choose between direct decoding and the image loader.
     */
    public boolean isRemote(String image) {
        return !LocalFileChecker.isLocalFile(image);
    }

    /**
     * A null callback ends the call before anything is looked up. With no top activity or no URL,
     * onDone is still sent so the caller can finish, and an in-memory image from the content is
     * delivered first when one is present.
     */
    public void shareImage(ShareContent content, BitmapCallback callback) {
        if (callback == null) {
            return;
        }
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            callback.onDone();
            return;
        }
        String imageUrl = content.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            if (content.getImage() != null) {
                callback.onBitmap(content.getImage());
            }
            callback.onDone();
            return;
        }
        loadImageAndShare(activity, content, imageUrl, callback);
    }

    public void loadImageAndShare(final Context context, final ShareContent content, String imageUrl, final BitmapCallback callback) {
        // Strings for which isRemote is true are decoded synchronously on the calling thread, and
        // a failed decode reports onDone with no bitmap.
        if (isRemote(imageUrl)) {
            Bitmap bitmap = FileUtils.decodeBitmap(imageUrl);
            if (bitmap == null) {
                callback.onDone();
                return;
            }

            callback.onBitmap(bitmap);
            return;
        }

        ShareProgress.show(content);
        ShareConfigManager.getInstance().loadImage(imageUrl, new ImageLoadCallback() {
            @Override
            public void onFailed() {
                ShareProgress.dismiss();
                if (callback != null) {
                    callback.onDone();
                }
                ToastHelper.show(context, 4, R.string.share_sdk_image_share_save_failed);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                ShareProgress.dismiss();
                // A missing or recycled bitmap ends silently: neither onBitmap nor onDone is
                // called, so a caller waiting for completion gets no signal.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }

                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
            }
        });
    }

    public void downloadAndSaveImage(final ShareContent content, String imageUrl, final StringCallback callback, final boolean save) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ShareProgress.show(content);
        ShareConfigManager.getInstance().loadImage(imageUrl, new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ShareProgress.dismiss();
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // The millisecond timestamp gives names of the form share_image_<millis>.jpeg, so
                // two saves in the same millisecond to one directory get the same name.
                String onlyFileName = "share_image_" + System.currentTimeMillis() + ".jpeg";
                String directory;
                if (save) {
                    directory = FileUtils.getSaveDirectory();
                } else {
                    directory = FileUtils.getCacheDirectory();
                }
                boolean success = FileUtils.saveBitmap(bitmap, directory, onlyFileName);
                if (success) {
                    // Only saves to the save directory trigger a gallery refresh; cache copies are
                    // written without one.
                    if (save) {
                        FileUtils.refreshGallery(AppHolder.getInstance().getContext(), directory + "/" + onlyFileName, true);
                    }
                    if (callback != null) {
                        callback.onText(directory + File.separator + onlyFileName);
                    }
                } else if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onFailed() {
                ShareProgress.dismiss();
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    public void shareImageWithSave(final ShareContent content, final StringCallback callback, boolean save) {
        // Returns without calling the callback when the content, its URL or the top activity is
        // missing.
        if (content == null || TextUtils.isEmpty(content.getImageUrl())) {
            return;
        }
        final Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // Saving to the save directory needs storage permission first, and a denial ends with
        // onDone and a failure toast; cache-only saves skip the check.
        if (save) {
            ShareHelper.checkStoragePermission(activity, content, new PermissionCallback() {
                @Override
                public void onGranted() {
                    downloadAndSaveImage(content, content.getImageUrl(), callback, true);
                }

                @Override
                public void onDenied(String deniedPermission) {
                    if (callback != null) {
                        callback.onDone();
                    }
                    ToastHelper.show(activity, 4, R.string.share_sdk_image_share_save_failed);
                }
            });
        } else {
            downloadAndSaveImage(content, content.getImageUrl(), callback, false);
        }
    }

    /**
     * Synchronous save into the cache directory that returns the full path, or an empty string
     * when writing fails, so callers must test for emptiness rather than null.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String onlyFileName = "share_image_" + System.currentTimeMillis() + ".jpeg";
        String directory = FileUtils.getCacheDirectory();
        boolean save = FileUtils.saveBitmap(bitmap, directory, onlyFileName);
        if (save) {
            return directory + File.separator + onlyFileName;
        } else {
            return "";
        }
    }
}
