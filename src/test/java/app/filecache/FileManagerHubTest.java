/*
 * Wires FileManagerHub to an in-memory depend and checks its tracking and cleanup. Files under the
 * app's cache and files folders are recorded with a time under the short-term type, unknown types
 * fall back to short-term, and paths elsewhere are ignored. A cleanup run should delete a file
 * whose record is two hours old, past the one-hour limit, and keep a fresh one.
 */
package app.filecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileManagerHubTest {

    /** The host's side: records in memory, a one-hour short-term cache. */
    static final class MemoryDepend implements FileManagerDepend {
        /**
         * Records per store name, each mapping a file path to a time in milliseconds. A store is
         * created on first access.
         */
        final Map<String, Map<String, Long>> records = new HashMap<>();

        @Nullable
        @Override
        public Long getRecordTime(@NotNull String sp, @NotNull String path) {
            return getAllRecords(sp).get(path);
        }

        @NotNull
        @Override
        public Map<String, Long> getAllRecords(@NotNull String sp) {
            // computeIfAbsent creates an empty store on any read, so getRecordTime and
            // removeRecord never meet a null map.
            return records.computeIfAbsent(sp, key -> new HashMap<>());
        }

        @Override
        public float getCleanIntervalMinutes() {
            return 0;
        }

        @NotNull
        @Override
        public ManagerConfig getLongTermConfig() {
            return new ManagerConfig("long", 50, 720);
        }

        @Nullable
        @Override
        public List<ManagerConfig> getExtraConfigs() {
            return null;
        }

        @NotNull
        @Override
        public ManagerConfig getShortTermConfig() {
            return new ManagerConfig("short", 20, 1);
        }

        @Override
        public void log(int priority, @NotNull String tag, @NotNull String message) {
        }

        @Override
        public void putRecordTime(@NotNull String sp, @NotNull String path, long time) {
            getAllRecords(sp).put(path, time);
        }

        @Override
        public void removeRecord(@NotNull String sp, @NotNull String path) {
            getAllRecords(sp).remove(path);
        }
    }

    @Test
    public void cacheFilesPastTheirAgeAreDeletedOnCleanup() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        MemoryDepend depend = new MemoryDepend();
        // EiApplication's start already set the hub up with the app's depend.
        FileManagerHub.managers.clear();
        FileManagerHub.INSTANCE.init(context, depend);
        String shortTerm = FileManagerHub.INSTANCE.getShortTermType();

        File fresh = write(new File(context.getCacheDir(), "fresh.png"));
        File old = write(new File(context.getFilesDir(), "old.png"));
        FileManagerHub.INSTANCE.getLruCacheFile(fresh.getAbsolutePath(), shortTerm);
        // The unrecognised type string is recorded under the short-term type, which is why the
        // size check below counts it there.
        FileManagerHub.INSTANCE.getLruCacheFile(old.getAbsolutePath(), "unknown type goes to short term");
        assertNotNull(depend.getRecordTime(shortTerm, fresh.getAbsolutePath()));
        // Files outside the app's own folders are not tracked.
        FileManagerHub.INSTANCE.getLruCacheFile("/system/etc/channel.json", shortTerm);
        // Two records, fresh and old. The system path added none.
        assertEquals(2, depend.getAllRecords(shortTerm).size());

        // Back-dates the old record by 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours, beyond the
        // short-term age of one.
        depend.putRecordTime(shortTerm, old.getAbsolutePath(), System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
        // Runs the cleanup task directly on the test thread, so its effects are visible at once.
        FileManagerHub.CleanupTask.INSTANCE.run();

        assertNull(depend.getRecordTime(shortTerm, old.getAbsolutePath()));
        assertFalse(old.exists());
        // The fresh record is only moments old, so its file survives the same run.
        assertTrue(fresh.exists());
    }

    /**
     * Writes 16 zero bytes so the file exists with content. Try-with-resources closes the stream
     * before the path is used.
     */
    private static File write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return file;
    }
}
