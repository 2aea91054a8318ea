/*
 * Checks which intents PoemCommandHandler claims and how parsePayload turns JSON strings into
 * Model_Ai$Payload objects. A poem detail without its inner poem comes back as null.
 */
package valnetro.poem.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.speech.SpeechIntent;

@RunWith(RobolectricTestRunner.class)
public class PoemCommandHandlerTest {

    @Test
    public void takesThePoemIntentsAndAListOrADetailWithItsPoem() {
        PoemCommandHandler handler = new PoemCommandHandler();
        // The poem list intent must be among the handler's commands.
        assertTrue(handler.getCommands().contains(SpeechIntent.INTENT_POEM_LIST));

        // A poem_list object with any template is enough to get a payload whose poemList is set.
        Model_Ai$Payload list = handler.parsePayload("{\"poem_list\":{\"template\":\"x\"}}");
        assertNotNull(list);
        assertNotNull(list.poemList);
        // A detail whose inner poem is missing is refused; with the poem it is taken.
        assertNull(handler.parsePayload("{\"poem_detail\":{}}"));
        Model_Ai$Payload detail = handler.parsePayload("{\"poem_detail\":{\"poem_detail\":{}}}");
        assertNotNull(detail);
        // The nested poem_detail object, though empty, comes back as a non-null field.
        assertFalse(detail.poemDetail.poemDetail == null);
    }
}
