/*
 * Creates a question card view for an activity by delegating to the obtain method of
 * QuestionCardImpl's companion; the factory keeps no state of its own.
 */
package app.questioncard.ui;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl;

import org.jetbrains.annotations.NotNull;

public final class QuestionCardFactory {
    @NotNull
    public static final QuestionCardFactory INSTANCE = new QuestionCardFactory();

    @NotNull
    public final QuestionCardView createCard(@NotNull FragmentActivity activity) {
        return QuestionCardImpl.companion.obtain(activity);
    }
}
