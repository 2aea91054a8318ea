/*
 * A Serializable record that Gson reads and writes through the SerializedName keys, pairing one
 * search item with extra question data and a scene code; the companion gives callers the key
 * strings and scene values.
 */
package com.cyrerio.photosearchbiz.questioncard.biz

import com.google.gson.annotations.SerializedName
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItem
import java.io.Serializable

class QuestionTemplateData : Serializable {

    @SerializedName("extraData")
    var extraData: ExtraData? = null

    @SerializedName("data")
    var data: ImageSearchItem? = null

    /**
     * The companion defines scenes 1 and 2; the default 0 matches neither, and it remains 0 when
     * the JSON omits this key.
     */
    @SerializedName("scene")
    var scene = 0

    companion object {
        /**
         * These strings equal SerializedName keys of ExtraData, so renaming a JSON key means
         * changing both places.
         */
        const val TEMPLATE_EXTRA_DATA = "extraData"
        const val TEMPLATE_EXTRA_DATA_ASK = "userHomeworkItemAskToday"
        const val TEMPLATE_EXTRA_DATA_ENV = "env"
        const val TEMPLATE_EXTRA_DATA_ENVVAR = "envVar"

        const val TEMPLATE_SCENE_PAGE_SEARCH = 1
        const val TEMPLATE_SCENE_ITEM_SEARCH = 2

        const val CARD_INDEX = "cardIndex"
    }

    /**
     * Must stay Serializable: the outer class holds it in a field, and serializing the outer
     * object would fail on a non-serializable value.
     */
    class ExtraData : Serializable {
        @SerializedName("questionId")
        var questionId: Long = 0

        @SerializedName("homeworkId")
        var homeworkId: Long = 0

        @SerializedName("questionIndex")
        var questionIndex: Int = 0

        @SerializedName("answerStatus")
        var answerStatus: Int = 0

        @SerializedName("correctStatus")
        var correctStatus: Int = 0

        /**
         * Read and written under the key held in TEMPLATE_EXTRA_DATA_ASK, not under the property
         * name.
         */
        @SerializedName("userHomeworkItemAskToday")
        var userHomeworkItemAskToady: Int = 0

        @SerializedName("cardIndex")
        var cardIndex = 0

        /**
         * Gson reads JSON object keys as strings and parses each one as an Int; each instance
         * starts with its own empty map.
         */
        @SerializedName("helpStatus")
        var helpStatus: MutableMap<Int, Int> = mutableMapOf<Int, Int>()

        @SerializedName("originalImage")
        var originalImage = ""

        @SerializedName("env")
        var env: String = ""

        @SerializedName("envVar")
        var envVar: String = ""
    }
}
