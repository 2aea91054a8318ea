package com.edu.classroom.quiz.api.model;

/**
 * It has no elements and sets no retention or target, so it is kept in class files but cannot be
 * read by reflection at runtime.
 */
public @interface QuizQuestionInfo$OptionLayout {
}
