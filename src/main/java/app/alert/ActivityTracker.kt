/*
 * Follows which activity is in the foreground through the lifecycle callbacks and calls the
 * listener with the new resumed activity and the one it replaced. createdActivity holds an
 * activity that was created but not yet resumed, and getTopActivity prefers it. stoppedActivity is
 * kept weakly so a "from" activity can still be reported when the old one stopped before the new
 * one resumed. register must run before any of this works; with findCurrent it fills
 * resumedActivity by reflection. Stopping a finishing activity, or destroying one, also dismisses
 * any alert showing for it.
 */
package app.alert

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker(private val activityChangeListener: (activity: Activity?, fromActivity: Activity?) -> Unit) :
    Application.ActivityLifecycleCallbacks {
    var application: Application? = null
        private set

    private var createdActivity: Activity? = null

    var resumedActivity: Activity? = null
        private set

    private var stoppedActivity: WeakReference<Activity>? = null

    fun register(application: Application, findCurrent: Boolean) {
        // Registering the same application again would add the callbacks a second time, so
        // repeated calls return here.
        if (application == this.application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        // Without this, resumedActivity stays null until the next resume, and the first change
        // would report no previous activity.
        if (findCurrent) resumedActivity = findResumedActivity()
    }

    fun getTopActivity(): Activity? {
        // Between create and resume, the new activity is the one coming to the front. For example,
        // with A resumed and B just created, this returns B.
        return createdActivity ?: resumedActivity
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity != createdActivity) createdActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // return@also leaves only this block, so the cleanup after it still runs. A repeated
        // resume of the same activity sends no notification.
        activity.also {
            if (it == resumedActivity) return@also
            // On a normal A to B switch, A is still resumedActivity here and is the one reported.
            // If A already stopped, resumedActivity is null and the weak reference supplies it.
            val fromActivity = resumedActivity ?: stoppedActivity?.get()
            resumedActivity = it
            activityChangeListener(it, fromActivity)
        }
        // The pending created activity has now resumed, so getTopActivity falls back to
        // resumedActivity.
        if (null != createdActivity) createdActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Stops of any activity other than the current resumed one are ignored.
        if (activity == resumedActivity) {
            stoppedActivity = WeakReference(activity)
            resumedActivity = null
            // An activity that is only sent to the background keeps its alert; only a finishing
            // one has it dismissed.
            if (activity.isFinishing && AlertManager.INSTANCE.isAlertShowing(activity)) {
                AlertManager.INSTANCE.dismissForActivity(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == createdActivity) createdActivity = null
        if (AlertManager.INSTANCE.isAlertShowing(activity)) {
            AlertManager.INSTANCE.dismissForActivity(activity)
        }
    }

    // 通过反射遍历 ActivityThread 的 mActivities，返回未处于 paused 状态的 Activity；找不到时返回 null
    fun findResumedActivity(): Activity? {// 先拿到 ActivityThread对象
        // Any failure here (missing method or field, access denied, wrong cast) is caught and
        // printed, and the method returns null. The first record in map iteration order whose
        // paused flag is false wins.
        try {
            val forName = Class.forName("android.app.ActivityThread")
            val activityThreadField = forName.getMethod("currentActivityThread")
            val currentActivityThread = activityThreadField.invoke(null)
            val activitiesField = forName.getDeclaredField("mActivities")
            activitiesField.setAccessible(true)
            val activities = activitiesField.get(currentActivityThread) as Map<*, *>
            for (activityRecord in activities.values) {
                activityRecord?.apply {
                    val activityRecordClass: Class<*> = this.javaClass
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.setAccessible(true)
                    if (!pausedField.getBoolean(this)) {
                        val activityField = activityRecordClass.getDeclaredField("activity")
                        activityField.setAccessible(true)
                        return activityField.get(this) as Activity
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}
