package app.paths

import android.content.Context
import pty.io.file.path.util.FileHelper
import k.i.core.ContextHolder

fun FileHelper.getPackageVersionInfoPath(): String {
    return "${ptyFileRoot}${separator()}Package${separator()}_version_.dat"
}

/**
 * Both roots are a "Teldalix" folder under cacheDir or filesDir, and each becomes an empty string
 * when context3 is null or not a Context.
 */
val FileHelper.ptyCacheRoot: String
    get() {
        return if (ContextHolder.instance.context3 == null) {
            ""
        } else {
            if (ContextHolder.instance.context3 is Context) {
                (ContextHolder.instance.context3 as Context).cacheDir?.let { it.absolutePath + separator() + "Teldalix" } ?: ""
            } else ""
        }
    }

val FileHelper.ptyFileRoot: String
    get() {
        return if (ContextHolder.instance.context3 == null) {
            ""
        } else if (ContextHolder.instance.context3 is Context) {
            (ContextHolder.instance.context3 as Context).filesDir?.let { it.absolutePath + separator() + "Teldalix" } ?: ""
        } else ""
    }
