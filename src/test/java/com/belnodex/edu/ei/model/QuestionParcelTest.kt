/*
 * Parses a Question from JSON with Gson, writes it to a Parcel and reads it back through CREATOR.
 * It expects the copy to equal the original and spot-checks nested answer and option values. A
 * second test pins the status methods of ExerciseReportItem for two argument sets.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A question read from the server's JSON goes through a Parcel (between screens) unchanged. */
@RunWith(RobolectricTestRunner::class)
class QuestionParcelTest {

    @Test
    fun questionFromJsonSurvivesParcel() {
        val json = """{"content":"1+1=?","hint":"h","remark":"r",
            "answers":[{"answer_id":1,"answer_type":2,"answer_res":["2"],"option_id":3,"uid":"u","hint":"ah","remark":"ar"}],
            "options":[{"option_id":3,"option_values":[{"key":"A","value":"2","isSelected":true}]}]}"""
        val question = Gson().fromJson(json, Question::class.java)

        val parcel = Parcel.obtain()
        question.writeToParcel(parcel, 0)
        // The position is reset to 0 after writing; otherwise reading would start at the end of
        // the written data.
        parcel.setDataPosition(0)
        val copy = Question.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(question, copy)
        // These nested checks show that the JSON keys answer_res and option_values were mapped to
        // answerRes and values, and were carried through the Parcel.
        assertEquals("2", copy.answers[0].answerRes[0])
        assertEquals("A", copy.options[0].values[0].key)
    }

    @Test
    fun reportItemStatusRules() {
        // With ("i", 1, 3) the item is not correct but is partly correct; with ("i", 1, 1) it is
        // wrong.
        assertFalse(ExerciseReportItem("i", 1, 3).isCorrect())
        assertEquals(true, ExerciseReportItem("i", 1, 3).isPartCorrect())
        assertEquals(true, ExerciseReportItem("i", 1, 1).isWrong())
    }
}
