package courseware.manager

/**
 * The fetch guards of the courseware manager: whether the courseware list or a page is being
 * fetched, and which list fetches (by courseware) and page fetches (by courseware and page) have
 * failed, so that they are not asked again.
 */
class CoursewareDataController {

    @Volatile
    private var coursewareFetching = false

    @Volatile
    private var pageFetching = false

    private val failedCoursewares = mutableSetOf<String>()

    private val failedPages = mutableSetOf<Pair<String, String>>()

    fun isCoursewareFetching(): Boolean = coursewareFetching

    fun setCoursewareFetching(fetching: Boolean) {
        coursewareFetching = fetching
    }

    @Synchronized
    fun hasFetchFailed(coursewareId: String): Boolean = coursewareId in failedCoursewares

    @Synchronized
    fun markFetchFailed(coursewareId: String) {
        failedCoursewares.add(coursewareId)
    }

    fun setPageFetching(fetching: Boolean) {
        pageFetching = fetching
    }

    /** A page may be asked for while no page fetch runs and its earlier fetch has not failed. */
    @Synchronized
    fun canFetchPage(coursewareId: String, pageId: String): Boolean =
        !pageFetching && (coursewareId to pageId) !in failedPages

    @Synchronized
    fun markPageFetchFailed(coursewareId: String, pageId: String) {
        failedPages.add(coursewareId to pageId)
    }
}
