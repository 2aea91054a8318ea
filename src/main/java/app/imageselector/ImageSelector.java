/*
 * Routes an image or video pick request, held in a Config, to one of four paths chosen by its
 * select mode. Camera and album go through a runtime permission request and then open the selector
 * activity. The no-UI path loads the album straight into a result, and the fourth path shows a
 * bottom dialog that lets the user pick camera or album. Results and cancellations reach the
 * caller only through the config's onResult and onCancel lambdas, each invoked only when set. The
 * Builder fills a fresh Config, and its start method constructs an ImageSelector whose constructor
 * dispatches at once; the selector keeps only the cached mode dialog, which its click and dismiss
 * handlers share.
 */
package app.imageselector;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog3.BaseDialog2;
import app.dialog4.PermissionRequest2;
import app.imageselector.model.ImageAlbum;
import app.imageselector.model.ImageModelExtKt;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.Config;
import com.cyrerio.commonbiz.imgselector.load.ImagePathLoader;
import com.cyrerio.commonbiz.imgselector.model.ImageModel;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 图片/视频选择入口（支持相机/相册/无UI加载）
 */
public final class ImageSelector {

    /**
     * Mode dialog, built lazily by showModeDialog and reused on later calls; handleDialogClick
     * dismisses it after acting on a tap.
     */
    public BaseDialog2 dialog;

    /**
     * Constructing the object is enough to start the flow, so Builder.start keeps no reference to
     * the instance it creates.
     */
    public ImageSelector(FragmentActivity activity, Config config) {
        // 根据模式分发到对应入口
        dispatchByMode(activity, config);
    }

    /**
     * NONE and any unlisted mode both fall through to the mode dialog; ALBUM_NO_UI skips every
     * screen and permission request in this class.
     */
    public final void dispatchByMode(FragmentActivity activity, Config config) {
        switch (config.getSelectMode()) {
            case CAMERA:
                openCamera(activity, config);
                break;
            case ALBUM:
                openAlbum(activity, config);
                break;
            case ALBUM_NO_UI:
                loadImagesWithoutUi(activity, config);
                break;
            case NONE:
            default:
                showModeDialog(activity, config);
                break;
        }
    }

    public final void openCamera(FragmentActivity activity, Config config) {
        // 拍照权限：相机 + （可选）存储读写
        String[] cameraAuth;
        // A true flag gives three permissions (camera plus storage read and write); false gives
        // the camera permission alone.
        if (config.getTakePhotoToDICM()) {
            cameraAuth = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            cameraAuth = new String[]{Manifest.permission.CAMERA};
        }

        // A new permission builder is made per call, and onDenied is registered before start, so a
        // denial is forwarded to config's onCancel when one is set.
        PermissionRequest2.Builder builder = PermissionRequest2.of(activity);
        builder.permissions(cameraAuth);
        builder.onDenied(it -> {
            Function0<Unit> cancelCallback = config.getOnCancel();
            if (cancelCallback != null) cancelCallback.invoke();
            return Unit.INSTANCE;
        });

        builder.start(() -> {
            startSelectorActivity(activity, config);
            return Unit.INSTANCE;
        });
    }

    /**
     * Same permission flow as openCamera but with a fixed pair of storage permissions; both paths
     * launch the same selector activity with the same config, which still carries the mode set
     * before the call.
     */
    public final void openAlbum(FragmentActivity activity, Config config) {
        // 相册权限：读写外部存储
        String[] storageAuth = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        PermissionRequest2.Builder builder = PermissionRequest2.of(activity);
        builder.permissions(storageAuth);
        builder.onDenied(it -> {
            Function0<Unit> cancelCallback = config.getOnCancel();
            if (cancelCallback != null) cancelCallback.invoke();
            return Unit.INSTANCE;
        });

        builder.start(() -> {
            startSelectorActivity(activity, config);
            return Unit.INSTANCE;
        });
    }

    /**
     * The loader receives this callback at construction; onLoadStart does nothing and the albums
     * list passed to loadComplete is not used.
     */
    public final void loadImagesWithoutUi(FragmentActivity activity, Config config) {
        // 直接通过回调返回相册图片列表，无需打开 UI
        new ImagePathLoader(
                activity,
                config,
                new ImagePathLoader.LoadCallback() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void loadComplete(List<ImageModel> images, List<ImageAlbum> albums) {
                        // When the activity is finishing or nothing was loaded, the method returns
                        // without calling onResult or onCancel, so a caller waiting on either gets
                        // no call in that case.
                        if (activity.isFinishing() || images.isEmpty()) {
                            return;
                        }

                        // The first loaded item becomes the top-level selection. Example: images
                        // [a, b, c] give a result with a's url, size, duration and video flag,
                        // whose list holds three entries built from a, b and c in that order.
                        ImageModel defaultSelection = CollectionsKt.first(images);
                        // Each entry's own nested list is left empty. Only the top-level result
                        // carries the full list.
                        List<ImageResult> imageResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));

                        for (ImageModel imageModel : images) {
                            // 列表项的图片列表参数取默认值
                            imageResults.add(new ImageResult(
                                    imageModel.getUrl(),
                                    imageModel.getWidth(),
                                    imageModel.getHeight(),
                                    imageModel.getSize(),
                                    imageModel.getDuration(),
                                    new ArrayList<>(),
                                    ImageModelExtKt.isVideo(imageModel)
                            ));
                        }

                        ImageResult result = new ImageResult(
                                defaultSelection.getUrl(),
                                defaultSelection.getWidth(),
                                defaultSelection.getHeight(),
                                defaultSelection.getSize(),
                                defaultSelection.getDuration(),
                                imageResults,
                                ImageModelExtKt.isVideo(defaultSelection)
                        );

                        // One load produces one onResult call that carries every loaded item.
                        Function1<ImageResult, Unit> resultCallback = config.getOnResult();
                        if (resultCallback != null) resultCallback.invoke(result);
                    }
                }
        );
    }

    /**
     * Builds the dialog but does not show it; the cancel, camera and album buttons all route to
     * handleDialogClick, and the click lambda returns Unit to satisfy the Kotlin function type.
     */
    public final BaseDialog2 createModeDialog(FragmentActivity activity, Config config) {
        BaseDialog2 modeDialog = new BaseDialog2(activity);
        modeDialog.setLayoutRes(R.layout.imgselector_dialog_mode_select);
        modeDialog.setFullWidthAtBottom();
        modeDialog.setAnimations(R.style.imgselector_dialog_anim);
        modeDialog.setCancelableFlag(true);
        modeDialog.setClickListeners(view -> {
            handleDialogClick(view, activity, config);
            return Unit.INSTANCE;
        }, R.id.fb_cancel, R.id.fb_camera, R.id.fb_album);
        return modeDialog;
    }

    /**
     * The mode is written before camera or album opens, so when the dialog closes the dismiss
     * listener sees a mode other than NONE and does not report a cancel. The cancel button changes
     * nothing and only leads to the dismissal below.
     */
    public final void handleDialogClick(View view, FragmentActivity activity, Config config) {
        int viewId = view.getId();

        if (viewId == R.id.fb_camera) {
            config.setSelectMode(PickMode.CAMERA);
            openCamera(activity, config);

        } else if (viewId == R.id.fb_album) {
            config.setSelectMode(PickMode.ALBUM);
            openAlbum(activity, config);

        } else if (viewId == R.id.fb_cancel) {
            // The mode stays NONE, so the dismiss listener set in showModeDialog reports the cancel.
        }

        // The dialog is dismissed after each of the three buttons, including camera and album,
        // once their permission request has been started.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void showModeDialog(FragmentActivity activity, Config config) {
        // This check avoids showing a dialog on an activity that is going away; no callback fires
        // in that case.
        if (activity.isFinishing()) return;

        // The dialog and its dismiss listener are created once, so later calls reshow the same
        // dialog, and its listener keeps reading the config captured on the first call.
        if (dialog == null) {
            BaseDialog2 newDialog = createModeDialog(activity, config);
            newDialog.setOnDismissListener(dialogInterface -> {
                if (config.getSelectMode() == PickMode.NONE) {
                    Function0<Unit> cancelCallback = config.getOnCancel();
                    if (cancelCallback != null) cancelCallback.invoke();
                }
            });
            dialog = newDialog;
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Bridges the activity's callback to the config lambdas: a selection goes to onResult and a
     * cancel goes to onCancel, each skipped when the lambda is null.
     */
    public final void startSelectorActivity(FragmentActivity activity, Config config) {
        ImageSelectorActivity.Companion.launch(activity, config, new ImageSelectorActivity.Callback() {
            @Override
            public void onImageSelected(@NotNull ImageResult imageResult) {
                Function1<ImageResult, Unit> resultCallback = config.getOnResult();
                if (resultCallback != null) resultCallback.invoke(imageResult);
            }

            @Override
            public void onCancel() {
                Function0<Unit> cancelCallback = config.getOnCancel();
                if (cancelCallback != null) cancelCallback.invoke();
            }
        });
    }

    // ==================== Builder 模式 ====================

    public static final class Builder {
        public final FragmentActivity activity;
        public final Config config;

        /**
         * Each builder starts from its own new Config. Unless useCamera or useAlbum is called, the
         * mode is whatever Config starts with.
         */
        public Builder(@NotNull FragmentActivity activity) {
            this.activity = activity;
            this.config = new Config();
        }

        public final Builder useCamera() {
            config.setSelectMode(PickMode.CAMERA);
            return this;
        }

        public final Builder useAlbum() {
            config.setSelectMode(PickMode.ALBUM);
            return this;
        }

        public final Builder useDarkTheme() {
            config.setTheme(ThemeMode.DARK);
            return this;
        }

        public final Builder enableMultiSelect() {
            config.setSingle(false);
            return this;
        }

        public final Builder disableMultiSelect() {
            config.setSingle(true);
            return this;
        }

        /**
         * Non-positive counts are ignored, so setMaxCount(0) keeps the previous image limit.
         */
        public final Builder setMaxCount(int maxCount) {
            if (maxCount > 0) {
                config.setImageSelectLimit(maxCount);
            }
            return this;
        }

        /**
         * Writes the video select limit and, like setMaxCount, ignores values of zero or below.
         */
        public final Builder setMaxSize(int maxSizeKB) {
            if (maxSizeKB > 0) {
                config.setVideoSelectLimit(maxSizeKB);
            }
            return this;
        }

        /**
         * Writes takePhotoToDICM, which makes openCamera request both storage permissions in
         * addition to the camera permission.
         */
        public final Builder setMultiSelect(boolean enable) {
            config.setTakePhotoToDICM(enable);
            return this;
        }

        public final Builder setCameraEnabled(boolean enable) {
            // Stores the value in config's enablePreview flag.
            config.setEnablePreview(enable);
            return this;
        }

        public final Builder setFullScreen(boolean fullScreen) {
            // Stores the value in config's screenOrientationLocked flag.
            config.setScreenOrientationLocked(fullScreen);
            return this;
        }

        public final Builder selectImagesOnly() {
            config.setSelectMediaType(MediaType.TYPE_IMAGE);
            return this;
        }

        public final Builder selectVideosOnly() {
            config.setSelectMediaType(MediaType.TYPE_VIDEO);
            return this;
        }

        public final Builder onCancel(@NotNull Function0<Unit> onCancel) {
            config.setOnCancel(onCancel);
            return this;
        }

        /**
         * This is the terminal call: it stores onResult, then constructs an ImageSelector that
         * dispatches right away. The builder's config object is shared with that selector, so
         * changing the builder afterwards alters the running flow's config.
         */
        public final void start(@NotNull Function1<? super ImageResult, Unit> onResult) {
            config.setOnResult(onResult);
            new ImageSelector(activity, config);
        }
    }

    // ==================== 工厂方法 ====================

    public static final class Factory {
        public Factory() {}

        /**
         * Each call returns a fresh Builder with its own Config.
         */
        @NotNull
        public final Builder from(@NotNull FragmentActivity activity) {
            return new Builder(activity);
        }
    }

    /**
     * Shared entry point, for example FACTORY.from(activity).useAlbum().start(r -> { handle(r);
     * return Unit.INSTANCE; }).
     */
    @NotNull
    public static final Factory FACTORY = new Factory();
}
