/*
 * Drives finger-pointed word capture on top of SimpleWordBralaRixController, following the same
 * crop path as the sentence controller with smaller word-sized windows. Its crop function flips
 * the finger's x position on allowed camera models, times the crop with DurationTimer, picks a
 * landscape or portrait ratio from the picture's shape, and writes the cropped bytes, size and
 * in-crop finger position back into the picture and point it received. The ratios are static,
 * shared by all instances and changeable through Companion. getConfig rebuilds a config on every
 * call, including the debug-flag check inside each crop.
 */
package app.camera.controller;

import android.content.Context;
import android.graphics.Point;

import com.bytedance.common.utility.Logger;

import java.io.File;

import finger.bralarix.BralaRixBuilder;
import app.fingertap.camera.FingerCamera;
import finger.taptrack.FingerStorageUtils;
import finger.taptrack.FingerTrackerState;
import app.albedor.DurationTimer;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;
import bralarix.sdk.crop.CropFunction;
import app.ocr.SimpleWordBralaRixController;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerWordController extends SimpleWordBralaRixController {

    public final void saveWordJpeg(byte[] jpeg) {
        // A fixed name, so each debug save overwrites the last word image.
        String path = this.getConfig().getWorkspace() + File.separator + "hd_take_word.jpeg";
        FingerStorageUtils.INSTANCE.saveBytesToFile(jpeg, path);
    }

    @NotNull
    @Override
    public CropRatio getCropConfig() {
        // A full-frame ratio; finger crops use the companion's ratios instead.
        return new CropRatio(1f, 1f);
    }

    @NotNull
    @Override
    public CropFunction getSession() {
        return new CropFunction() {
            @NotNull
            @Override
            public Pair<CapturedPhoto, Point> crop(@NotNull CapturedPhoto picture, @NotNull Point fingerPosInPhoto) {
                Intrinsics.checkNotNullParameter(picture, "picture");
                Intrinsics.checkNotNullParameter(fingerPosInPhoto, "fingerPosInPhoto");

                Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerWordController", "picture:(" + picture.getWidth() + "," + picture.getHeight() + ")  rotation:" + picture.getRotation());
                Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerWordController", "转换前：指尖坐标:(" + fingerPosInPhoto.x + "," + fingerPosInPhoto.y + ")" );

                if (FingerWordController.this.getConfig().getSaveDebugImg()) {
                    // Saved before mirroring and cropping, so the file holds the whole frame.
                    FingerWordController.this.saveWordJpeg(picture.getData());
                }

                // Mirror the finger's x position when the camera image is mirrored.
                if (FingerCamera.Companion.isModelAllowed()) {
                    // Example: width 4000 and finger x 1000 give 3000.
                    fingerPosInPhoto.set(picture.getWidth() - fingerPosInPhoto.x, fingerPosInPhoto.y);
                }

                // This log runs after the mirror but before the crop, so it shows full-picture
                // coordinates.
                Logger.i("PreviewSize_PictureSize_FingerBralaRix_FingerWordController", "转换后：指尖坐标:(" + fingerPosInPhoto.x + "," + fingerPosInPhoto.y + ")" );

                // Starting the "crop" timer here makes the elapsed time logged below cover only
                // cropByFinger and the ratio choice.
                DurationTimer.markStart("crop");
                // A square picture takes the portrait ratio. A 4000 by 3000 picture gets a 1200 by
                // 900 window; a 3000 by 4000 one gets 1620 by 1200.
                CropRatio cropRatio = picture.getWidth() > picture.getHeight() ? FingerWordController.Companion.getLandscapeCropRatio() : FingerWordController.Companion.getPortraitCropRatio();
                CropResult cropResult = FingerCropper.INSTANCE.cropByFinger(picture.getData(), picture.getWidth(), picture.getHeight(), fingerPosInPhoto, cropRatio);
                Logger.d("nativeProcess", "Crop " + DurationTimer.getElapsed("crop"));

                // Changes the picture and point in place, so later stages see only the cropped
                // image and a finger position relative to its top-left corner.
                picture.setData(cropResult.getCropData());
                picture.setWidth(cropResult.getCropResultWidth());
                picture.setHeight(cropResult.getCropResultHeight());
                fingerPosInPhoto.set(cropResult.getResultFingerX(), cropResult.getResultFingerY());
                return new Pair(picture, fingerPosInPhoto);
            }
        };
    }

    @NotNull
    @Override
    public BralaRixConfig getConfig() {
        // Built fresh on each call from this controller's context, with a minimum point difference
        // of 5 and the debug flag copied from the global SDK config.
        BralaRixConfig.Builder builder = BralaRixBuilder.instance.buildConfig(this.context);
        builder.setSamePointMinDiff(5);
        builder.setSaveDebugImg(BralaRixSdk.getConfig().getSaveDebugImg());
        return builder.build();
    }

    @NotNull
    @Override
    public String buildOcrExtraJson() {
        String json = super.buildOcrExtraJson();
        // Reports the JSON as a word result before returning it unchanged.
        FingerTrackerState.instance.reportWord(json);
        return json;
    }

    @Override
    public boolean isPelsaNixSupported() {
        return false;
    }

    @Override
    public boolean isMultipleFinger() {
        return true;
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    public final Context context;
    @NotNull
    public static CropRatio landscapeCropRatio = new CropRatio(0.3f, 0.3f);
    @NotNull
    public static CropRatio portraitCropRatio = new CropRatio(0.54f, 0.3f);

    public static final class Companion {
        @NotNull
        public final CropRatio getLandscapeCropRatio() {
            return FingerWordController.landscapeCropRatio;
        }

        public final void setLandscapeCropRatio(@NotNull CropRatio ratio) {
            Intrinsics.checkNotNullParameter(ratio, "<set-?>");
            FingerWordController.landscapeCropRatio = ratio;
        }

        @NotNull
        public final CropRatio getPortraitCropRatio() {
            return FingerWordController.portraitCropRatio;
        }

        public final void setPortraitCropRatio(@NotNull CropRatio ratio) {
            Intrinsics.checkNotNullParameter(ratio, "<set-?>");
            FingerWordController.portraitCropRatio = ratio;
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FingerWordController(@NotNull  Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
