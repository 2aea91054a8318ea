/*
 * Gathers item impressions per group and turns them into reportable results. Binding ties an item
 * event to a single tracker in itemMonitors, registers the view as a weakly held listener, adds
 * the item to its group's list and passes it to the group's LRU set. Collection walks each group's
 * items, turns recorded tracker sessions into JSON entries and gives non-empty arrays to the
 * subclass's buildResult. Consuming collection clears sessions and forgets items whose timer has
 * stopped and that are missing from the LRU snapshot. The default item and default group are
 * static and shared by every manager.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.impression2.ImpressionEvent;
import app.impression2.ImpressionInfo;
import app.impression2.ImpressionListener;
import app.impression2.ImpressionLruSet;
import app.impression2.ImpressionReporter;
import app.impression2.ImpressionTracker;
import app.impression2.ImpressionVisibilityListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ImpressionManager<T> {

    /**
     * Static, so every manager shares them; getDefaultItem and getDefaultGroup create them lazily
     * on first use.
     */
    public static ImpressionEvent defaultItem;
    public static ImpressionInfo defaultGroup;
    /**
     * Capacity passed to each group's ImpressionLruSet when bindItemToGroup first creates that
     * set.
     */
    public int cacheSize;

    public @interface MonitorLevel {
    }

    /**
     * Maps each group to its bound items in binding order, without duplicates; consuming
     * collection removes finished items from these lists.
     */
    public Map<ImpressionInfo, List<ImpressionEvent>> groupItems = new HashMap<ImpressionInfo, List<ImpressionEvent>>();
    /**
     * Maps each group to its LRU set; an item still present survives consuming collection even
     * after its timer stops.
     */
    public Map<ImpressionInfo, ImpressionLruSet<ImpressionEvent>> groupCaches = new HashMap<ImpressionInfo, ImpressionLruSet<ImpressionEvent>>();
    /**
     * Holds one tracker per item event; later binds of an equal item reuse it and so share its
     * session.
     */
    public Map<ImpressionEvent, ImpressionTracker> itemMonitors = new HashMap<ImpressionEvent, ImpressionTracker>();
    /**
     * Used as a weak set of bound views, since the only put stores null; a view no longer
     * referenced elsewhere drops out without an unbind call.
     */
    public WeakHashMap<ImpressionListener, Object> listeners = new WeakHashMap<ImpressionListener, Object>();
    /**
     * Copied into an item's entry last, so its keys override all others.
     */
    public WeakHashMap<ImpressionEvent, JSONObject> itemExtras = new WeakHashMap<ImpressionEvent, JSONObject>();

    public abstract T buildResult(@NonNull ImpressionInfo groupEvent, @NonNull JSONArray dataArray);

    /**
     * Hook called for every item that has a tracker and a session, before the filter that may skip
     * it. isRemove carries the isConsume flag. It does nothing by default.
     */
    public void onItemChecked(@NonNull ImpressionEvent itemEvent, @NonNull ImpressionTracker itemTracker, boolean isRemove) {
    }

    public ImpressionManager(int cacheSize) {
        // The observers are created but not kept
        new DataSetObserver() {
            @Override
            public void onChanged() {
                for (ImpressionListener listener : listeners.keySet()) {
                    listener.onImpressionStart();
                }
            }
        };

        new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyListeners();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyListeners();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyListeners();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                notifyListeners();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyListeners();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                notifyListeners();
            }

            public final void notifyListeners() {
                for (ImpressionListener listener : listeners.keySet()) {
                    listener.onImpressionStart();
                }
            }
        };
        this.cacheSize = cacheSize;
    }


    /**
     * Binds the shared default item into the default group at level 0, with no visibility
     * listener.
     */
    public void bindView(@NonNull ImpressionListener view, @Nullable ImpressionReporter reporter) {
        bindItem(null, view, reporter, null);
    }

    public final void bindItem(@Nullable ImpressionEvent item, @NonNull ImpressionListener view, @Nullable ImpressionReporter reporter, @Nullable ImpressionVisibilityListener listener) {
        bindItemWithLevel(item, view, reporter, listener, 0);
    }

    /**
     * Always uses the default group, which collectAllImpressions skips. Items bound here are
     * reported only by calling buildImpressionArray directly with getDefaultGroup().
     */
    public final void bindItemWithLevel(@Nullable ImpressionEvent item, @NonNull ImpressionListener view, @Nullable ImpressionReporter reporter, @Nullable ImpressionVisibilityListener listener, @MonitorLevel int level) {
        ImpressionEvent targetItem = item == null ? getDefaultItem() : item;
        bindItemToGroup(getDefaultGroup(), targetItem, view, reporter, listener, false, level);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void bindItemToGroup(@NonNull ImpressionInfo groupEvent, @NonNull ImpressionEvent itemEvent, @NonNull ImpressionListener itemView, @Nullable ImpressionReporter reporter, @Nullable ImpressionVisibilityListener listener, boolean isRecording, @MonitorLevel int level) {
        if (groupEvent == null || itemEvent == null || itemView == null) {
            return;
        }

        ImpressionTracker tracker = itemMonitors.get(itemEvent);
        if (tracker == null) {
            // The item's end time becomes the minimum duration and its start time the delay. These
            // values are read only when the tracker is first built.
            ImpressionTracker.ImpressionTrackerBuilder builder = new ImpressionTracker.ImpressionTrackerBuilder();
            builder.setMinDuration(itemEvent.getEndTime());
            builder.setDelayMillis(itemEvent.getStartTime());
            builder.setVisibleRatio(itemEvent.getVisibleRatio());
            builder.setMonitorLevel(level);
            builder.setRecording(isRecording);
            builder.setReporter(reporter);
            builder.setVisibilityListener(listener);

            tracker = builder.build();
            itemMonitors.put(itemEvent, tracker);

        } else {
            // A reused tracker keeps its original timing, ratio, level and recording flag. Only
            // the reporter and visibility listener are replaced, and null overwrites an earlier
            // value.
            tracker.setReporter(reporter);
            tracker.setVisibilityListener(listener);
        }

        // Runs on every bind, so rebinding a view to a different item hands it that item's
        // tracker.
        itemView.onTrackerChanged(tracker);

        if (!listeners.containsKey(itemView)) {
            listeners.put(itemView, null);
        }

        List<ImpressionEvent> items = groupItems.get(groupEvent);
        if (items == null) {
            items = new ArrayList<ImpressionEvent>();
            groupItems.put(groupEvent, items);
        }

        if (!items.contains(itemEvent)) {
            items.add(itemEvent);
        }

        ImpressionLruSet<ImpressionEvent> cache = groupCaches.get(groupEvent);
        if (cache == null) {
            cache = new ImpressionLruSet<ImpressionEvent>(cacheSize);
            groupCaches.put(groupEvent, cache);
        }

        // Called on every bind, not only for new items, so the set sees each rebind.
        cache.add(itemEvent);
    }

    /**
     * Sends onImpressionPause to every registered view, then restarts the trackers held in
     * monitors.
     */
    public void resumeAll() {
        Set<ImpressionListener> set = listeners.keySet();
        for (ImpressionListener view : set) {
            view.onImpressionPause();
        }
        resumeMonitors();
    }

    /**
     * Sends onImpressionStop to every registered view, then has each tracker in monitors record
     * its duration.
     */
    public void pauseAll() {
        Set<ImpressionListener> set = listeners.keySet();
        for (ImpressionListener view : set) {
            view.onImpressionStop();
        }
        pauseMonitors();
    }

    /**
     * Its keys are the trackers that pauseMonitors and resumeMonitors act on; while it is null or
     * empty, both do nothing.
     */
    public HashMap<ImpressionTracker, Object> monitors;

    public void pauseMonitors() {
        if (monitors != null && !monitors.isEmpty()) {
            Set<ImpressionTracker> trackerSet = monitors.keySet();
            for (ImpressionTracker tracker : trackerSet) {
                tracker.recordDuration();
            }
        }
    }

    public void resumeMonitors() {
        if (monitors != null && !monitors.isEmpty()) {
            Set<ImpressionTracker> trackerSet = monitors.keySet();
            for (ImpressionTracker tracker : trackerSet) {
                tracker.startOrResume();
            }
        }
    }


    /**
     * Consumes as it reads: sessions are cleared, so a second call reports only time recorded in
     * between.
     */
    public List<T> getImpressions() {
        return collectAllImpressions(true);
    }

    /**
     * Skips the default group by key name. Groups whose array is empty, or whose buildResult
     * returns null, add nothing. Result order follows HashMap iteration, not binding order.
     */
    public final List<T> collectAllImpressions(boolean isConsume) {
        List<T> resultList = new ArrayList<T>();
        Set<ImpressionInfo> keys = groupItems.keySet();
        for (ImpressionInfo groupEvent : keys) {
            if ("__impression_default_group__".equals(groupEvent.getKeyName())) {
                continue;
            }
            JSONArray dataArray = buildImpressionArray(groupEvent, isConsume);
            if (dataArray.length() > 0) {
                T result = buildResult(groupEvent, dataArray);
                if (result != null) {
                    resultList.add(result);
                }
            }
        }

        return resultList;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public final JSONArray buildImpressionArray(@Nullable ImpressionInfo groupEvent, boolean isConsume) {
        JSONArray dataArray = new JSONArray();
        List<ImpressionEvent> items = groupItems.get(groupEvent);
        if (items != null) {

            // The snapshot is taken only when consuming, because only the removal check reads it.
            // If the group has no LRU set, cache stays null and any stopped item may be removed.
            Map cache = null;
            if (isConsume) {
                ImpressionLruSet<ImpressionEvent> l = groupCaches.get(groupEvent);
                if (l != null) {
                    cache = l.snapshot();
                }
            }

            long monotonicTimeMillis = SystemClock.elapsedRealtime();
            long timeMillis = System.currentTimeMillis();

            for (Iterator<ImpressionEvent> iterator = items.iterator(); iterator.hasNext(); ) {
                ImpressionEvent item = iterator.next();
                ImpressionTracker tracker = itemMonitors.get(item);
                if (tracker == null) {
                    continue;
                }

                ImpressionTracker.ImpressionSession session = tracker.getSession();
                if (session == null) {
                    continue;
                }

                onItemChecked(item, tracker, isConsume);
                // Produces no entry for an item with no key name, a tracker not set to record, or
                // a session lacking a start time or a positive total. When consuming, such items
                // are still cleared and can be forgotten exactly like reported ones.
                if (TextUtils.isEmpty(item.getKeyName()) || !tracker.isRecording() || session.startTime <= 0 || session.totalDuration <= 0) {

                    if (isConsume) {
                        tracker.clearSession();
                        // Forgets an item only when its timer has stopped and it is absent from
                        // the snapshot. iterator.remove keeps the loop valid while the list
                        // shrinks.
                        if (!tracker.isTimerRunning() && (cache == null || !cache.containsKey(item))) {
                            itemMonitors.remove(item);
                            iterator.remove();
                        }
                    }
                    continue;
                }


                JSONObject index = new JSONObject();
                try {
                    index.put("id", item.getKeyName());
                    index.put("type", item.getMonitorLevel());
                    // Session start is in elapsed realtime; shift it onto wall-clock time
                    long startMillis = monotonicTimeMillis > session.startTime ? (timeMillis - (monotonicTimeMillis - session.startTime)) : timeMillis;
                    // Example: wall clock 9,000,000 ms, elapsed realtime 50,000 and session start
                    // 20,000 give 8,970,000 ms, reported as 8970 seconds. A start not earlier than
                    // now falls back to the current wall time.
                    index.put("time", startMillis / 1000);
                    long totalDuration = session.totalDuration;
                    long maxDuration = session.maxDuration;
                    if (totalDuration > 0) {
                        index.put("duration", totalDuration);
                    }

                    // Adds max_duration only when it is positive and differs from duration. For
                    // example, total 3000 with max 1200 adds it, while 1200 with 1200 does not.
                    if (maxDuration > 0 && totalDuration != maxDuration) {
                        index.put("max_duration", maxDuration);
                    }

                    // Extras are copied after the fixed fields, so they can replace id, type, time
                    // or duration.
                    JSONObject retainExtra = item.getExtraJson();
                    if (retainExtra != null) {
                        Iterator<String> retainIterator = retainExtra.keys();
                        while (retainIterator.hasNext()) {
                            String key = retainIterator.next();
                            index.put(key, retainExtra.opt(key));
                        }
                    }

                    JSONObject existsExtra = itemExtras.get(item);
                    if (existsExtra != null) {
                        Iterator<String> existsIterator = existsExtra.keys();
                        while (existsIterator.hasNext()) {
                            String key = existsIterator.next();
                            index.put(key, existsExtra.opt(key));
                        }
                    }
                } catch (JSONException e) {
                    // Even after a JSON error, the entry is still added with whatever fields were
                    // set before the failure.
                    e.printStackTrace();
                }

                dataArray.put(index);
                if (isConsume) {
                    tracker.clearSession();
                    if (!tracker.isTimerRunning() && (cache == null || !cache.containsKey(item))) {
                        itemMonitors.remove(item);
                        iterator.remove();
                    }
                }
            }
        }

        return dataArray;
    }

    /**
     * Builds the shared item on first use: level 0, empty key name, no extras.
     */
    public final ImpressionEvent getDefaultItem() {
        if (defaultItem == null) {
            defaultItem = createDefaultItem(0, "", null);
        }
        return defaultItem;
    }

    /**
     * Each call returns a new item with the given level, key name and extra. Visible ratio, start
     * time and end time are all zero, so a tracker built for it gets zero delay, minimum duration
     * and ratio.
     */
    public static ImpressionEvent createDefaultItem(@MonitorLevel final int monitorLevel, final String keyName, final JSONObject extra) {
        return new ImpressionEvent() {
            @Override
            public int getMonitorLevel() {
                return monitorLevel;
            }

            @Override
            public String getKeyName() {
                return keyName;
            }

            @Override
            public JSONObject getExtraJson() {
                return extra;
            }

            @Override
            public float getVisibleRatio() {
                return 0;
            }

            @Override
            public long getStartTime() {
                return 0;
            }

            @Override
            public long getEndTime() {
                return 0;
            }
        };
    }

    /**
     * Gives this group the key name that collectAllImpressions skips, with list type -1.
     */
    public final ImpressionInfo getDefaultGroup() {
        if (defaultGroup == null) {
            defaultGroup = createGroup(-1, "__impression_default_group__", null);
        }
        return defaultGroup;
    }

    public static ImpressionInfo createGroup(final int listType, final String keyName, final JSONObject extra) {
        return new ImpressionInfo() {
            @Override
            public int getListType() {
                return listType;
            }

            @Override
            public String getKeyName() {
                return keyName;
            }

            @Override
            public JSONObject getExtra() {
                return extra;
            }
        };
    }

}
