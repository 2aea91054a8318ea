package courseware.error.keynote.storage

import classroom.config.ClassroomConfig
import java.io.File

/**
 * Where the courseware's files are kept: a "courseware" folder under the app's files directory,
 * with one subfolder per kind (the keynote images under "keynote"). Each folder is made when first
 * asked for.
 */
object CoursewareFileStore {

    fun getDir(sub: String?): File {
        val root = File(ClassroomConfig.getInstance().appContext.filesDir, "courseware")
        val dir = if (sub == null) root else File(root, sub)
        ensureDir(dir)
        return dir
    }

    fun getCoursewareDir(): File = getDir(null)

    fun getKeynoteDir(): File = getDir("keynote")

    fun ensureDir(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
