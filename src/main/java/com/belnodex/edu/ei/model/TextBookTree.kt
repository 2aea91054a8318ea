/*
 * Holds the supported textbook list and hands one GlobalConfig down to every book.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TextBookTree(@SerializedName("support_lists") val textbooks: ArrayList<TextBook>) {
    var config: GlobalConfig? = null
        set(value) {
            field = value
            textbooks.forEach {
                it.config = value
            }
        }
}
