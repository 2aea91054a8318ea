package app.core.platform.model;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$PoemList;

import java.io.Serializable;

import app.card.core.args.LaunchType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data the poem list card opens with: where it was
 * launched from (poemMeta, handed on to the detail card a pick opens), the text spoken when it
 * opens and the list.
 */
public final class PoemListInfo implements Serializable {
    @NotNull
    public final LaunchType poemMeta;
    @Nullable
    public final String speechText;
    @NotNull
    public final Model_Ai$PoemList poemList;

    public PoemListInfo(@NotNull LaunchType poemMeta, @Nullable String speechText, @NotNull Model_Ai$PoemList poemList) {
        this.poemMeta = poemMeta;
        this.speechText = speechText;
        this.poemList = poemList;
    }

    @NotNull
    public final LaunchType getPoemMeta() {
        return this.poemMeta;
    }

    @Nullable
    public final String getSpeechText() {
        return this.speechText;
    }

    @NotNull
    public final Model_Ai$PoemList getPoemList() {
        return this.poemList;
    }
}
