/*
 * The host supplies this dependency to the cache: per-namespace records that map a path to a
 * timestamp, the manager configs, the cleanup interval and logging. RecordStore reads and writes
 * records through it, using its spName as the sp namespace.
 */
package app.filecache;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileManagerDepend {
    @Nullable
    Long getRecordTime(@NotNull String sp, @NotNull String path);

    @NotNull
    Map<String, ?> getAllRecords(@NotNull String sp);

    float getCleanIntervalMinutes();

    @NotNull
    ManagerConfig getLongTermConfig();

    @Nullable
    List<ManagerConfig> getExtraConfigs();

    @NotNull
    ManagerConfig getShortTermConfig();

    /**
     * Callers pass 3, 4 or 6, which are the values of Log.DEBUG, Log.INFO and Log.ERROR.
     */
    void log(int priority, @NotNull String tag, @NotNull String message);

    void putRecordTime(@NotNull String sp, @NotNull String path, long time);

    void removeRecord(@NotNull String sp, @NotNull String path);
}
