/*
 * create() returns a new EnvSettings at its field defaults, and the nested classes are the Gson
 * targets for the memory, disk, cpu and network sections that EnvSettings.parse reads. Each nested
 * class carries one limit that starts at 5000.
 */
package app.classroom.settings;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;

public final class EnvSettingsProvider implements app.settings3.api.adapter.InstanceProvider<EnvSettings> {
    @Override // app.settings3.api.adapter.InstanceProvider
    @NotNull
    public EnvSettings create() {
        return new EnvSettings();
    }

    /**
     * Common supertype of the four section configs; it adds no fields of its own.
     */
    public static class EnvConfigBase {
        public EnvConfigBase() {
            CollectionsKt.mutableListOf(new Integer[]{200, 400, 600, 800, 1200});
        }
    }

    public static final class MemEnvConfig extends EnvConfigBase {
        /**
         * Starts at 5000; Gson builds the object through the no-argument constructor, so a section
         * without this field keeps 5000.
         */
        public int limit;

        public MemEnvConfig() {
            CollectionsKt.mutableListOf(new Integer[]{200, 400, 600, 800, 1200});
            this.limit = 5000;
        }

        public final int getLimit() {
            return this.limit;
        }
    }

    /**
     * Same shape as MemEnvConfig: a limit that starts at 5000 and is replaced by whatever the disk
     * section supplies.
     */
    public static final class DiskEnvConfig extends EnvConfigBase {
        public int limit;

        public DiskEnvConfig() {
            CollectionsKt.mutableListOf(new Integer[]{300, 500, 800, 1200, 1500});
            this.limit = 5000;
        }

        public final int getLimit() {
            return this.limit;
        }
    }

    public static final class CpuEnvConfig extends EnvConfigBase {
        public int limit;

        public CpuEnvConfig() {
            CollectionsKt.mutableListOf(new Integer[]{200, 400, 600, 800, 1200});
            this.limit = 5000;
        }

        public final int getLimit() {
            return this.limit;
        }
    }

    public static final class NetEnvConfig extends EnvConfigBase {
        public int limit;

        public NetEnvConfig() {
            new ArrayList<>();
            this.limit = 5000;
        }

        public final int getLimit() {
            return this.limit;
        }
    }
}
