/*
 * Each page carries a string key that toString returns, so NewQuestionCard prints as "nothing".
 */
package com.cyrerio.photosearchbiz.questioncard.webview.bridge

enum class H5Page(val page: String) {
    Loading("loading"),
    ExerciseList("exercise_list"),
    ExerciseDetail("exercise_detail"),
    PrintPreview("print_preview"),
    QuestionCard("question_card"),
    Article("article"),
    NewQuestionCard("nothing");

    override fun toString(): String = page
}
