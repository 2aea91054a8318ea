/*
 * Covers BaseDictionaryProcessor.parsePayload through ListProcessor, a minimal subclass whose only
 * real check is that dictionaryList is present. Snake_case JSON keys come back as camelCase
 * fields, for example dictionary_type as dictionaryType. Valid JSON without the list and
 * unparsable JSON both return null. The second test shows ChineseSingleWordViewModel keeping the
 * first list applied and the first launch type set, ignoring later ones.
 */
package com.fenrozo.business.valnetro.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.fenrozo.business.valnetro.dictionary.viewmodel.ChineseSingleWordViewModel;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.card.core.args.DictionaryArgs;
import app.card.core.args.LaunchType;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import dictionary.command.processor.BaseDictionaryProcessor;

@RunWith(RobolectricTestRunner.class)
public class DictionaryPayloadTest {

    /** A dictionary processor as the assistant's payload reaches it: the list part must be there. */
    private static final class ListProcessor extends BaseDictionaryProcessor {
        @Override
        public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
            // Accepts any command; these tests only exercise parsePayload.
            return true;
        }

        @Override
        public boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb) {
            // The validity rule parsePayload applies: a payload without dictionaryList is
            // rejected.
            return payloadPb.dictionaryList != null;
        }

        @Override
        public List<SpeechIntent> getCommands() {
            // No intents are listed, since nothing here dispatches by intent.
            return Collections.emptyList();
        }
    }

    @Test
    public void payloadJsonGivesTheDictionaryList() {
        ListProcessor processor = new ListProcessor();
        // The JSON uses snake_case keys, which the assertions read back as camelCase fields.
        Model_Ai$Payload payload = processor.parsePayload(
                "{\"dictionary_list\":{\"template\":\"raw_item\",\"dictionary_type\":\"chinese\"}}");
        assertNotNull(payload);
        assertEquals("raw_item", payload.dictionaryList.template);
        assertEquals("chinese", payload.dictionaryList.dictionaryType);
        // Without a list the payload is not valid; broken JSON gives nothing either.
        assertNull(processor.parsePayload("{\"translation\":\"x\"}"));
        // Malformed JSON gives null rather than throwing.
        assertNull(processor.parsePayload("{not json"));
    }

    @Test
    public void onlyTheFirstListIsKeptAndTheLaunchTypeIsSetOnce() {
        ChineseSingleWordViewModel model = new ChineseSingleWordViewModel();
        Model_Ai$DictionaryList first = new Model_Ai$DictionaryList();
        first.queryKey = "first";
        Model_Ai$DictionaryList second = new Model_Ai$DictionaryList();
        second.queryKey = "second";
        LaunchType.WordQuery query = new LaunchType.WordQuery("m1");

        // Both args share the same WordQuery and differ only in queryKey.
        model.applyData(new DictionaryArgs.ChineseListArgs(first, query, null));
        model.applyData(new DictionaryArgs.ChineseListArgs(second, query, null));
        // "first" remains after the second applyData, so a later list is ignored.
        assertEquals("first", model.getItems().getValue().getQueryKey());

        model.setLaunchType(query);
        model.setLaunchType(new LaunchType.WordQuery("m2"));
        // "m1" remains after setting "m2", so the launch type keeps its first value.
        assertEquals("m1", ((LaunchType.WordQuery) model.getLaunchType()).getMessageId());
    }
}
