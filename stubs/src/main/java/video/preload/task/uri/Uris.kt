@file:JvmName("Uris")

package video.preload.task.uri

import android.net.Uri

/**
 * Stands in for the preload SDK's string-to-Uri helper (video.preload, served by no registry):
 * parses the string with android.net.Uri.
 */
fun String.toUri(): Uri = Uri.parse(this)
