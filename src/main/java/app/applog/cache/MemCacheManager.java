/*
 * Keeps bounded in-memory caches of EventSchema rows per (business, event) pair, all in static
 * maps shared through the singleton. loadEventsInfo must run first: it builds one LruEventCache
 * for each event whose config gives a positive event_count. addToMemCache fills only caches that
 * already exist, and shrinks every cache once the total row count reaches memCacheMaxSize.
 * getMemCacheJson exports an event's rows only once that cache is full. clearMemCacheByBusiness
 * and clearMemCache discard caches.
 */
package app.applog.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.event.EventSchema;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class MemCacheManager {
  public static final MemCacheManager INSTANCE = new MemCacheManager();
  /**
   * A limit on the total number of rows across all caches, not on each cache. clearMemCache sets
   * it back to 1000.
   */
  public static int memCacheMaxSize = 1000;
  //a collection of eventName.
  public static final ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
      businessEvents = new ConcurrentHashMap<>();
  public static final ConcurrentHashMap<MemCacheKey, LruEventCache<EventSchema>>
      memCaches = new ConcurrentHashMap<>();

  /**
   * An event with no configured cache is dropped without notice. The fullness check still runs
   * after every call, including calls that stored nothing.
   */
  public final void addToMemCache(@NotNull String businessName, @NotNull String eventName,
      @NotNull EventSchema insertableBean) {
    Intrinsics.checkParameterIsNotNull(businessName, "businessName");
    Intrinsics.checkParameterIsNotNull(eventName, "eventName");
    Intrinsics.checkParameterIsNotNull(insertableBean, "insertableBean");

    MemCacheKey cacheKey = new MemCacheKey(businessName, eventName);
    LruEventCache<EventSchema> cacheLruList = memCaches.get(cacheKey);
    if (cacheLruList != null) {
      cacheLruList.add(insertableBean);
    }
    if (isMemCacheFull()) {
      reduceMemCache();
    }
  }

  /**
   * Expects JSON shaped like {"eventName": {"cache_strategy": {"event_count": N}}}. A null string
   * leaves all existing state untouched.
   */
  public final void loadEventsInfo(@NotNull String businessName, @Nullable String eventsInfo) {
    Intrinsics.checkParameterIsNotNull(businessName, "businessName");

    if (eventsInfo == null) return;

    Logger2.INSTANCE.debug("CacheManager", "rawStoreEventsInfo: " + eventsInfo);
    // Clears the event lists and caches of every business, not just businessName, so loading one
    // business discards the caches of the others.
    businessEvents.clear();
    this.clearMemCache();
    try {
      final JSONObject events = new JSONObject(eventsInfo);
      Iterator<String> iterator = events.keys();
      Intrinsics.checkNotNullExpressionValue(iterator, "events.keys()");
      while (iterator.hasNext()) {
        final String eventName = iterator.next();
        // Entries that are not objects, or that have no cache_strategy object, are skipped.
        final JSONObject event = events.optJSONObject(eventName);
        if (event != null) {
          final JSONObject cacheStrategy = event.optJSONObject("cache_strategy");
          if (cacheStrategy != null) {
            // getInt throws when event_count is missing or not convertible to an int. That ends
            // the whole loop, so events already read keep their caches and later events get none.
            int cacheSize = cacheStrategy.getInt("event_count");
            Logger2.INSTANCE.debug("CacheManager",
                "eventName: " + eventName + " cacheSize: " + cacheSize);
            // A count of 0 or less means the event is not cached.
            if (cacheSize > 0) {
              final MemCacheKey cacheKey = new MemCacheKey(businessName, eventName);
              LruEventCache<EventSchema> memCacheLruList = new LruEventCache<>(cacheSize);
              memCaches.put(cacheKey, memCacheLruList);

              // The first cached event of a business creates its name list; later events append to
              // it.
              if (!businessEvents.containsKey(businessName)) {
                CopyOnWriteArrayList<String> eventList = new CopyOnWriteArrayList<>();
                businessEvents.put(businessName, eventList);
              }

              CopyOnWriteArrayList<String> eventNameList = businessEvents.get(businessName);
              if (eventNameList != null) {
                eventNameList.add(eventName);
              }
            }
          }
        }
      }
    } catch (JSONException e) {
      Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
    }
  }

  /**
   * Calls shrink(0.75) on every cache and logs each cache's size before and the size that shrink
   * returns.
   */
  public final void reduceMemCache() {
    Logger2.INSTANCE.debug("CacheManager", "reduceMemCache");

    if (memCaches.isEmpty()) return;

    for (Map.Entry<MemCacheKey, LruEventCache<EventSchema>> entry : memCaches.entrySet()) {
      int oldSize = entry.getValue().getItems().size();
      int newSize = entry.getValue().shrink(0.75);
      String eventName = entry.getKey().getEventName();
      Logger2.INSTANCE.debug("CacheManager", eventName + ": memory cache size reduced from "+
          oldSize + " to " + newSize);
    }
  }

  /**
   * Always returns an object with a single key, eventName, holding an array. The array is empty
   * when the event has no cache or the cache's isFull() is false; otherwise it holds one JSON
   * object per cached row.
   */
  @NotNull
  public final JSONObject getMemCacheJson(@NotNull String businessName,
      @NotNull String eventName) {
    Intrinsics.checkParameterIsNotNull(businessName, "businessName");
    Intrinsics.checkParameterIsNotNull(eventName, "eventName");
    MemCacheKey cacheKey = new MemCacheKey(businessName, eventName);
    LruEventCache<EventSchema> memCacheLruList = memCaches.get(cacheKey);
    JSONObject cacheDataJsonObject = new JSONObject();
    JSONArray memCacheJsonArray = new JSONArray();
    if (memCacheLruList == null) {
      Logger2.INSTANCE.debug("CacheManager", "memCacheLruList is null");
      try {
        cacheDataJsonObject.put(eventName, memCacheJsonArray);// 放空数组
      } catch (JSONException e) {
        Logger2.INSTANCE.logException(e, "", "");
      }
      return cacheDataJsonObject;
    }

    if (!memCacheLruList.isFull()) {
      int curSize = memCacheLruList.getItems().size();
      int expectedSize = memCacheLruList.getCapacity();
      Logger2.INSTANCE.debug("CacheManager", "memCacheLruList is not full, cur size = " +
          curSize + ", expected size = " + expectedSize);
      try {
        cacheDataJsonObject.put(eventName, memCacheJsonArray);// 放空数组
      } catch (JSONException e) {
        Logger2.INSTANCE.logException(e, "", "");
      }
      return cacheDataJsonObject;
    } else {
      Iterable<EventSchema> items =
          memCacheLruList.getItems();
      if (items != null) {
        for (EventSchema it : items) {
          Intrinsics.checkNotNullExpressionValue(it, "it");
          String[] colNameList = it.getColumns();
          Object[] valList = it.getValues();
          JSONObject jsonObject = new JSONObject();
          Intrinsics.checkNotNullExpressionValue(colNameList, "colNameList");
          int length = colNameList.length;
          // Pairs columns and values by index over the column count, so valList must be at least
          // as long as colNameList. A value that put rejects is logged and left out of the row.
          for (int i = 0; i < length; ++i) {
            String colName = colNameList[i];
            Object value = valList[i];
            try {
              jsonObject.put(colName, value);
            } catch (JSONException e) {
              Logger2.INSTANCE.logException(e, "", "");
            }
          }
          memCacheJsonArray.put(jsonObject);
        }
      }
      try {
        cacheDataJsonObject.put(eventName, memCacheJsonArray);
      } catch (JSONException e) {
        Logger2.INSTANCE.logException(e, "", "");
      }
      String jsonText = cacheDataJsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(jsonText, "cacheDataJsonObject.toString()");
      Logger2.INSTANCE.debug("CacheManager", "cacheDataJsonObject: " + jsonText);
      return cacheDataJsonObject;
    }
  }

  /**
   * Sums the row counts of all caches. For example, caches holding 600 and 400 rows reach the
   * limit of 1000 and report full.
   */
  public final boolean isMemCacheFull() {
    int eventNumber = 0;

    for (Map.Entry<MemCacheKey, LruEventCache<EventSchema>> entry : memCaches.entrySet()) {
      eventNumber += entry.getValue().getItems().size();
    }
    Logger2.INSTANCE.debug("CacheManager",
        "memory cache -- cur size: " + eventNumber + ", max size: " + memCacheMaxSize);
    return eventNumber >= memCacheMaxSize;
  }

  public final void clearMemCacheByBusiness(@NotNull String businessName) {
    Intrinsics.checkParameterIsNotNull(businessName, "businessName");
    Logger2.INSTANCE.debug("CacheManager", "clearMemCacheByBusiness: " + businessName);
    // The non-short-circuit | still evaluates both sides. Nothing is cleared when either map is
    // empty, and memCacheMaxSize is left unchanged.
    if (!(memCaches.isEmpty() | businessEvents.isEmpty())) {
      CopyOnWriteArrayList<String> eventList = businessEvents.get(businessName);
      if (eventList != null) {
        for (String eventName : eventList) {
          Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
          MemCacheKey cacheKey = new MemCacheKey(businessName, eventName);
          memCaches.remove(cacheKey);
        }
        // The business entry is removed only after its caches, and only when the business has an
        // event list.
        businessEvents.remove(businessName);
      }
    }
  }

  public final void clearMemCache() {
    Logger2.INSTANCE.debug("CacheManager", "clearMemCache");
    // Returns early when there are no caches, so in that case memCacheMaxSize is not reset.
    if (memCaches.isEmpty()) return;
    memCaches.clear();
    memCacheMaxSize = 1000;
  }

  /**
   * Equality and hashing use both names, so the same event name under two businesses gives two
   * distinct keys. compareTo orders keys by eventName first, then by businessName.
   */
  public static final class MemCacheKey implements Comparable<MemCacheKey> {

    @NotNull
    public final String businessName;

    @NotNull
    public final String eventName;

    public MemCacheKey(@NotNull String businessName, @NotNull String eventName) {
      Intrinsics.checkParameterIsNotNull(businessName, "businessName");
      Intrinsics.checkParameterIsNotNull(eventName, "eventName");
      this.businessName = businessName;
      this.eventName = eventName;
    }

    @NotNull
    public final String getEventName() {
      return this.eventName;
    }

    public int compareTo(@NotNull MemCacheKey other) {
      Intrinsics.checkParameterIsNotNull(other, "other");
      int result = this.eventName.compareTo(other.eventName);
      return result != 0 ? result : this.businessName.compareTo(other.businessName);
    }

    public boolean equals(@Nullable Object other) {
      if (this != other) {
        if (other instanceof MemCacheKey) {
          MemCacheKey key = (MemCacheKey) other;
          if (Intrinsics.areEqual(this.businessName, key.businessName) && Intrinsics
              .areEqual(this.eventName, key.eventName)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Computes hash(businessName)*31 + hash(eventName). For example, business "a" (97) and event
     * "b" (98) give 97*31 + 98 = 3105.
     */
    public int hashCode() {
      String value = this.businessName;
      int eventHash = 0;
      int partial = (value != null ? value.hashCode() : 0) * 31;
      value = this.eventName;
      if (value != null) {
        eventHash = value.hashCode();
      }

      return partial + eventHash;
    }

    @NotNull
    public String toString() {
      String businessValue = this.businessName;
      String eventValue = this.eventName;
      StringBuilder builder = new StringBuilder();
      builder.append("MemCacheKey(businessName=");
      builder.append(businessValue);
      builder.append(", eventName=");
      builder.append(eventValue);
      builder.append(")");
      return builder.toString();
    }
  }
}
