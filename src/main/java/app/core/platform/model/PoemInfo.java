package app.core.platform.model;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;

import java.io.Serializable;

import app.card.core.args.LaunchType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data the poem detail card opens with: where it was launched from, the text spoken when it
 * opens (null: the detail's own nlg text) and the poem.
 */
public final class PoemInfo implements Serializable {
    @NotNull
    public final LaunchType launchType;
    @Nullable
    public final String speakText;
    @NotNull
    public final Model_Ai_Poem$PoemItemDetail poemItemDetail;

    public PoemInfo(@NotNull LaunchType launchType, @Nullable String speakText, @NotNull Model_Ai_Poem$PoemItemDetail poemItemDetail) {
        this.launchType = launchType;
        this.speakText = speakText;
        this.poemItemDetail = poemItemDetail;
    }

    @NotNull
    public final LaunchType getLaunchType() {
        return this.launchType;
    }

    @Nullable
    public final String getSpeakText() {
        return this.speakText;
    }

    @NotNull
    public final Model_Ai_Poem$PoemItemDetail getPoemItemDetail() {
        return this.poemItemDetail;
    }
}
