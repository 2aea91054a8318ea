/*
 * Builds one English detail card from a payload's word entries and phrase entries and opens it in
 * a half-screen activity over the current top activity. A payload is accepted when either the
 * englishDetail or the englishPhrase list is non-empty, so handleCommand guards each list
 * separately.
 */
package dictionary.command.processor;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.dictionary.fragment.EnglishCardContainerFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.ActivityTracker;
import app.card.core.args.EnglishEntry;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.card.core.args.LaunchType.WordQuery;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import kotlin.collections.CollectionsKt;

public final class EnglishDetailProcessor extends BaseDictionaryProcessor {

    @Override
    public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
        // Each EnglishEntry wraps exactly one source: a word detail with a null phrase, or a
        // phrase with a null word detail.
        final ArrayList<EnglishEntry> englishEntries = new ArrayList<>();
        if (payloadPb.dictionaryDetail != null && payloadPb.dictionaryDetail.englishDetail != null) {
            for (Model_Ai_Dict$EnglishDetail englishDetail : payloadPb.dictionaryDetail.englishDetail) {
                englishEntries.add(new EnglishEntry(englishDetail, null));
            }
        }
        // Phrases are appended after all word details, so 2 details and 1 phrase give the list
        // [detail, detail, phrase].
        if (payloadPb.dictionaryDetail != null && payloadPb.dictionaryDetail.englishPhrase != null) {
            for (Model_Ai_Dict$EnglishPhraseDetail englishDetail : payloadPb.dictionaryDetail.englishPhrase) {
                englishEntries.add(new EnglishEntry(null, englishDetail));
            }
        }
        // The entries, the command's message id as the word query and its NLG content go into the
        // card arguments, and the command is always reported as handled.
        EnglishDetailArgs float2CardArgs = new EnglishDetailArgs(0, englishEntries,
                new WordQuery(command.getMessageId()), command.getNlgContent());
        HalfScreenActivity.Companion.start(ActivityTracker.getTopActivity(), EnglishCardContainerFragment.class, float2CardArgs);
        return true;
    }

    @Override
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(SpeechIntent.INTENT_DICTIONARY_ENGLISH_DETAIL);
    }

    @Override
    public boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb) {
        final boolean haveEnglishDetail = payloadPb.dictionaryDetail != null && payloadPb.dictionaryDetail.englishDetail != null && !payloadPb.dictionaryDetail.englishDetail.isEmpty();
        final boolean haveEnglishPhraseDetail = payloadPb.dictionaryDetail != null && payloadPb.dictionaryDetail.englishPhrase != null && !payloadPb.dictionaryDetail.englishPhrase.isEmpty();
        // For example, an empty englishDetail with one phrase still passes, while both lists being
        // null or empty fails.
        return haveEnglishDetail || haveEnglishPhraseDetail;
    }
}
