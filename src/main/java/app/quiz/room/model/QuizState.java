/*
 * Stages of a quiz; every new QuizInfo starts at QuizUnInit.
 */
package app.quiz.room.model;

public enum QuizState {
    QuizUnInit,
    QuizDefault,
    QuizBegin,
    QuizEnded,
    QuizSeek;

    private QuizState() {
    }
}
