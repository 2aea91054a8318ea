/*
 * Per-namespace view over the host's timestamp records. recordTime and removeRecord write through
 * FileManagerDepend using spName, listFilesByTime returns recorded files oldest first, and
 * listOvertimeFiles keeps those whose time the supplied filter accepts. The store holds no data of
 * its own, so every call reads the host's current records, and two stores with the same name share
 * them.
 */
package app.filecache;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordStore {
    @NotNull
    public final Function1<Long, Boolean> overtimeFilter;
    @NotNull
    public final String spName;

    public RecordStore(@NotNull String sp, @NotNull Function1<? super Long, Boolean> overtimeFilter) {
        Intrinsics.checkParameterIsNotNull(sp, "sp");
        Intrinsics.checkParameterIsNotNull(overtimeFilter, "overtimeFilter");
        this.spName = sp;
        // The filter decides what overtime means: LruFileManager passes an age check and
        // TempFileManager passes a session check.
        this.overtimeFilter = (Function1<Long, Boolean>) overtimeFilter;
    }

    @NotNull
    public final List<File> listFilesByTime() {
        // Oldest record first
        Iterable sorted = CollectionsKt.sortedWith((Iterable) FileManagerHub.INSTANCE.getDepend().getAllRecords(this.spName).entrySet(), (Comparator) AnonymousClass_SortedBy_TimestampComparator.INSTANCE);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
            Object value = entry.getValue();
            // Entries whose value is not a Long are left out, so other data in the namespace is
            // ignored.
            if (!(value instanceof Long)) {
                value = null;
            }
            // The map key is the absolute path written by recordTime.
            File file = value != null ? new File((String) entry.getKey()) : null;
            if (file != null) {
                arrayList.add(file);
            }
        }
        return arrayList;
    }

    @NotNull
    public final List<File> listOvertimeFiles() {
        Iterable files = listFilesByTime();
        ArrayList arrayList = new ArrayList();
        for (Object obj : files) {
            File file = (File) obj;
            FileManagerDepend depend = FileManagerHub.INSTANCE.getDepend();
            String str = this.spName;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
            // Each time is read again per file instead of taken from the sorted map. A record
            // removed in between yields 0, and 0 is what the filter sees.
            Long record = depend.getRecordTime(str, absolutePath);
            if (this.overtimeFilter.invoke(Long.valueOf(record != null ? record.longValue() : 0L)).booleanValue()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Records are keyed by absolute path, so different File objects for the same path share one
     * record.
     */
    public final void recordTime(@NotNull File file, long time) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        FileManagerDepend depend = FileManagerHub.INSTANCE.getDepend();
        String str = this.spName;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        depend.putRecordTime(str, absolutePath, time);
    }

    public final void removeRecord(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        FileManagerDepend depend = FileManagerHub.INSTANCE.getDepend();
        String str = this.spName;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        depend.removeRecord(str, absolutePath);
    }

    /**
     * Orders entries by ascending Long value, and a non-Long value compares as 0. For example, the
     * values 5, 2 and a String sort as String, 2, 5.
     */
    public static final class AnonymousClass_SortedBy_TimestampComparator<T> implements Comparator<T> {
        public static final AnonymousClass_SortedBy_TimestampComparator INSTANCE = new AnonymousClass_SortedBy_TimestampComparator();

        public final int compare(Map.Entry<String, ? extends Object> a, Map.Entry<String, ? extends Object> b) {
            Object value = a.getValue();
            Long l = (Long) (!(value instanceof Long) ? null : value);
            long longValue = l != null ? l.longValue() : 0L;
            Object value2 = b.getValue();
            Long l2 = (Long) (value2 instanceof Long ? value2 : null);
            long longValue2 = l2 != null ? l2.longValue() : 0L;
            return longValue < longValue2 ? -1 : longValue == longValue2 ? 0 : 1;
        }

        /**
         * Bridge for the raw Comparator interface; it casts each argument to Map.Entry.
         */
        @Override
        public int compare(T a, T b) {
            return compare((Map.Entry) a, (Map.Entry) b);
        }
    }
}
