/*
 * Runs DebugToolTask with ChannelUtil's flags set to a debug channel and a ServiceLocator listener
 * that records each service class resolved, then expects IDebugService among them. The After
 * method clears the listener and both channel flags, which are static and read by other code in
 * the same process.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertTrue;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common2.ChannelUtil;
import app.service.locator.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class DebugToolTaskTest {

    private final List<Class<?>> resolved = new ArrayList<>();

    @After
    public void forget() {
        ServiceLocator.listener = null;
        ChannelUtil.sDebugChecked = false;
        ChannelUtil.sDebugEnabled = false;
    }

    private void runOnChannel(boolean debugChannel) {
        // Both flags are set so the channel counts as already checked, with the given result.
        ChannelUtil.sDebugChecked = true;
        ChannelUtil.sDebugEnabled = debugChannel;
        ServiceLocator.listener = new ServiceLocator.ResolveListener() {
            @Override
            public void onServiceResolved(Class<?> c, Class<?> impl, int implIndex, long time) {
                resolved.add(c);
            }

            @Override
            public void onServiceCreated(Class<?> c, Class<?> impl, int implIndex, long time) {
            }
        };
        new DebugToolTask().run();
    }

    @Test
    public void onADebugChannelTheTaskAsksTheDebugServiceToSwitchTheTool() {
        runOnChannel(true);
        assertTrue(resolved.contains(IDebugService.class));
    }
}
