/*
 * Registers one processor for INTENT_POEM_LIST on the shared CommandRouter and dispatches two
 * commands. dispatch returns false when a processor took the command and true when it went to the
 * fallback. The processor's list shows it saw only the claimed command.
 */
package app.voiceassist.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.assistant.processor.AssistantProcessor;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;

/** The router hands a command to the processor that claims its intent, else to the fallback. */
@RunWith(RobolectricTestRunner.class)
public class CommandRouterTest {

    private static SpeechCommand command(String intention) {
        // Only the intention string varies between commands; the other fields are fixed, with an
        // empty parameter map.
        return new SpeechCommand(intention, new HashMap<>(), "", "m1", "", "", "poem");
    }

    @Test
    public void claimedIntentGoesToItsProcessorAndUnclaimedToFallback() {
        List<SpeechCommand> seen = new ArrayList<>();
        CommandRouter.INSTANCE.register(new AssistantProcessor() {
            @Override
            public List<SpeechIntent> getCommands() {
                return Collections.singletonList(SpeechIntent.INTENT_POEM_LIST);
            }

            @Override
            public boolean handle(SpeechCommand command, Map<String, String> param) {
                seen.add(command);
                return true;
            }
        });

        // The intention poem.list is expected to resolve to INTENT_POEM_LIST, and dispatch returns
        // false here even though handle returned true.
        assertFalse(CommandRouter.INSTANCE.dispatch(command("poem.list")));
        assertEquals(1, seen.size());

        // An intention no processor claims goes to the fallback, the processor is not called, and
        // dispatch returns true.
        assertTrue(CommandRouter.INSTANCE.dispatch(command("no.such_intent")));
        assertEquals(1, seen.size());
    }
}
