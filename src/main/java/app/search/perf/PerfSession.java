/*
 * Holds the state of one search for PerfReporter: a random UUID task id and creation time fixed at
 * construction, three boolean flags, and two running millisecond totals kept apart for search
 * stages and upload stages. A new instance starts with flags false, totals zero and an empty
 * scene; PerfReporter.startSearch sets the scene right after building one.
 */
package app.search.perf;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class PerfSession {
    @NotNull
    public String taskId;
    /**
     * Milliseconds since the epoch, taken once in the constructor.
     */
    public long createTime;


    public boolean searchFlagA;
    public boolean searchFlagB;
    public boolean uploadFlag;
    /**
     * Sum of every elapsed time passed to addSearchTotalTime since construction.
     */
    public long searchTotalTime;
    /**
     * Sum of every elapsed time passed to addUploadTotalTime since construction.
     */
    public long uploadTotalTime;
    @NotNull
    public String searchScene;

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setSearchFlagA(boolean value) {
        this.searchFlagA = value;
    }

    public final void setSearchFlagB(boolean value) {
        this.searchFlagB = value;
    }

    @NotNull
    public final String getSearchScene() {
        return this.searchScene;
    }

    @NotNull
    public final String getTaskId() {
        return this.taskId;
    }

    public final boolean isUploadFlag() {
        return this.uploadFlag;
    }

    public final boolean isSearchFlagA() {
        return this.searchFlagA;
    }

    public final boolean isSearchFlagB() {
        return this.searchFlagB;
    }

    public final void setSearchScene(@NotNull String value) {
        this.searchScene = value;
    }

    public final long getSearchTotalTime() {
        return this.searchTotalTime;
    }

    public final void setUploadFlag(boolean value) {
        this.uploadFlag = value;
    }

    public final long getUploadTotalTime() {
        return this.uploadTotalTime;
    }

    /**
     * Adds to the running total: 200 then 350 gives 550.
     */
    public final void addUploadTotalTime(long time) {
        long current = this.uploadTotalTime;
        this.uploadTotalTime = current + time;
    }

    public final void addSearchTotalTime(long time) {
        this.searchTotalTime += time;
    }

    /**
     * The random UUID makes each session's task id distinct, so reports from different searches
     * can be told apart.
     */
    public PerfSession() {
        this.createTime = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();

        this.taskId = uuid;
        this.searchScene = "";
    }
}
