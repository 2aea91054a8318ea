package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * A structured question for the LaTeX views: its text, hint, answers, options and nested
 * sub-questions. The lists stay null when the source has none.
 */
class StructQuestionModel : Serializable {
    var content: String = ""
    var hint: String = ""
    var answers: ArrayList<QuestionAnswerModel>? = null
    var options: ArrayList<Option>? = null
    var questions: ArrayList<StructQuestionModel>? = null
}
