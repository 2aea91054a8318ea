package com.fenrozo.business.main.init;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.startup.VideoMonitorRegistrar;
import app.video.VideoEngineManager;

@RunWith(RobolectricTestRunner.class)
public class VideoshopTaskTest {

    @Test
    public void startRegistersTheVideoPlayMonitor() {
        // EiApplication runs InitVideoshopTask while it is created: the registrar starts the engine's
        // data loader and listens for the engine's play events.
        assertTrue(VideoEngineManager.dataLoaderStarted);
        boolean listening = false;
        for (int i = 0; i < VideoEngineManager.listener.listeners.size(); i++) {
            listening |= VideoEngineManager.listener.listeners.get(i).get() == VideoMonitorRegistrar.monitorCallback;
        }
        assertTrue(listening);
    }
}
