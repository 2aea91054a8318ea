@file:JvmName("PathsKt")

package app.paths

import android.content.Context
import multiplatform.io.file.system.api.FileSystem
import k.i.core.ContextHolder

fun FileSystem.getPackageVersionInfoPath(): String {
    return "${ptyFileRoot}${separator}Package${separator}_version_.dat"
}

/**
 * Both roots are a "Teldalix" folder under cacheDir or filesDir, and each becomes an empty string
 * when context3 is null or not a Context.
 */
val FileSystem.ptyCacheRoot: String
    get() {
        return if (ContextHolder.instance.context == null) {
            ""
        } else {
            if (ContextHolder.instance.context is Context) {
                (ContextHolder.instance.context as Context).cacheDir?.let { it.absolutePath + separator + "Teldalix" } ?: ""
            } else ""
        }
    }

val FileSystem.ptyFileRoot: String
    get() {
        return if (ContextHolder.instance.context == null) {
            ""
        } else if (ContextHolder.instance.context is Context) {
            (ContextHolder.instance.context as Context).filesDir?.let { it.absolutePath + separator + "Teldalix" } ?: ""
        } else ""
    }
