/*
 * Maps a settings interface's fully qualified name to a new instance of its matching $$Impl class,
 * passing the dispatcher to its constructor.
 */
package app.settings3;

import androidx.annotation.Nullable;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.edu.classroom.base.settings.ClassroomCoreSettings$$Impl;
import com.edu.classroom.base.settings.ClassroomTestSettings$$Impl;
import com.fenrozo.commonbusiness.settings.IAppSettings$$Impl;

import app.settings3.api.DeepLinkDispatcher;

public class SettingsImplFactory {
    @Nullable
    public static ISettings createSettingsImpl(String id, DeepLinkDispatcher d) {
        if ("com.edu.classroom.base.settings.ClassroomTestSettings".equals(id)) {
            return new ClassroomTestSettings$$Impl(d);
        } else
        if ("com.edu.classroom.base.settings.ClassroomCoreSettings".equals(id)) {
            return new ClassroomCoreSettings$$Impl(d);
        } else
        if ("com.fenrozo.commonbusiness.settings.IAppSettings".equals(id)) {
            return new IAppSettings$$Impl(d);
        }
        // Any name without a matching class, null included, gives null.
        return null;
    }
}
