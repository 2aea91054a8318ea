/*
 * Wraps a SearchBuilder.Builder as a function that builds an optional permission hint dialog for
 * an Activity.
 */
package com.cyrerio.photosearchbiz.homwork.search

import android.app.Activity
import app.biz.photo.search.homework.SearchBuilder
import app.biz.photo.search.homework.permission.dialog.PermissionHintDialog

class GotoSearchLambda1(val builder: SearchBuilder.Builder) : Function1<Activity, PermissionHintDialog?> {
    override fun invoke(activity: Activity): PermissionHintDialog? {
        // Yields null when the config has no dialog provider.
        return builder.config.dialogProvider()?.invoke(activity)
    }

}
