/*
 * Robolectric tests of how ImpressionManager binds an ImpressionLinearLayout. CountingManager is
 * the smallest concrete subclass: it passes 10 to the super constructor, and its buildResult
 * returns the data array unchanged. The tests read itemMonitors, listeners and the layout's
 * impressionHelper directly, which is why the test lives in the manager's package.
 */
package com.bytedance.article.common.impression;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.impression2.ImpressionInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImpressionManagerTest {

    private static final class CountingManager extends ImpressionManager<JSONArray> {
        CountingManager() {
            super(10);
        }

        @Override
        public JSONArray buildResult(ImpressionInfo groupEvent, JSONArray dataArray) {
            return dataArray;
        }
    }

    @Test
    public void bindViewHandsTheTrackerToTheLayoutsWatcher() {
        ImpressionLinearLayout layout = new ImpressionLinearLayout(RuntimeEnvironment.getApplication());
        CountingManager manager = new CountingManager();

        // A null second argument binds the layout under getDefaultItem.
        manager.bindView(layout, null);

        // The manager's monitor for the default item must be the same object as the tracker held
        // by the layout's helper, not a copy of it.
        assertSame(manager.itemMonitors.get(manager.getDefaultItem()), layout.impressionHelper.impressionTracker);
        assertTrue(manager.listeners.containsKey(layout));
    }

    @Test
    public void itemsOfTheDefaultGroupAreNeverReported() {
        CountingManager manager = new CountingManager();
        manager.bindView(new ImpressionLinearLayout(RuntimeEnvironment.getApplication()), null);

        // Binding a view in the default group adds nothing to getImpressions.
        assertTrue(manager.getImpressions().isEmpty());
    }
}
