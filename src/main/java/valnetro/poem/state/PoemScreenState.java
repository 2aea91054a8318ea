/*
 * Holds the title highlight texts and the list of poem previews for a screen, implements
 * ImpressionSink, and compares by value over both fields.
 */
package valnetro.poem.state;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$HighlightTexts;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;

import app.callback.ImpressionSink;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PoemScreenState implements ImpressionSink{
    @NotNull
    public final Model_Ai$HighlightTexts title;
    @NotNull
    public final List<Model_Ai_Poem$PoemItemPreview> poemPreviewList;

    public PoemScreenState(@NotNull Model_Ai$HighlightTexts title, @NotNull List<Model_Ai_Poem$PoemItemPreview> poemPreviewList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(poemPreviewList, "poemPreviewList");
        this.title = title;
        // Stores the caller's list reference as given, so later changes to that list change what
        // equals, hashCode and toString report.
        this.poemPreviewList = poemPreviewList;
    }

    @NotNull
    public final List<Model_Ai_Poem$PoemItemPreview> getPoemPreviewList() {
        return this.poemPreviewList;
    }

    @NotNull
    public final Model_Ai$HighlightTexts getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same object is equal at once. Otherwise the other must be a PoemScreenState whose
        // title and list are both equal, with the list compared element by element under
        // List.equals.
        if (this != other) {
            if (other instanceof PoemScreenState) {
                PoemScreenState state = (PoemScreenState) other;
                if (Intrinsics.areEqual(this.title, state.title) && Intrinsics.areEqual(this.poemPreviewList, state.poemPreviewList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Model_Ai$HighlightTexts title = this.title;
        int listHash = 0;
        // Combines as 31 * title hash + list hash; a title hash of 2 and a list hash of 5 give 67.
        int result = ((title != null ? title.hashCode() : 0) * 31);
        List list = this.poemPreviewList;
        if (list != null) {
            listHash = list.hashCode();
        }

        return result + listHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the output State rather than with the class name.
        return "State(title=" + this.title + ", poemPreviewList=" + this.poemPreviewList + ")";
    }
}
