/*
 * An exception for fragment-action failures that can carry the LifecycleOwner involved and a
 * maybeCrash flag, both settable only inside the module. getActivity resolves an Activity in two
 * steps: first through ExecutorRegistry for the owner, then, if there is no owner or that lookup
 * fails, by reading the framework's ActivityThread records through reflection. getRootCause walks
 * the cause chain to its last link.
 */
package com.welsato.common.fragment

import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.fragment.commit.ExecutorRegistry

@Suppress("MemberVisibilityCanPrivate")
@Keep
open class FragmentException(errorMessage: String, cause: Throwable? = null) : Exception(errorMessage, cause) {

    var owner: LifecycleOwner? = null
        internal set

    var maybeCrash = false
        internal set

    constructor(owner: LifecycleOwner?, message: String, cause: Throwable? = null) : this(message, cause) {
        this.owner = owner
    }

    /**
     * Returns the activity of the first record whose paused field is false, in the map's iteration
     * order. Any reflection failure is printed and results in null.
     */
    private fun findActivityByReflect(): Activity? {
        kotlin.runCatching {
            val klassActivityThread = Class.forName("android.app.ActivityThread")
            val activityThread = klassActivityThread.getMethod("currentActivityThread").invoke(null)
            val mActivityList = klassActivityThread.getDeclaredField("mActivities")
            mActivityList.isAccessible = true
            val activities = mActivityList.get(activityThread) as Map<*, *>

            activities.values.forEach {
                // Null records are skipped.
                it ?: return@forEach
                val activityRecordKlass = it.javaClass
                val paused = activityRecordKlass.getDeclaredField("paused")
                paused.isAccessible = true
                val isPaused = paused.getBoolean(it)
                if (isPaused) {
                    return@forEach
                }
                val activityField = activityRecordKlass.getDeclaredField("activity")
                activityField.isAccessible = true
                val activity = activityField.get(it)
                // A non-local return out of findActivityByReflect from inside the inline forEach
                // lambda. A null activity field makes this cast throw, which runCatching catches,
                // so the method returns null.
                return activity as Activity
            }

        }.onFailure {
            it.printStackTrace()
        }

        return null
    }

    /**
     * 在 [owner] 无效的情况下，采用反射兜底获取前台Activity。
     */
    fun getActivity(): Activity? {
        // An exception from requireActivity is treated like a null result, and both fall through
        // to the reflective lookup.
        owner?.let {
            val activity = try {
                ExecutorRegistry.instance.requireActivity(it)
            } catch (e: Exception) {
                null
            }
            if (activity != null) {
                return activity
            }
        }

        return findActivityByReflect()
    }

    /**
     * Stops at a throwable with no cause or one that is its own cause. For example, this exception
     * caused by an IOException with no cause returns the IOException, and an exception with no
     * cause returns itself.
     */
    fun getRootCause(): Throwable {
        var current: Throwable = this
        while (true) {
            val cause = current.cause
            if (cause == null || current == cause) {
                return current
            }
            current = cause
        }
    }

}
