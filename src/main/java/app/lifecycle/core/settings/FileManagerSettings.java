/*
 * Holds four integer limits for the file manager, two marked short and two long, each mapped from
 * a JSON key through Gson. Each limit keeps its initializer value when the key is missing from the
 * payload.
 */
package app.lifecycle.core.settings;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

/**
 * 文件管理器配置
 */
public final class FileManagerSettings implements SettingsDefault<FileManagerSettings> {

    /**
     * The short pair defaults to 20 and 7 and the long pair to 50 and 30; the code here gives no
     * unit and does no range checks.
     */
    @SerializedName("file_manager_short_size")
    public int shortFileSize = 20;

    @SerializedName("file_manager_short_age")
    public int shortFileAge = 7;


    @SerializedName("file_manager_long_size")
    public int longFileSize = 50;

    @SerializedName("file_manager_long_age")
    public int longFileAge = 30;

    public final int getLongFileAge() {
        return this.longFileAge;
    }

    public final int getLongFileSize() {
        return this.longFileSize;
    }

    public final int getShortFileAge() {
        return this.shortFileAge;
    }

    public final int getShortFileSize() {
        return this.shortFileSize;
    }

    @Override
    @NotNull
    public FileManagerSettings createDefault() {
        // Returns a new object on each call, so a caller that changes a field of this default
        // never alters anyone else's copy.
        return new FileManagerSettings();
    }
}
