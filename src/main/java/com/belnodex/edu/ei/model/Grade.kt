/*
 * One grade enum entry; gradeMap() indexes these entries by key.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class Grade(
    @c_2("enum_key") val key: Int,
    @c_2("enum_desc") val desc: String,
    @c_2("enum_translate_key") val translateKey: String
)
