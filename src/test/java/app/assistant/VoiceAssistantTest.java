/*
 * Builds query SDK responses by hand and feeds them to SpeechManager2.onMessage. The main looper
 * is then idled so work posted to it has run before the assertions. Each Recorder processor claims
 * one intent and records every command it gets. setUp initializes VoiceAssistant before each test,
 * and each test then adds its own processor with addProcessor.
 */
package app.assistant;

import static org.junit.Assert.assertEquals;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Command;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlpResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NluResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SessionInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SkillResult;
import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechNluResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.assistant.processor.AssistantProcessor;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import app.speech.SpeechManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The voice assistant as the speech SDK drives it: the engine's NLU and error messages reach
 * SpeechManager2, which hands the commands to the assistant (VoiceAssistant.init registers it) and
 * the assistant routes them to the processor of their intent.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

    /**
     * Claims its single intent through getCommands and returns true from handle, storing each
     * command so the test can count deliveries and read their fields.
     */
    static final class Recorder implements AssistantProcessor {
        final SpeechIntent intent;
        final List<SpeechCommand> seen = new ArrayList<>();

        Recorder(SpeechIntent intent) {
            this.intent = intent;
        }

        @Override
        public List<SpeechIntent> getCommands() {
            return Collections.singletonList(intent);
        }

        @Override
        public boolean handle(SpeechCommand command, Map<String, String> param) {
            seen.add(command);
            return true;
        }
    }

    @Before
    public void setUp() {
        VoiceAssistant.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Wraps one command into the nested response the engine sends: the command inside a
     * SkillResult inside an NlpResult, plus NLG text, an NLU domain of chat and a session message
     * id of m1. All of it sits under a SpeechNluResult in a SpeechMessage of type 15. The test
     * below reads the api, the param, the message id and the domain back out at the far end.
     */
    private static SpeechMessage nluMessage(String api, Map<String, String> param) {
        PB_QuerySdk$Command command = new PB_QuerySdk$Command();
        command.api = api;
        command.param = param;
        PB_QuerySdk$SkillResult skill = new PB_QuerySdk$SkillResult();
        skill.commandList = new ArrayList<>(Collections.singletonList(command));
        PB_QuerySdk$NlpResult nlp = new PB_QuerySdk$NlpResult();
        nlp.skillResult = skill;
        nlp.nlgResult = new PB_QuerySdk$NlgResult();
        nlp.nlgResult.nlgType = "text";
        nlp.nlgResult.nlgContent = "好的";
        nlp.nluResult = new PB_QuerySdk$NluResult();
        nlp.nluResult.domain = "chat";
        nlp.nluResult.slots = new HashMap<>();
        PB_QuerySdk$QueryNlpResp resp = new PB_QuerySdk$QueryNlpResp();
        resp.nlpResult = nlp;
        resp.sessionInfo = new PB_QuerySdk$SessionInfo();
        resp.sessionInfo.messageId = "m1";
        // 15 is the message type this test sends NLU results under, and onMessage also gets it as
        // its first argument.
        SpeechMessage message = new SpeechMessage(15);
        message.setData(new SpeechNluResult("讲个故事", true, false, Collections.emptyMap(), resp));
        return message;
    }

    @Test
    public void nluResultReachesTheProcessorOfItsIntent() {
        Recorder chat = new Recorder(SpeechIntent.INTENT_CHAT);
        VoiceAssistant.INSTANCE.addProcessor(chat);
        Map<String, String> param = new HashMap<>();
        param.put("payload", "{}");

        SpeechManager2.INSTANCE.onMessage(15, nluMessage("voice_assist.reply", param));
        // Idle the main looper before asserting, so any delivery posted to it has run.
        ShadowLooper.idleMainLooper();

        assertEquals(1, chat.seen.size());
        // The command's intention is the api string, and its param map and message id come through
        // unchanged.
        assertEquals("voice_assist.reply", chat.seen.get(0).getIntention());
        assertEquals("{}", chat.seen.get(0).getParam().get("payload"));
        assertEquals("m1", chat.seen.get(0).getMessageId());
        // The NLU domain also lands in the default assistant's model as lastDomain.
        assertEquals("chat", DefaultAssistant.instance.getModel().lastDomain);
    }

    @Test
    public void timeoutSendsTheUnknownIntentionButAGenericErrorSendsNothing() {
        Recorder unknown = new Recorder(SpeechIntent.INTENT_UNKNOWN);
        VoiceAssistant.INSTANCE.addProcessor(unknown);

        // Errors go under type 6 with SpeechError data, and code 1014 produces one command with
        // the unknown intention.
        SpeechMessage timeout = new SpeechMessage(6);
        timeout.setData(new SpeechError(1014, "timeout", "r1"));
        SpeechManager2.INSTANCE.onMessage(6, timeout);
        ShadowLooper.idleMainLooper();
        assertEquals(1, unknown.seen.size());
        assertEquals("unknown", unknown.seen.get(0).getIntention());

        // Error code 0 produces no command, so the count stays at one.
        SpeechMessage generic = new SpeechMessage(6);
        generic.setData(new SpeechError(0, "error", "r2"));
        SpeechManager2.INSTANCE.onMessage(6, generic);
        ShadowLooper.idleMainLooper();
        assertEquals(1, unknown.seen.size());
    }
}
