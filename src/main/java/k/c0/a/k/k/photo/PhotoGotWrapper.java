/*
 * Singleton that starts three avatar actions from a fragment hosted in PersonalActivity: picking a
 * photo from the album, taking one with the camera, and viewing the current avatar. Picking and
 * taking configure a single-image picker on that activity and route its result and cancel through
 * the callback classes in this package. Viewing finds the avatar file cached under the user's
 * avatar URL, falling back to a bundled default image. It then shows the file URI in
 * PersonalPhotoProcessFragment, updating the one already in personal_container or switching to a
 * new one.
 */
package k.c0.a.k.k.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.user.UserRepository;
import app.common.image.BitmapUtils;
import app.storage.StorageUtils;
import app.imageselector.ImageSelector.Builder;
import app.imageselector.ImageSelector;
import app.albedor.EventHandler;

import com.bytedance.common.utility.Logger;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.fenrozo.business.login.userinfo.page.PersonalActivity;
import com.fenrozo.business.login.userinfo.page.PersonalPhotoProcessFragment;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class PhotoGotWrapper {
    @NotNull
    public static final PhotoGotWrapper INSTANCE = new PhotoGotWrapper();

    public final void pickPhoto(@NotNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();

        // When the fragment is detached or hosted by another activity, this becomes null and the
        // method starts no picker.
        if (!(activity instanceof PersonalActivity)) {
            activity = null;
        }
        PersonalActivity personalActivity = (PersonalActivity) activity;
        if (personalActivity != null) {
            Builder withActivity = ImageSelector.FACTORY.from(personalActivity);
            // Both disableMultiSelect and setMultiSelect(false) are applied, along with the album
            // source and an image-only filter, before start is called.
            withActivity.disableMultiSelect();
            withActivity.useAlbum();
            withActivity.selectImagesOnly();
            withActivity.setMultiSelect(false);

            ActivityCloseCallback activityCloseCallback = new ActivityCloseCallback(personalActivity);
            // Cancelling the album picker calls cancelPhotoUpdate on the activity.
            withActivity.onCancel(activityCloseCallback);

            // start is called only after every option and the cancel handler have been set. The
            // chosen image arrives in ImageCropCallback.
            withActivity.start(new ImageCropCallback(personalActivity));
        }
    }

    /**
     * Same flow as pickPhoto, but with the camera as the source, ActivityDismissCallback on cancel
     * and ImageResultIntentCallback for the result.
     */
    public final void takePhoto(@NotNull Fragment fragment, @NotNull EventHandler trackHandler) {
        FragmentActivity activity = fragment.getActivity();

        if (!(activity instanceof PersonalActivity)) {
            activity = null;
        }
        PersonalActivity personalActivity = (PersonalActivity) activity;
        if (personalActivity != null) {
            Builder withActivity = ImageSelector.FACTORY.from(personalActivity);
            withActivity.disableMultiSelect();
            withActivity.useCamera();
            withActivity.selectImagesOnly();
            withActivity.setMultiSelect(false);

            ActivityDismissCallback activityDismissCallback = new ActivityDismissCallback(personalActivity);
            withActivity.onCancel(activityDismissCallback);

            withActivity.start(new ImageResultIntentCallback(personalActivity));
        }
    }

    public final void viewPhoto(@NotNull Fragment fragment) {
        Fragment fragment2;
        // The avatar URL comes from the in-memory user entity. A null or empty URL goes straight
        // to the default image without touching the cache.
        String url = UserRepository.INSTANCE.getMemUserEntity().getAvatar();
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri: " + url);
        if (url == null || url.length() == 0) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: url empty");
            viewDefaultPhoto(fragment);
            return;
        }

        // The avatar is looked up in Fresco's disk cache by its URL.
        ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
        FileCache mainFileCache = factory.getMainFileCache();
        CacheKey simpleCacheKey = new SimpleCacheKey(url);
        BinaryResource cacheResult = mainFileCache.getResource(simpleCacheKey);
        // A cache miss, or a resource that is not file-backed, leaves file null, and the code
        // below then falls back to the default image.
        if (!(cacheResult instanceof FileBinaryResource)) {
            cacheResult = null;
        }
        FileBinaryResource fileResource = (FileBinaryResource) cacheResult;
        File file = fileResource != null ? fileResource.getFile() : null;
        if (file == null) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: get cache bitmap null");
            viewDefaultPhoto(fragment);
            return;
        }
        // The cached file is shown by its local file: URI string, not by the remote URL.
        String uri = Uri.fromFile(file).toString();
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, pathString: " + uri);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            // Only the fragment now in personal_container is checked. If it is already the photo
            // fragment, its image path is updated in place and no new instance is created.
            fragment2 = fragmentManager.findFragmentById(R.id.personal_container);
        } else {
            fragment2 = null;
        }
        if (fragment2 instanceof PersonalPhotoProcessFragment) {
            ((PersonalPhotoProcessFragment) fragment2).onUpdateImgPath(uri, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO);
            return;
        }
        BaseFragment newInstance = PersonalPhotoProcessFragment.Companion.newInstance(uri, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO);
        FragmentActivity activity = fragment.getActivity();

        if (!(activity instanceof PersonalActivity)) {
            activity = null;
        }
        PersonalActivity personalActivity = (PersonalActivity) activity;
        // If the host is not a PersonalActivity, the new fragment is created but never shown.
        if (personalActivity != null) {
            personalActivity.switchFragment(newInstance);
        }
    }

    public final void viewDefaultPhoto(Fragment fragment) {
        Fragment fragment2;
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri empty");
        // The default avatar is kept as a file so it can be shown by file URI, like a cached
        // avatar. It is decoded and written only when that file is missing.
        File imageFile = StorageUtils.instance.getImageFile("account_userinfo_default_avatar_view_big.png");
        if (!imageFile.exists()) {
            Bitmap decodeResource = BitmapFactory.decodeResource(BaseApplication.Companion.getInstance().getResources(), R.drawable.login_userinfo_default_avatar_view_big);
            if (decodeResource != null) {
                // Saving happens only when decoding produced a bitmap.
                BitmapUtils.saveBitmap$default(BitmapUtils.INSTANCE, imageFile, decodeResource, null, 4, null);
            }
        }
        // The file is checked again after the save attempt, so a failed decode or write ends here
        // with a log line and nothing shown.
        if (!imageFile.exists()) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, failed");
            return;
        }
        String uri = Uri.fromFile(imageFile).toString();
        // From here the steps match viewPhoto: update the photo fragment in personal_container, or
        // switch the PersonalActivity to a new one.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            fragment2 = fragmentManager.findFragmentById(R.id.personal_container);
        } else {
            fragment2 = null;
        }
        if (fragment2 instanceof PersonalPhotoProcessFragment) {
            ((PersonalPhotoProcessFragment) fragment2).onUpdateImgPath(uri, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO);
            return;
        }
        BaseFragment newInstance = PersonalPhotoProcessFragment.Companion.newInstance(uri, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO);
        FragmentActivity activity = fragment.getActivity();

        if (!(activity instanceof PersonalActivity)) {
            activity = null;
        }
        PersonalActivity personalActivity = (PersonalActivity) activity;
        if (personalActivity != null) {
            personalActivity.switchFragment(newInstance);
        }
    }
}
