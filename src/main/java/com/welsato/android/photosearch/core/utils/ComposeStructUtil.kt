/*
 * Converts a StruckContent tree into a StructQuestionModel tree, copying content and hint, mapping
 * answers and options into the model types, and recursing into nested questions.
 */
package com.welsato.android.photosearch.core.utils

import com.edu.ev.latex.android.data.Option
import com.edu.ev.latex.android.data.OptionValue
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.android.photosearch.core.service.StruckContent

object ComposeStructUtil {

    fun wrapStruct(oldStruct: StruckContent?) : StructQuestionModel? {
        // Null input maps to null, which the recursion below filters out.
        if(oldStruct==null){
            return null
        }

        val model = StructQuestionModel()
        // content and hint must be non-null; a null in either throws NullPointerException.
        model.content = oldStruct.content!!
        // A null answers or options list stays null on the model; ids are converted with toInt.
        model.answers = oldStruct.answers?.map {
            QuestionAnswerModel(
                it.answer_id.toInt(),
                it.answer_res,
                it.answer_type,
                it.option_id.toInt(),
                it.uid
            )
        } as java.util.ArrayList<QuestionAnswerModel>?

        model.hint = oldStruct.hint!!


        model.options =   oldStruct.options?.map {
            Option(
                it.option_id.toInt(),
                 it.option_values.map {valueItem-> OptionValue( key = valueItem.key, value = valueItem.value ) } as java.util.ArrayList<OptionValue>
                )
        } as java.util.ArrayList<Option>?

        if(oldStruct.questions?.isNotEmpty() == true){
            val arrayStruct = ArrayList<StructQuestionModel>()

            oldStruct.questions.forEach {
               val sq = wrapStruct(it)
                if(sq!=null) {
                    arrayStruct.add(sq)
                }
            }

            model.questions = arrayStruct
       }

        return model

    }
}
