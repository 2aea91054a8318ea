package courseware.current

import edu.drariza.page.Courseware

/**
 * The courseware whose page is shown now, for the room's courseware parts. The courseware manager
 * resets it when it starts, writes it when a page of another courseware is shown and releases it
 * when it ends.
 */
object CurrentCoursewareHolder {

    @Volatile
    private var courseware: Courseware? = null

    @JvmStatic
    fun getCourseware(): Courseware? = courseware

    @JvmStatic
    fun setCourseware(courseware: Courseware?) {
        this.courseware = courseware
    }

    @JvmStatic
    fun reset() {
        courseware = null
    }

    @JvmStatic
    fun release() {
        courseware = null
    }
}
