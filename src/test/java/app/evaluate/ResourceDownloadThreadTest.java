package app.evaluate;

import static org.junit.Assert.assertFalse;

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
}
