/*
 * Turns a speech command's string parameters into a dictionary action. handle takes the JSON under
 * the "payload" key, and parsePayload decodes it and asks the subclass's isPayloadValid to accept
 * it. Only after that is the subclass's handleCommand called with the decoded payload. A false
 * result means the command was not handled here.
 */
package dictionary.command.processor;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.google.gson.JsonSyntaxException;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.assistant.processor.AssistantProcessor;
import app.common.JsonUtils;
import app.speech.SpeechCommand;
import kotlin.collections.CollectionsKt;

public abstract class BaseDictionaryProcessor implements AssistantProcessor {

    @Override
    public boolean handle(@NotNull SpeechCommand command, @NotNull Map<String, String> params) {
        // Only the parameter keys are logged, joined with ", ", never their values.
        Logger.i("module-valnetro", "ChineseListProcessor: params = " + CollectionsKt.joinToString(
                params.keySet(), ", ", "", "", -1, "...", null));
        String string = params.get("payload");
        Model_Ai$Payload payloadPb = parsePayload(string);
        // A missing or empty "payload" entry, malformed JSON, or a payload that fails
        // isPayloadValid all end here as false.
        if (payloadPb == null) {
            return false;
        }
        return handleCommand(command, payloadPb);
    }

    public abstract boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb);

    /**
     * 解析 payload，判断是否有效。
     * 既需要格式有效，又需要字段有效。
     */
    public final Model_Ai$Payload parsePayload(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        Model_Ai$Payload payload = null;

        try {
            payload = JsonUtils.fromJson(string, Model_Ai$Payload.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (payload != null && isPayloadValid(payload)) {
            return payload;
        }
        return null;
    }

    public abstract boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb);
}
