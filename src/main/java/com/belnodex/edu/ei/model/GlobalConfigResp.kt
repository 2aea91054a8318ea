/*
 * Holds the GlobalConfig that Gson reads from the JSON key "data".
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class GlobalConfigResp(@c_2("data") val config: GlobalConfig)
