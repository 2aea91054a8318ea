/*
 * Read-only access to the current quiz info as observable LiveData, implemented by
 * BaseQuizViewModel.
 */
package app.quiz.room.model;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.quiz.room.model.info.QuizInfo;

public interface QuizStateSource {

    @NotNull
    LiveData<QuizInfo> getQuizInfo();
}
