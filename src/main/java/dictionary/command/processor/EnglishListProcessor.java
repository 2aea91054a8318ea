/*
 * Shows a list of English dictionary previews, choosing the fragment by the payload's template
 * string. Payloads are accepted only when dictionaryType is "english" and englishPreviews is
 * non-empty.
 */
package dictionary.command.processor;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.dictionary.fragment.EnglishSameCNWordListFragment;
import com.fenrozo.business.valnetro.dictionary.fragment.EnglishSameSoundListFragment;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.util.ActivityTracker;
import app.card.core.args.DictionaryArgs.EnglishListArgs;
import app.card.core.args.LaunchType.WordQuery;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import kotlin.collections.CollectionsKt;

public final class EnglishListProcessor extends BaseDictionaryProcessor {
    @Override
    public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
        // When reached through handle, dictionaryList is non-null because isPayloadValid required
        // it; the template is checked for null because switching on a null String throws
        // NullPointerException.
        String template = payloadPb.dictionaryList.template;
        if (template == null) {
            return true;
        }

        switch (template) {
            // The two cases that open a card pass the same arguments and differ only in the
            // fragment class.
            case "word_meaning":
                HalfScreenActivity.Companion.start(
                        ActivityTracker.getTopActivity(),
                        EnglishSameCNWordListFragment.class,
                        new EnglishListArgs(
                                payloadPb.dictionaryList,
                                new WordQuery(command.getMessageId()),
                                command.getNlgContent()));
                return true;
            // "homophone_item" is declined with false, the reverse of the Chinese list processor,
            // which opens a card for it and declines "word_meaning".
            case "homophone_item":
                return false;
            case "raw_item":
                HalfScreenActivity.Companion.start(
                        ActivityTracker.getTopActivity(),
                        EnglishSameSoundListFragment.class,
                        new EnglishListArgs(
                                payloadPb.dictionaryList,
                                new WordQuery(command.getMessageId()),
                                command.getNlgContent()));
                return true;
        }
        // Unknown templates, like a null one above, count as handled although no card is shown.
        return true;
    }

    @Override
    public boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb) {
        // Objects.equals makes a null dictionaryType simply fail the check instead of throwing.
        return payloadPb.dictionaryList != null
                && !(payloadPb.dictionaryList.englishPreviews == null || payloadPb.dictionaryList.englishPreviews.isEmpty())
                && Objects.equals(payloadPb.dictionaryList.dictionaryType, "english");
    }

    @Override
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(SpeechIntent.INTENT_DICTIONARY_ENGLISH_LIST);
    }
}
