/*
 * Serves the bridge's request for incomplete events. It asks the event store for them by count and
 * filter name, then wraps them in an ExecuteSQLResult serialized to JSON text.
 */
package com.bytedance.velrinia.bridgeimpl;

import android.util.Log;

import com.bytedance.velrinia.bean.ExecuteSQLResult;
import com.bytedance.teldalix.bridgebasic.DisplayingData;

import java.util.List;

import app.event.store.EventStoreProvider;
import sdk.event.ListItemEvent;
import bridge.DelegateHolder;
import lib.core.log.Logger2;

public class DisplayingDataMemoryImpl implements DisplayingData {

    public static final String TAG = "IEMW";

    private DisplayingDataMemoryImpl() {
    }

    public static DisplayingDataMemoryImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(){
        DelegateHolder.instance.getBridge().registerEventMerger(this);
    }

    @Override
    public String getIncompleteEvents(String maxCount, String filterName) {

        int count;
        try {
            // maxCount arrives as text, so "20" passes 20 to findIncomplete. "abc" or null throws
            // NumberFormatException and returns success false with code -1000.
            count = Integer.parseInt(maxCount);
            List<ListItemEvent> events = EventStoreProvider.getStore().findIncomplete(count, filterName);
            ExecuteSQLResult result = new ExecuteSQLResult(true, 0, "", events);
            String r = result.toJson().toString();
            Log.i(TAG, "getIncompleteEvents: " + r);
            return r;
        } catch (NumberFormatException e) {
            Logger2.INSTANCE.error(e, "", "");

            ExecuteSQLResult result = new ExecuteSQLResult(false,
                    -1000, "List type can't been parse to an Integer", null);

            return result.toJson().toString();
        }

    }

    public static final class InstanceHolder {
        public static final DisplayingDataMemoryImpl INSTANCE = new DisplayingDataMemoryImpl();
    }
}
