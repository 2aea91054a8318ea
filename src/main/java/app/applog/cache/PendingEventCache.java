/*
 * Buffers EventSchema beans per table name in tableCaches. When 20 beans are buffered in total,
 * every table is drained and each table's list goes to SqlBatch.batchBuilder.buildInsertStatements
 * in retry mode. In that mode, a failed batch moves into pendingBeans, and once pendingBeans holds
 * more than 10 beans, flushPending sends them again with no callback. refreshCache drains the
 * buffers without retry, so failures there are not requeued.
 */
package app.applog.cache;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.callback.SqlResultCallback;
import sdk.event.EventSchema;
import velrinia.sql.SqlBatch;
import lib.core.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class PendingEventCache {

  public final static PendingEventCache INSTANCE = new PendingEventCache();

  public final static ConcurrentHashMap<String, CopyOnWriteArrayList<EventSchema>> tableCaches
      = new ConcurrentHashMap<>();

  public final static List<EventSchema> pendingBeans = new CopyOnWriteArrayList<>();

  /**
   * Ignores its argument and returns the shared static list.
   */
  public static final List getPendingBeans(PendingEventCache cache) {
    return pendingBeans;
  }

  public final boolean isCacheFull() {
    int eventNumber = 0;
    for (Map.Entry<String, CopyOnWriteArrayList<EventSchema>> entry : tableCaches.entrySet()) {
      eventNumber += entry.getValue().size();
    }
    // Counts beans across all tables; for example, 12 in one table and 8 in another reach the
    // threshold of 20.
    return eventNumber >= 20;
  }

  public final void refreshCache() {
    refreshCacheInternal(false);
  }

  public final void addBean(@NotNull EventSchema bean) {
    Intrinsics.checkParameterIsNotNull(bean, "bean");
    // putIfAbsent followed by get makes concurrent callers for the same table share one list.
    tableCaches.putIfAbsent(bean.getTableName(), new CopyOnWriteArrayList<>());
    CopyOnWriteArrayList<EventSchema> cache = tableCaches.get(bean.getTableName());
    if (cache != null) {
      cache.add(bean);
    }
    if (isCacheFull()) {
      refreshCacheInternal(true);
    }
  }

  public final void refreshCacheInternal(boolean retry) {
    Logger2.INSTANCE.debug("EventInsert", "refreshCacheInternal, retry = " + retry);
    if (tableCaches.isEmpty()) {
      return;
    }
    ConcurrentHashMap<String, CopyOnWriteArrayList<EventSchema>> caches = new ConcurrentHashMap<>();
    for (String key : tableCaches.keySet()) {
      // Each table list is removed from tableCaches before it is sent, so beans added meanwhile go
      // into a fresh list for the next refresh.
      CopyOnWriteArrayList<EventSchema> list = tableCaches.remove(key);
      if (list != null) {
        caches.put(key, list);
      }
    }
    Set<Map.Entry<String, CopyOnWriteArrayList<EventSchema>>> entries =
        caches.entrySet();
    for (Map.Entry<String, CopyOnWriteArrayList<EventSchema>> entry : entries) {
      SqlBatch.batchBuilder.buildInsertStatements(entry.getValue(), new SqlResultCallback() {
        @Override
        public final void onResult(@Nullable ExecuteSQLResult result) {
          // A null result is not treated as a failure. Requeueing happens only in retry mode, and
          // only for results that report failure.
          if (result != null && !result.isSuccess() && retry) {
            getPendingBeans(PendingEventCache.INSTANCE).addAll(entry.getValue());
            if (getPendingBeans(PendingEventCache.INSTANCE).size() > 10) {
              PendingEventCache.INSTANCE.flushPending();
            }
          }
        }
      });
    }
  }

  public final void flushPending() {
    // Works from a snapshot and removes each bean from pendingBeans by equality, so beans added
    // after the snapshot stay for a later flush.
    ArrayList<EventSchema> pending = new ArrayList<>(pendingBeans);
    for (EventSchema bean : pending) {
      pendingBeans.remove(bean);
    }
    // Sent with a null callback, so a failure here is not requeued.
    SqlBatch.batchBuilder.buildInsertStatements(pending, null);
  }

  public final void addBeans(@NotNull List<? extends EventSchema> beans) {
    Intrinsics.checkParameterIsNotNull(beans, "beans");
    for (EventSchema bean : beans) {
      INSTANCE.addBean(bean);
    }
  }
}
