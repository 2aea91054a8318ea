/*
 * Holds crop-frame proportions for words and sentences in horizontal and vertical orientation,
 * plus one device string, all mapped from JSON through Gson with the initializers as fallbacks.
 * Getters return the fields unchanged, and the class does no range checks, so a payload value
 * outside 0 to 1 passes straight through to callers.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class CropSettings implements SettingsDefault<CropSettings> {

    /**
     * Starts empty; the code here treats it as one opaque string and does no splitting or matching
     * of its own.
     */
    @SerializedName("not_mirror_devices")
    @NotNull
    public String notMirrorDevices = "";

    /**
     * Each width and height is a float that this class never scales or checks. For example, the
     * horizontal word frame defaults to 0.3 by 0.3, while the vertical sentence frame defaults to
     * 0.8 by 0.3.
     */
    @SerializedName("android_horizontal_word_crop_width")
    public float horizontalWordCropWidth = 0.3f;

    @SerializedName("android_horizontal_word_crop_height")
    public float horizontalWordCropHeight = 0.3f;

    @SerializedName("android_vertical_word_crop_width")
    public float verticalWordCropWidth = 0.54f;

    @SerializedName("android_vertical_word_crop_height")
    public float verticalWordCropHeight = 0.3f;

    @SerializedName("android_horizontal_sentence_crop_width")
    public float horizontalSentenceCropWidth = 0.7f;

    @SerializedName("android_horizontal_sentence_crop_height")
    public float horizontalSentenceCropHeight = 0.525f;

    @SerializedName("android_vertical_sentence_crop_width")
    public float verticalSentenceCropWidth = 0.8f;

    @SerializedName("android_vertical_sentence_crop_height")
    public float verticalSentenceCropHeight = 0.3f;

    @NotNull
    public final String getNotMirrorDevices() {
        return this.notMirrorDevices;
    }

    public final float getHorizontalSentenceCropHeight() {
        return this.horizontalSentenceCropHeight;
    }

    public final float getHorizontalSentenceCropWidth() {
        return this.horizontalSentenceCropWidth;
    }

    public final float getVerticalSentenceCropHeight() {
        return this.verticalSentenceCropHeight;
    }

    public final float getVerticalSentenceCropWidth() {
        return this.verticalSentenceCropWidth;
    }

    public final float getHorizontalWordCropHeight() {
        return this.horizontalWordCropHeight;
    }

    public final float getHorizontalWordCropWidth() {
        return this.horizontalWordCropWidth;
    }

    public final float getVerticalWordCropHeight() {
        return this.verticalWordCropHeight;
    }

    public final float getVerticalWordCropWidth() {
        return this.verticalWordCropWidth;
    }

    @Override
    @NotNull
    public CropSettings createDefault() {
        // Returns a new instance with every proportion at its initializer value and an empty
        // device string.
        return new CropSettings();
    }

}
