/*
 * Static helpers: one checks whether a file type is the interactive, H5 or Cocos type; the other
 * reads the flag returned by getBoeEnabled from classroom core web view settings.
 */
package event.listener;

import edu.drariza.page.FileType;

import app.classroom.settings.ClassroomSettingsManager;

import org.jetbrains.annotations.Nullable;

public final class FileTypeUtils {
    /**
     * A null type matches none of the three and yields false.
     */
    public static final boolean isWebType(@Nullable FileType fileType) {
        return fileType == FileType.FileTypeInteractive || fileType == FileType.FileTypeH5 || fileType == FileType.FileTypeCocos;
    }

    public static final boolean isWebViewEnabled() {
        return ClassroomSettingsManager.INSTANCE.getClassroomCoreSettings().webViewSettings().getBoeEnabled();
    }
}
