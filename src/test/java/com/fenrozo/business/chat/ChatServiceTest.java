/*
 * Builds a speech command whose param map carries the reply as JSON and passes it to the chat
 * processor's handle. It then builds HalfScreenActivity from the intent started on the application
 * and reads the fragment placed in the card container. That fragment must show the spoken text as
 * its title and the reply as its content. ActivityTracker's static stack is emptied before each
 * test.
 */
package com.fenrozo.business.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;

import java.util.HashMap;
import java.util.Map;

import app.assistant.processor.AssistantProcessor;
import app.util.ActivityTracker;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat command as the assistant routes it: ChatService's processor claims the chat intent and
 * opens the half-screen card host with ChatFragment, which shows what the child said and the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Before
    public void setUp() {
        ActivityTracker.activityStack.clear(); // activities of earlier tests in this JVM are never destroyed
    }

    @Test
    public void chatCommandOpensTheChatCardWithTheReply() {
        AssistantProcessor processor = new ChatService().getChatProcessor();
        // The processor's command list must contain INTENT_CHAT; this is how it claims the chat
        // intent.
        assertTrue(processor.getCommands().contains(SpeechIntent.INTENT_CHAT));
        Map<String, String> param = new HashMap<>();
        // The reply travels as JSON under "reply_text" inside the "payload" entry; the card's
        // content later shows exactly this string.
        param.put("payload", "{\"reply_text\":\"你好呀\"}");
        // Of the constructor's arguments, the test later checks that "你好" becomes the card title.
        // The same param map is passed both here and to handle.
        SpeechCommand command = new SpeechCommand("voice_assist.reply", param, "你好呀", "m1", "", "你好", "chat");

        // handle returns true when it takes the command. It starts the half-screen activity
        // without an activity, so the intent is read from the application's shadow.
        assertTrue(processor.handle(command, param));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HalfScreenActivity.class.getName(), started.getComponent().getClassName());
        HalfScreenActivity activity = Robolectric.buildActivity(HalfScreenActivity.class, started).setup().get();
        // Runs work posted to the main looper during setup, so it has finished before the card
        // container is read.
        ShadowLooper.idleMainLooper();
        Fragment card = activity.getSupportFragmentManager().findFragmentById(R.id.fl_card_container);
        assertTrue(card instanceof ChatFragment);
        assertEquals("你好", ((TextView) card.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals("你好呀", ((TextView) card.requireView().findViewById(R.id.content)).getText().toString());
    }
}
