/*
 * Sets up a word controller for high-resolution photos: it keeps the base config but forces fixed
 * preview and photo sizes, a full-frame crop ratio and the global debug flag, and reports each OCR
 * JSON to the tracker state as a word. Its flags say sessions never end, preview is needed and
 * multiple fingers are handled.
 */
package app.camera.controller;

import finger.taptrack.FingerTrackerState;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixSdk;
import app.bralarix.controller.CropRatio;
import app.ocr.SimpleWordBralaRixController;

import org.jetbrains.annotations.NotNull;

public final class HdPhotoConfig extends SimpleWordBralaRixController {

    @NotNull
    @Override
    public CropRatio getCropConfig() {
        return new CropRatio(1f, 1f);
    }

    @NotNull
    @Override
    public BralaRixConfig getConfig() {
        // Begins from the superclass config so the settings not overridden below are kept.
        BralaRixConfig.Builder builder = super.getConfig().newBuilder();
        builder.setPreviewWidth(1920);
        builder.setPreviewHeight(1080);
        builder.setPhotoWidth(3840);
        builder.setPhotoHeight(2160);
        builder.setSaveDebugImg(BralaRixSdk.getConfig().getSaveDebugImg());
        // Integer.MIN_VALUE is the smallest int, so any point difference is at least this minimum.
        builder.setSamePointMinDiff(Integer.MIN_VALUE);
        builder.setOpenZSD(false);
        return builder.build();
    }

    @NotNull
    @Override
    public String buildOcrExtraJson() {
        String json = super.buildOcrExtraJson();
        FingerTrackerState.instance.reportWord(json);
        return json;
    }

    @Override
    public boolean isSessionEnd() {
        // Always false, so this controller never reports its session as finished.
        return false;
    }

    @Override
    public boolean isPreviewRequired() {
        return true;
    }

    @Override
    public boolean isMultipleFinger() {
        return true;
    }

    @Override
    public boolean isPelsaNixSupported() {
        return true;
    }
}
