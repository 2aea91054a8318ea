/*
 * Routes poem speech commands to a half-screen card. getCommands declares the two poem intents
 * handled. isPayloadValid accepts a payload that has a poem list or a nested poem detail, and
 * handleCommand opens PoemListFragment or PoemDetailFragment on the top activity. Both launches
 * wrap the command's message id in a LaunchType.WordQuery and pass the command's NLG content along
 * with the proto data.
 */
package valnetro.poem.command;

import android.app.Activity;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$Payload;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$PoemDetail;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$PoemList;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.business.valnetro.poem.fragment.PoemDetailFragment;
import com.fenrozo.business.valnetro.poem.fragment.PoemListFragment;

import java.util.List;

import app.util.ActivityTracker;
import dictionary.command.processor.BaseDictionaryProcessor;
import app.speech.SpeechCommand;
import app.speech.SpeechIntent;
import app.core.platform.model.PoemInfo;
import app.core.platform.model.PoemListInfo;
import app.card.core.args.LaunchType;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the poem list or the poem detail card for poem intents.
 */
public final class PoemCommandHandler extends BaseDictionaryProcessor {

    @NotNull
    @Override
    public List<SpeechIntent> getCommands() {
        return CollectionsKt.listOf(new SpeechIntent[]{SpeechIntent.INTENT_FIND_POEMS, SpeechIntent.INTENT_POEM_LIST});
    }

    @Override
    public boolean isPayloadValid(@NotNull Model_Ai$Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        boolean valid;
        // A poem list alone makes the payload valid. The nested detail is required only when there
        // is no list, so a payload with a PoemDetail wrapper but a null inner detail is rejected.
        if (payload.poemList == null) {
            Model_Ai$PoemDetail poemDetail = payload.poemDetail;
            Model_Ai_Poem$PoemItemDetail detail = poemDetail != null ? poemDetail.poemDetail : null;
            if (detail == null) {
                valid = false;
                return valid;
            }
        }

        valid = true;
        return valid;
    }

    @Override
    public boolean handleCommand(@NotNull SpeechCommand command, @NotNull Model_Ai$Payload payloadPb) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(payloadPb, "payloadPb");

        // The list takes priority: when both list and detail are present, only the list card is
        // started.
        if (payloadPb.poemList != null) {
            HalfScreenActivity.Companion companion = HalfScreenActivity.Companion;
            Activity activity = ActivityTracker.getTopActivity();
            String messageId = command.getMessageId();
            LaunchType.WordQuery query = new LaunchType.WordQuery(messageId);
            String nlgContent = command.getNlgContent();
            Model_Ai$PoemList poemList = payloadPb.poemList;
            Intrinsics.checkNotNullExpressionValue(poemList, "payloadPb.poemList");
            companion.start(activity, PoemListFragment.class, (new PoemListInfo(query, nlgContent, poemList)));
        } else  if (payloadPb.poemDetail != null)  {

            HalfScreenActivity.Companion companion = HalfScreenActivity.Companion;
            Activity activity = ActivityTracker.getTopActivity();
            String messageId = command.getMessageId();
            LaunchType.WordQuery query = new LaunchType.WordQuery(messageId);
            String nlgContent = command.getNlgContent();
            // A null inner detail makes checkNotNullExpressionValue throw here; isPayloadValid
            // returns false for exactly that payload.
            Model_Ai_Poem$PoemItemDetail poemDetail = payloadPb.poemDetail.poemDetail;
            Intrinsics.checkNotNullExpressionValue(poemDetail, "payloadPb.poemDetail.poemDetail");
            companion.start(activity, PoemDetailFragment.class, new PoemInfo(query, nlgContent, poemDetail));
        }
        // Reports the command as handled even when neither list nor detail is present and no card
        // was started.
        return true;
    }
}
