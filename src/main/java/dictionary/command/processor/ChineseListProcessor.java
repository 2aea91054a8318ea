/*
 * Shows a list of Chinese dictionary previews, choosing the fragment by the payload's template
 * string. Payloads are accepted only when dictionaryType is "chinese" and chinesePreviews is
 * non-empty, and handleCommand then relies on dictionaryList being present.
 */
package dictionary.command.processor;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.dictionary.fragment.ChineseMultiWordsListFragment;
import com.fenrozo.business.valnetro.dictionary.fragment.ChineseSingleWordListFragment;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.util.ActivityTracker;
import app.card.core.args.DictionaryArgs.ChineseListArgs;
import app.card.core.args.LaunchType.WordQuery;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import kotlin.collections.CollectionsKt;

public final class ChineseListProcessor extends BaseDictionaryProcessor {

    @Override
    public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
        // When reached through handle, dictionaryList is non-null because isPayloadValid required
        // it.
        String template = payloadPb.dictionaryList.template;
        // A switch on a null String throws NullPointerException, so a null template is caught
        // first and the command is reported as handled without opening anything.
        if (template == null) {
            return true;
        }
        switch (template) {
            // This processor declines "word_meaning" by returning false; the English list
            // processor is the one that opens a card for that template.
            case "word_meaning":
                return false;
            case "raw_item":
                HalfScreenActivity.Companion.start(
                        ActivityTracker.getTopActivity(),
                        ChineseMultiWordsListFragment.class,
                        new ChineseListArgs(
                                payloadPb.dictionaryList,
                                new WordQuery(command.getMessageId()),
                                command.getNlgContent()));
                return true;
            case "homophone_item":
                HalfScreenActivity.Companion.start(
                        ActivityTracker.getTopActivity(),
                        ChineseSingleWordListFragment.class,
                        new ChineseListArgs(payloadPb.dictionaryList, new WordQuery(command.getMessageId()), command.getNlgContent()));
                return true;
        }
        // Any other template value also counts as handled with no card shown; for example "abc"
        // returns true.
        return true;
    }

    @Override
    public boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb) {
        Model_Ai$DictionaryList previews = payloadPb.dictionaryList;
        if (previews != null && !(previews.chinesePreviews == null || previews.chinesePreviews.isEmpty())
                && Objects.equals(payloadPb.dictionaryList.dictionaryType, "chinese")) {
            return true;
        }
        return false;
    }

    @Override
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(SpeechIntent.INTENT_DICTIONARY_CHINESE_LIST);
    }
}
