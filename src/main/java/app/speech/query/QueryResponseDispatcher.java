/*
 * Acts on a query NLP response in three independent steps. Non-empty NLG text with a TTS config
 * goes to the engine as a triple. Session info updates user parameters, and the resulting string
 * is passed to playText. The query config is applied last. The NLG and config steps do nothing
 * when SpeechSdk has no engine, but the session step still calls playText with an empty string.
 */
package app.speech.query;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgParam;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlpResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SessionInfo;

import org.jetbrains.annotations.NotNull;

import app.query.QueryApi;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import sdk.speech.core.SpeechSdk;

/*
 * 分析QueryNlpResp，按情况采取行动：
 * 1. 有NLG内容且有tts配置，就把内容、参数和useAsr交给引擎
 * 2. 有会话信息，就更新用户参数
 * 3. 应用查询配置
 */
public final class QueryResponseDispatcher {
    public static final QueryResponseDispatcher instance = new QueryResponseDispatcher();

    public final void dispatchNlpResult(@NotNull final PB_QuerySdk$QueryNlpResp qNlpResp, final boolean useAsr) {
        Intrinsics.checkNotNullParameter(qNlpResp, "qNlpResp");

        PB_QuerySdk$NlpResult nlpResult = qNlpResp.nlpResult;
        PB_QuerySdk$NlgResult nlgResult = nlpResult != null ? nlpResult.nlgResult : null;
        String nlgContent = nlgResult != null ? nlgResult.nlgContent : null;
        // Falls back to an empty string, so missing content skips the handoff and the Triple never
        // carries null text.
        if (nlgContent == null) {
            nlgContent = "";
        }
        // Both conditions are needed: for example, text "hi" with no ttsConfig hands nothing over.
        if (nlgContent.length() > 0 && qNlpResp.queryConfig.ttsConfig != null) {
            QueryApi queryApi = SpeechSdk.instance.getEngine();
            if (queryApi != null) {
                // nlgParam is null in the triple when the NLG result lacks one; useAsr is passed
                // through unchanged.
                PB_QuerySdk$NlgParam nlgParam = nlgResult != null ? nlgResult.nlgParam : null;

                queryApi.setNlgListener(new Triple<String, PB_QuerySdk$NlgParam, Boolean>(nlgContent, nlgParam, useAsr));
            }
        }

        PB_QuerySdk$SessionInfo sessionInfo = qNlpResp.sessionInfo;
        if (sessionInfo != null) {
            QueryApi queryApi2 = SpeechSdk.instance.getEngine();
            String updateAndGetUserParamString = queryApi2 != null ? app.query.QueryApi.DefaultImpls.updateAndGetUserParamString$default(queryApi2, false, null, sessionInfo, null, 11, null) : null;
            // A missing engine or a null result gives playText an empty string rather than null.
            SpeechSdk.instance.getSpeechEngine().playText(updateAndGetUserParamString == null ? "" : updateAndGetUserParamString);
        }

        QueryApi queryApi3 = SpeechSdk.instance.getEngine();
        if (queryApi3 != null) {
            // This runs after the NLG and session steps, whatever they did.
            queryApi3.applyConfig(qNlpResp.queryConfig);
        }
    }
}
