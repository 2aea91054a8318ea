package app.core.main.launch.startup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;
import java.util.Map;

import app.filecache.FileManagerDepend;
import app.filecache.FileManagerHub;
import app.filecache.ManagerConfig;
import app.lifecycle.core.settings.FileManagerSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets the app's file manager hub going at start: the hub keeps its file records in the
 * preferences file named by each record namespace, takes its limits from FileManagerSettings
 * (sizes in megabytes, ages in days, turned into the hours ManagerConfig counts) and logs to logcat.
 */
public final class FileManager {
    @NotNull
    public static final FileManager INSTANCE = new FileManager();

    private FileManager() {
    }

    /**
     * The hub takes one init per process (a second one throws on its duplicate managers), so a
     * second Application of the same process (as under test) leaves the running hub as it is.
     */
    public final void init(@NotNull Application application) {
        if (!FileManagerHub.managers.isEmpty()) {
            return;
        }
        FileManagerHub.INSTANCE.init(application, new AppFileManagerDepend(application, new FileManagerSettings().createDefault()));
    }

    private static final class AppFileManagerDepend implements FileManagerDepend {
        private final Context context;
        private final FileManagerSettings settings;

        AppFileManagerDepend(Context context, FileManagerSettings settings) {
            this.context = context;
            this.settings = settings;
        }

        private SharedPreferences prefs(String sp) {
            return context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        }

        @Nullable
        @Override
        public Long getRecordTime(@NotNull String sp, @NotNull String path) {
            SharedPreferences prefs = prefs(sp);
            return prefs.contains(path) ? prefs.getLong(path, 0L) : null;
        }

        @NotNull
        @Override
        public Map<String, ?> getAllRecords(@NotNull String sp) {
            return prefs(sp).getAll();
        }

        @Override
        public float getCleanIntervalMinutes() {
            return 3F;
        }

        @NotNull
        @Override
        public ManagerConfig getLongTermConfig() {
            return new ManagerConfig("long", settings.getLongFileSize(), settings.getLongFileAge() * 24);
        }

        @Nullable
        @Override
        public List<ManagerConfig> getExtraConfigs() {
            return null;
        }

        @NotNull
        @Override
        public ManagerConfig getShortTermConfig() {
            return new ManagerConfig("short", settings.getShortFileSize(), settings.getShortFileAge() * 24);
        }

        @Override
        public void log(int priority, @NotNull String tag, @NotNull String message) {
            Log.println(priority, tag, message);
        }

        @Override
        public void putRecordTime(@NotNull String sp, @NotNull String path, long time) {
            prefs(sp).edit().putLong(path, time).apply();
        }

        @Override
        public void removeRecord(@NotNull String sp, @NotNull String path) {
            prefs(sp).edit().remove(path).apply();
        }
    }
}
