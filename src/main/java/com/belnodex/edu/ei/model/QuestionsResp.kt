/*
 * Wraps the question data found under the response's data key for Gson.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class QuestionsResp(@SerializedName("data") val data: QuestionsData)
