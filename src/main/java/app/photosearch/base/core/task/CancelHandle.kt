package app.photosearch.base.core.task

/**
 * The handle that com.cyrerio.photosearchbiz.core.utils.postDelayedCancelable returns for a delayed
 * action: setting canceled before the delay ends keeps the action from running.
 */
class CancelHandle {
    @Volatile
    var canceled: Boolean = false
}
