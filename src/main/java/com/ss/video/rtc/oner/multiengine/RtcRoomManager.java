/*
 * Tracks rooms by id through weak references, so the map alone does not keep a room alive, and
 * calls the owning engine's lastRoomDestroy when a removal leaves the map empty.
 */
package com.ss.video.rtc.oner.multiengine;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RtcRoomManager {
    public ConcurrentHashMap<String, WeakReference<OnerRtcRoom>> mRoomMap = new ConcurrentHashMap<>();
    public TransitionRoomEngine mRoomEngine = null;

    public RtcRoomManager(TransitionRoomEngine engine) {
        mRoomEngine = engine;
    }

    public void add(String roomId, OnerRtcRoom room) {
        // Adding the same id a second time replaces the earlier reference.
        mRoomMap.put(roomId, new WeakReference<>(room));
    }

    public void clearAll() {
        // Empties the map without calling lastRoomDestroy.
        mRoomMap.clear();
    }

    private void checkIfLastRoomDestroy() {
        if (mRoomMap != null && mRoomMap.size() == 0 && mRoomEngine != null) {
            mRoomEngine.lastRoomDestroy();
        }
    }

    public OnerRtcRoom get(String roomId) {
        WeakReference<OnerRtcRoom> weakRef = mRoomMap.get(roomId);
        if (weakRef == null) {
            return null;
        }
        // Null when the id is unknown or the room has already been garbage collected.
        return weakRef.get();
    }

    public ConcurrentHashMap<String, WeakReference<OnerRtcRoom>> getAll() {
        // Returns the live map itself, so a caller's changes alter this manager's state.
        return mRoomMap;
    }

    public Set<String> keySet() {
        return mRoomMap.keySet();
    }

    public void remove(String roomId) {
        mRoomMap.remove(roomId);
        // The check runs even when the id was absent, so removing any id from an empty map calls
        // lastRoomDestroy again.
        checkIfLastRoomDestroy();
    }

    public Collection<WeakReference<OnerRtcRoom>> values() {
        return mRoomMap.values();
    }
}
