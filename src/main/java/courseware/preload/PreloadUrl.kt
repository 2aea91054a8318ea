package courseware.preload

/**
 * One page image to prefetch: its webp address, which keys the preload tasks, and the backup
 * address handed to the fetch with it.
 */
data class PreloadUrl(val url: String, val bkUrl: String?)
