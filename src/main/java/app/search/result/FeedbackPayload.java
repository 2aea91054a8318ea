/*
 * Payload sent to the front end, shaped by the SerializedName keys: Gson writes those keys, so
 * renaming a Java field leaves the JSON unchanged, but editing an annotation changes what the
 * front end receives. PayloadSerializer fills scene, data and extraData through the setters and
 * converts the object to JSON. Under Gson's default settings a null data or extraData is left out
 * of the output.
 */
package app.search.result;

import com.google.gson.annotations.SerializedName;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 上报给前端完整结构
 * {
 * “scene”: 2,
 * "data": {},
 * "extraData": {}
 * }
 */
public final class FeedbackPayload implements Serializable {
    /**
     * A plain int, so it is always written, as 0 when never set.
     */
    @SerializedName("scene")
    public int scene;

    @SerializedName("data")
    @Nullable
    public Pb_SEARCH_SDK$ImageSearchItemV2 data;

    @SerializedName("extraData")
    @Nullable
    public ExtraData extraData;

    static {
        new Defaults();
    }

    public final void setScene(int scene) {
        this.scene = scene;
    }

    public final void setData(@Nullable Pb_SEARCH_SDK$ImageSearchItemV2 data) {
        this.data = data;
    }

    public final void setExtraData(@Nullable ExtraData extraData) {
        this.extraData = extraData;
    }

    /**
     * Static nested class, so it can be built on its own before being handed to setExtraData. Its
     * strings start empty and its map starts as an empty LinkedHashMap, so they are written as
     * empty values rather than left out.
     */
    public static final class ExtraData implements Serializable {
        // 搜题结果回调所落在答疑卡片的下标位置
        @SerializedName("cardIndex")
        public int cardIndex;
        // 是否点击的"有帮助"按钮
        @SerializedName("helpStatus")
        @NotNull
        public Map<Integer, Integer> helpStatus = new LinkedHashMap<>();
        // 原始图片地址
        @SerializedName("originalImage")
        @NotNull
        public String originalImage = "";
        // 环境变量
        @SerializedName("env")
        @NotNull
        public String env = "";
        // 环境变量
        @SerializedName("envVar")
        @NotNull
        public String envVar = "";

        // 作业id
        @SerializedName("homeworkId")
        public long homeworkId;
        // 题目id
        @SerializedName("questionId")
        public long questionId;
        // 题目序号
        @SerializedName("questionIndex")
        public int questionIndex;
        // 订正状态
        @SerializedName("correctStatus")
        public int correctStatus;
        // 作答状态
        @SerializedName("answerStatus")
        public int answerStatus;
        @SerializedName("userHomeworkItemAskToday")
        public int userHomeworkItemAskToday;

        /**
         * Returns the field itself rather than a copy, so entries a caller adds here end up in the
         * serialised payload.
         */
        @NotNull
        public final Map<Integer, Integer> getHelpStatus() {
            return helpStatus;
        }
    }

    public static final class Defaults {
    }
}
