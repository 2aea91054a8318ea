/*
 * Wraps the textbook tree found under the response's data key for Gson.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName

data class TextBookTreeResp(@SerializedName("data") val data: TextBookTree)
