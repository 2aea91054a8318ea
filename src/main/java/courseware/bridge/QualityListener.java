/*
 * Callbacks for courseware quality issues: reporting errors, parsing a response, pushing web
 * events to the host, reacting when an answer needs submitting, and releasing resources.
 */
package courseware.bridge;

import courseware.error.result.LegoAnswerResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品质监听器
 * 对课件问题上报的回调接口
 */
public interface QualityListener {

    /**
     * 上报问题
     * @param type      问题类型
     * @param code      问题code
     * @param desc      问题描述信息
     */
    void reportError(int type, @NotNull String code, @NotNull String desc);

    /**
     * Declares JSONException so an implementation that parses with org.json can pass parse
     * failures to the caller.
     */
    void parseResponse(@NotNull String response) throws JSONException;

    /**
     * 当web事件时，往端上推送事件
     */
    void sendEvent(@NotNull String name, @Nullable JSONObject params);

    /**
     * 当答题需要提交时，往端上推送事件
     */
    void onQualityChange(@NotNull LegoAnswerResult result);

    void release();

}
