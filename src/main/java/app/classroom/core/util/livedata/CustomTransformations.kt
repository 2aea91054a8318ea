package app.classroom.core.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * LiveData helpers of the classroom: distinct passes a value on only when it differs (equals)
 * from the one before.
 */
object CustomTransformations {
    fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
}
