/*
 * Opens the Chinese word detail card in a half-screen activity over the current top activity, but
 * only for payloads whose dictionaryDetail carries at least one Chinese detail entry.
 */
package dictionary.command.processor;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.dictionary.fragment.ChnWordFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.ActivityTracker;
import app.card.core.args.DictionaryArgs.ChineseDetailArgs;
import app.card.core.args.LaunchType.WordQuery;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import kotlin.collections.CollectionsKt;

public final class ChineseDetailProcessor extends BaseDictionaryProcessor {
    @Override
    public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
        // The chineseDetail list is copied into a new ArrayList and passed to the card with the
        // command's message id as the word query and its NLG content; the command is always
        // reported as handled.
        HalfScreenActivity.Companion.start(
                ActivityTracker.getTopActivity(),
                ChnWordFragment.class,
                new ChineseDetailArgs(0,
                        new ArrayList<Model_Ai_Dict$ChineseDetail>(payloadPb.dictionaryDetail.chineseDetail),
                        new WordQuery(command.getMessageId()), command.getNlgContent()));
        return true;
    }

    @Override
    public boolean isPayloadValid(@NotNull Model_Ai$Payload payloadPb) {
        Model_Ai$DictionaryDetail detail = payloadPb.dictionaryDetail;

        // Rejects a null dictionaryDetail and a null or empty chineseDetail list, so
        // handleCommand, when reached through handle, never sees either case.
        if (detail != null && !(detail.chineseDetail == null || detail.chineseDetail.isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(SpeechIntent.INTENT_DICTIONARY_CHINESE_DETAIL);
    }
}
