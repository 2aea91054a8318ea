/*
 * Describes one search as a status, a list of per-image ChildSearchInfo entries and a task id,
 * plus a mutable Serializable result. Two shortcut constructors take the task id from PerfReporter
 * at construction time. Equality and hashing cover status, childList and taskId, but not result.
 */
package app.search;

import app.search.perf.PerfReporter;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc 搜索信息数据类
 */
public final class SearchInfo {
    /**
     * The only field that can change after construction. It is left out of equals, hashCode and
     * toString, so a SearchInfo with a result equals one without.
     */
    @Nullable
    public Serializable result;
    @NotNull
    public final SearchStatus status;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here and in
     * equals and hashCode.
     */
    @NotNull
    public final List<ChildSearchInfo> childList;
    @NotNull
    public final String taskId;

    public SearchInfo(@NotNull SearchStatus status, @NotNull List<ChildSearchInfo> childList, @NotNull String taskId) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(childList, "childList");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.status = status;
        this.childList = childList;
        this.taskId = taskId;
    }

    @NotNull
    public final List<ChildSearchInfo> getChildList() {
        return childList;
    }

    @Nullable
    public final Serializable getResult() {
        return result;
    }

    @NotNull
    public final SearchStatus getStatus() {
        return status;
    }

    @NotNull
    public final String getTaskId() {
        return taskId;
    }

    /**
     * taskId left out: the current one of PerfReporter (as with mask 4 below).
     */
    public SearchInfo(@NotNull SearchStatus status, @NotNull List<ChildSearchInfo> childList) {
        // Reads PerfReporter's task id once, at this moment; later changes there do not reach this
        // object.
        this(status, childList, PerfReporter.INSTANCE.getTaskId());
    }

    // 掩码第 3 位置位时 taskId 取当前的 taskId
    public SearchInfo(SearchStatus status, List<ChildSearchInfo> childList, String taskId, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 4 or 5 has bit 4 set, so the passed taskId is dropped in favour of
        // PerfReporter's. Mask 0 or 3 keeps the passed value. The marker argument is not read.
        this(status, childList, (mask & 4) != 0 ? PerfReporter.INSTANCE.getTaskId() : taskId);
    }

    public final void setResult(@Nullable Serializable result) {
        this.result = result;
    }

    // 结果码不做保存
    public final void setResultCode(@Nullable Integer resultCode) {}

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SearchInfo) {
                SearchInfo other = (SearchInfo) o;
                if (Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(childList, other.childList)
                        && Intrinsics.areEqual(taskId, other.taskId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SearchStatus status = this.status;
        // Uses the same 31-multiplier chain as ChildSearchInfo: (status * 31 + childList) * 31 +
        // taskId.
        int result = (status != null ? status.hashCode() : 0) * 31;
        List<ChildSearchInfo> childList = this.childList;
        int result1 = (result + (childList != null ? childList.hashCode() : 0)) * 31;
        String taskId = this.taskId;
        return result1 + (taskId != null ? taskId.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SearchInfo(status=" + status + ", childList=" + childList + ", taskId=" + taskId + ")";
    }
}
