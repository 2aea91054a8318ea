/*
 * Keeps homework preferences in the homework_sp store, where the set of shown videos is saved as a
 * JSON string of strings.
 */
package com.cyrerio.photosearchbiz.core.sp

import com.base.service.config.api.ConfigService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrerio.photosearchbiz.core.ConfigModule

/**
 * <pre>
 *     @Comments : shared preference for homework
 * </pre>
 */
object HomeworkPs : BaseSp("homework_sp", {
    (ConfigModule.configService as ConfigService).getConfig()
    "".toLongOrNull() ?: 0L
}) {

    // Parsed only once, on first access, so later writes to showedVideosJson do not change this
    // set.
    val showedVideos by lazy {
        // An empty stored string, which is the delegate's default, yields a new empty set without
        // parsing.
        if (showedVideosJson.isEmpty()) HashSet<String>()
        else Gson().fromJson<HashSet<String>>(
            showedVideosJson,
            object : TypeToken<HashSet<String>>() {}.type
        )
    }
    var showedVideosJson by SpDelegate<String>(this, "showedVideos", "")

    fun setShowedVideosFlag(flag: Boolean) {}
}
