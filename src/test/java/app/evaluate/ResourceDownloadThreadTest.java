package app.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velvalix.frame.jalvonia.bean.ResourseDownloadData;

import app.settings4.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadThreadTest {

    @Test
    public void theLoaderStopsWhenInterrupted() throws InterruptedException {
        ResourceDownloadThread<Object> loader = new ResourceDownloadThread<>(RuntimeEnvironment.getApplication());
        // A loader that kept running must not hold the test JVM open.
        loader.setDaemon(true);
        loader.start();

        loader.interrupt();
        loader.join(2000);

        assertFalse(loader.isAlive());
    }

    @Test
    public void aDownloadWhoseTokenRequestFailsFreesItsSlotAndCountsAsFailed() {
        ResourceDownloadThread<Object> loader = new ResourceDownloadThread<>(RuntimeEnvironment.getApplication());
        // Signed out: the token request fails at once. The loop takes a slot before it hands a download over.
        AppSettings.platformName = "";
        loader.runningCount.getAndIncrement();

        loader.downloadResource(new ResourseDownloadData());

        assertEquals(0, loader.runningCount.get());
        assertEquals(1, loader.failCount.get());
    }
}
