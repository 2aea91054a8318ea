/*
 * Source of the current keynote page and user video mode as observable LiveData, with init and
 * release calls around its use.
 */
package app.courseware.trace;

import androidx.lifecycle.LiveData;

import com.edu.classroom.courseware.api.provider.entity.KeynotePage;

import edu.drariza.common.UserVideoMode;

import org.jetbrains.annotations.NotNull;

public interface CoursewareSource {
    @NotNull
    LiveData<KeynotePage> getKeynotePage();
    @NotNull
    LiveData<UserVideoMode> getUserVideoMode();
    void init();
    void release();
}
