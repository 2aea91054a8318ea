package lib.core.base.app.prefs

import android.content.Context
import com.fenrozo.common.utility.kv.SpWrapper

/**
 * Opens the named key-value store (one SpWrapper per name) that start code reads and writes.
 */
object PreferenceHelper {
    fun get(context: Context, name: String): SpWrapper = SpWrapper(context, name)
}
