/*
 * Mutable holder for one quiz. Gson maps quizId and questionList from the JSON keys quiz_id and
 * question_list, while the other fields carry no SerializedName.
 */
package app.quiz.room.model.info;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import edu.drariza.quiz.QuestionMode;
import edu.drariza.quiz.QuestionSource;
import edu.drariza.quiz.UserQuizRecord;

import java.util.List;

import app.quiz.room.model.QuizState;

/**
 * quiz数据
 */
public class QuizInfo {

    @SerializedName("quiz_id")

    public String quizId;

    public UserQuizRecord userQuizRecord;

    public QuizState quizStatus;

    @SerializedName("question_list")

    public List<Object> questionList;

    public QuestionMode questionMode;

    public QuizInfo() {
        QuestionSource source = QuestionSource.EMQuestion;

        // Every new QuizInfo begins as QuizUnInit rather than null, so toString and state checks
        // always see a defined status.
        quizStatus = QuizState.QuizUnInit;
    }

    public String getQuizId() {
        return quizId;
    }

    @NonNull
    @Override
    public String toString() {
        return "QuizInfo[ quizId:" + quizId + " questionMode:" + questionMode + " quizStatus:" + quizStatus + " userQuizRecord:" + userQuizRecord + "]";
    }
}
