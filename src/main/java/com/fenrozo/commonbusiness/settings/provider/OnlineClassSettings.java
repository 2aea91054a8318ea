/*
 * Holds remote settings for online classes and tuition sessions, each field bound to its
 * SerializedName key and preset by its initializer. Gson builds instances through the implicit
 * no-argument constructor, so a key missing from the parsed JSON leaves that field at its
 * initializer value. create() meets the InstanceProvider contract by returning such a freshly
 * built instance.
 */
package com.fenrozo.commonbusiness.settings.provider;

import androidx.annotation.Keep;

import app.settings3.api.adapter.InstanceProvider;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

@Keep
public final class OnlineClassSettings implements InstanceProvider<OnlineClassSettings> {

    @SerializedName("online_class_top_camera_full_mode")
    @JvmField
    public boolean onlineClassTopCameraFullMode = true;

    /**
     * Primitive booleans without initializers, like this one and tuitionVideoOutSource, start as
     * false.
     */
    @SerializedName("online_class_video_out_source")
    @JvmField
    public boolean onlineClassVideoOutSource;

    /**
     * A bare 120 with no unit stated, and unlike the millisecond-style fields below it is not
     * multiplied by 1000.
     */
    @SerializedName("online_class_bgphoto_interval")
    @JvmField
    public long onlineClassBgphotoInterval = 120;

    /**
     * 10 * 60 * 1000 = 600000, ten minutes if read as milliseconds; the product is computed in int
     * before widening to long, which holds only while it stays under about 2.1 billion.
     */
    @SerializedName("online_class_remind_submit_homework_remaining_time")
    @JvmField
    public long onlineClassRemindSubmitHomeworkRemainingTime = 10 * 60 * 1000;

    /**
     * A plain 15 with no scaling, unlike onlineClassRestTime, whose 15 becomes 900000.
     */
    @SerializedName("online_class_plus_course_time")
    @JvmField
    public int onlineClassPlusCourseTime = 15;

    /**
     * 15 * 60 * 1000 = 900000, fifteen minutes if read as milliseconds.
     */
    @SerializedName("online_class_rest_time")
    @JvmField
    public long onlineClassRestTime = 15 * 60 * 1000;

    /**
     * The field name drops the online_class prefix that its JSON key keeps, so search by the key
     * when tracing it.
     */
    @SerializedName("online_class_say_goodbye_minute")
    @JvmField
    public int sayGoodbyeMinute = 5;

    /**
     * Each instance gets its own JsonObject from the helper below; a JSON value under this key
     * replaces the whole object rather than merging property by property.
     */
    @SerializedName("online_class_video_resolution_config")
    @JvmField
    @NotNull
    public JsonObject onlineClassVideoResolutionConfig = createOnlineClassVideoResolutionConfig();

    @SerializedName("tuition_top_camera_full_mode")
    @JvmField
    public boolean tuitionTopCameraFullMode = true;

    @SerializedName("tuition_video_out_source")
    @JvmField
    public boolean tuitionVideoOutSource;

    @SerializedName("tuition_video_resolution_config")
    @JvmField
    @NotNull
    public JsonObject tuitionVideoResolutionConfig = createTuitionVideoResolutionConfig();

    /**
     * Online-class defaults cover front and top camera preview and push sizes plus multi_ variants
     * with small and big push sizes, every push at frame rate 15 and bit rate 600; the code states
     * no units.
     */
    private static JsonObject createOnlineClassVideoResolutionConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("video_out_source_oneone", true);
        config.addProperty("video_out_source_multi", false);
        config.addProperty("front_preview_height", 960);
        config.addProperty("front_preview_width", 480);
        config.addProperty("top_preview_width", 1080);
        config.addProperty("top_preview_height", 1440);
        config.addProperty("front_push_height", 960);
        config.addProperty("front_push_width", 480);
        config.addProperty("front_push_frame_rate", 15);
        config.addProperty("front_push_bit_rate", 600);
        config.addProperty("top_push_width", 480);
        config.addProperty("top_push_height", 960);
        config.addProperty("top_push_frame_rate", 15);
        config.addProperty("top_push_bit_rate", 600);
        config.addProperty("multi_front_push_height", 480);
        config.addProperty("multi_front_push_width", 320);
        config.addProperty("multi_front_push_big_width", 480);
        config.addProperty("multi_front_push_big_height", 960);
        config.addProperty("multi_front_push_frame_rate", 15);
        config.addProperty("multi_front_push_bit_rate", 600);
        config.addProperty("multi_top_push_width", 320);
        config.addProperty("multi_top_push_height", 480);
        config.addProperty("multi_top_push_big_width", 480);
        config.addProperty("multi_top_push_big_height", 960);
        config.addProperty("multi_top_push_frame_rate", 15);
        config.addProperty("multi_top_push_bit_rate", 600);
        return config;
    }

    /**
     * Tuition defaults are lower, for example pushes at 144 by 192 with frame rate 10 and bit rate
     * 80, and add picture sizes that the online-class config lacks.
     */
    private static JsonObject createTuitionVideoResolutionConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("front_preview_height", 480);
        config.addProperty("front_preview_width", 320);
        config.addProperty("front_picture_height", 1440);
        config.addProperty("front_picture_width", 1080);
        config.addProperty("top_preview_width", 320);
        config.addProperty("top_preview_height", 480);
        config.addProperty("top_picture_width", 1080);
        config.addProperty("top_picture_height", 1440);
        config.addProperty("front_push_height", 192);
        config.addProperty("front_push_width", 144);
        config.addProperty("front_push_frame_rate", 10);
        config.addProperty("front_push_bit_rate", 80);
        config.addProperty("top_push_width", 144);
        config.addProperty("top_push_height", 192);
        config.addProperty("top_push_frame_rate", 10);
        config.addProperty("top_push_bit_rate", 80);
        return config;
    }

    @NotNull
    @Override
    public OnlineClassSettings create() {
        // A new object per call, so no instance shares fields or its JsonObject configs with
        // another.
        return new OnlineClassSettings();
    }
}
