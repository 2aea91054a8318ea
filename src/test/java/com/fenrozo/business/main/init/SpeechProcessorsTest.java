/*
 * Drives the voice commands along the path a recognition result takes. setUp initializes
 * VoiceAssistant with the application, then registers InitSpeechTask's processors. say wraps one
 * command in a query-SDK response and hands it to SpeechManager2 as a type 15 message. Each test
 * then reads the intent the command started and creates that activity from it, so the assertions
 * run against what the intent carries. Idling the main looper after delivery and after creation
 * lets posted work finish before anything is checked.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Command;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlpResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NluResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SessionInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$SkillResult;
import com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechNluResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.assistant.VoiceAssistant;
import app.util.ActivityTracker;
import app.speech.SpeechManager2;

/** The voice commands InitSpeechTask registers once the device id is there, reached through the assistant. */
@RunWith(RobolectricTestRunner.class)
public class SpeechProcessorsTest {

    @Before
    public void setUp() {
        ActivityTracker.activityStack.clear(); // activities of earlier tests in this JVM are never destroyed
        // The assistant is initialized before the processors are registered, because the commands
        // are reached through it.
        VoiceAssistant.INSTANCE.init(RuntimeEnvironment.getApplication());
        new InitSpeechTask().registerProcessors();
    }

    /**
     * Builds the nested response from the inside out. A SkillResult holds a single Command whose
     * api picks the processor and whose param map carries the JSON under "payload". An NLG text,
     * an NLU domain of "poem" with empty slots and a session message id "m1" fill the rest.
     */
    private static void say(String api, String payload) {
        Map<String, String> param = new HashMap<>();
        param.put("payload", payload);
        PB_QuerySdk$Command command = new PB_QuerySdk$Command();
        command.api = api;
        command.param = param;
        PB_QuerySdk$SkillResult skill = new PB_QuerySdk$SkillResult();
        // The command list is a mutable ArrayList copy rather than the fixed singleton list
        // itself.
        skill.commandList = new ArrayList<>(Collections.singletonList(command));
        PB_QuerySdk$NlpResult nlp = new PB_QuerySdk$NlpResult();
        nlp.skillResult = skill;
        nlp.nlgResult = new PB_QuerySdk$NlgResult();
        nlp.nlgResult.nlgType = "text";
        nlp.nlgResult.nlgContent = "好的";
        nlp.nluResult = new PB_QuerySdk$NluResult();
        nlp.nluResult.domain = "poem";
        nlp.nluResult.slots = new HashMap<>();
        PB_QuerySdk$QueryNlpResp resp = new PB_QuerySdk$QueryNlpResp();
        resp.nlpResult = nlp;
        resp.sessionInfo = new PB_QuerySdk$SessionInfo();
        resp.sessionInfo.messageId = "m1";
        // The type 15 given to SpeechMessage matches the type passed to onMessage below; the two
        // are kept equal.
        SpeechMessage message = new SpeechMessage(15);
        message.setData(new SpeechNluResult("床前明月光", true, false, Collections.emptyMap(), resp));
        SpeechManager2.INSTANCE.onMessage(15, message);
        // Runs what the delivery posted to the main looper, so a started activity is recorded
        // before the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPoemDetailCommandOpensThePoemCard() {
        // A resumed FragmentActivity exists before the command arrives.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // The payload nests poem_detail twice, with id 7, one author and a single sentence. Its
        // title is the text later expected in tv_poem_title.
        say("poem.detail", "{\"poem_detail\":{\"poem_detail\":{\"id\":7,\"title\":\"静夜思\",\"dynasty\":\"唐\","
                + "\"author_info\":{\"name\":\"李白\",\"zi\":\"太白\",\"hao\":\"青莲居士\",\"dynasty\":\"唐\",\"biography\":\"诗人\",\"avatar\":\"\"},"
                + "\"translations\":[],\"sentences\":[{\"content\":\"床前明月光\",\"annotation\":[],\"pinyin\":[]}]}}}");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HalfScreenActivity.class.getName(), started.getComponent().getClassName());
        // The card is not launched by itself; it is created from the captured intent, so the data
        // it shows comes from that intent.
        HalfScreenActivity card = Robolectric.buildActivity(HalfScreenActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The card puts its content fragment into fl_card_container. The class is compared by
        // simple name only.
        Fragment fragment = card.getSupportFragmentManager().findFragmentById(R.id.fl_card_container);
        assertEquals("PoemDetailFragment", fragment.getClass().getSimpleName());
        assertEquals("静夜思", ((TextView) fragment.requireView().findViewById(R.id.tv_poem_title)).getText().toString());
    }

    @Test
    public void theFingerSentenceCommandOpensTheSideReadingPageWithTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted up front. With it, the side reading page is expected to stay open, as
        // checked at the end.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This command is sent with an empty JSON object as payload.
        say("point_dict.text_read_continuous", "{}");

        // Here the started intent is read from the top activity's shadow.
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(FingerSentenceSideActivity.class.getName(), started.getComponent().getClassName());
        FingerSentenceSideActivity page = Robolectric.buildActivity(FingerSentenceSideActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(!page.isFinishing());
    }
}
