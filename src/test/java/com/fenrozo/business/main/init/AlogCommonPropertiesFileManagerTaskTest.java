package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnodex.edu.ei.EiApplication;
import com.belnodex.edu.ei.util.DateUtils;
import com.fenrozo.common.utility.kv.SpWrapper;

import k.d0.a.d.ConsumerResult;
import lib.core.base.app.prefs.PreferenceHelper;

import java.lang.management.ManagementFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlogCommonPropertiesFileManagerTaskTest {

    @Test
    public void startRecordsTheFirstLaunchDayAndKeepsItOnLaterRuns() {
        // EiApplication runs InitCommonPropertiesTask while it is created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof EiApplication);
        SpWrapper store = PreferenceHelper.INSTANCE.get(RuntimeEnvironment.getApplication(), "common_properties");
        assertFalse(store.get("FIRST_LAUNCH", true));
        // The day the app started: not before this run's start (the JVM's), not after now (a run may cross midnight).
        String day = store.get("FIRST_DAY_LAUNCH", (String) null);
        assertTrue(day, day.compareTo(DateUtils.INSTANCE.formatDate(ManagementFactory.getRuntimeMXBean().getStartTime())) >= 0
                && day.compareTo(DateUtils.INSTANCE.formatDate(System.currentTimeMillis())) <= 0);

        store.set("FIRST_DAY_LAUNCH", "2020-01-01");
        new InitCommonPropertiesTask().run();
        assertEquals("2020-01-01", store.get("FIRST_DAY_LAUNCH", (String) null));
    }

    @Test
    public void startSetsUpTheFileManagersWithTheSettingsLimits() {
        // EiApplication runs InitFileManagerTask: short- and long-term managers, ages in hours
        // (run again on an empty hub, as other tests may have set the hub up with their own limits).
        app.filecache.FileManagerHub.managers.clear();
        new InitFileManagerTask().run();
        app.filecache.AbstractFileManager shortTerm = app.filecache.FileManagerHub.managers.get("SHORT_TERM_FILE_MANAGER");
        assertNotNull(shortTerm);
        assertEquals(7 * 24, shortTerm.getConfig().getMaxAge());
        assertEquals(50L, app.filecache.FileManagerHub.managers.get("LONG_TERM_FILE_MANAGER").getConfig().getMaxSize());
    }

    @Test
    public void startRegistersTheLogFileConsumerThatFailsWhileNoFileWasFound() {
        // EiApplication runs InitAlogTask, whose LogManager registers the consumer of log-upload commands.
        k.d0.a.c.c consumer = k.d0.a.a.getFileConsumer();
        assertNotNull(consumer);
        assertNull(consumer.a(5L, 1L, null));
        ConsumerResult result = consumer.a();
        assertFalse(result.isSuccess());
        assertEquals("alog file not get", result.getErrMsg());
    }
}
