/*
 * Builds the classroom config and settings, fakes a producer context for a keynote image request,
 * and puts empty files into two cache folders under the app's files directory. It then feeds the
 * handler two fetch errors in turn. Code 10001 must leave both files, and code 10003 must delete
 * both. The order of the calls matters, because the files are created only once.
 */
package courseware.producer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.IOException;

import app.classroom.settings.ClassroomSettingsManager;
import app.image.network.FetchException;
import app.screenshot.StorageUtil;
import courseware.image.monitor.ProducerLifecycle;
import courseware.image.monitor.ProducerListener;
import courseware.image.storage.FileNameProvider;
import classroom.config.ClassroomConfig;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A courseware download that fails for want of disk space clears the courseware caches; other
 * download errors leave them alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskSpaceClearHandlerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.INSTANCE.initialize();
    }

    /**
     * A minimal context: id "keynote", one fixed request, and a cache key that ignores the url and
     * always gives "page". It has no producer listener, and setting a progress listener does
     * nothing. The handler receives only this context and the error.
     */
    private final ProducerContext context = new ProducerContext() {
        private final ImageRequest request = new ImageRequest("https://example.com/page.webp", 100, 100);

        @Override
        public String getId() {
            return "keynote";
        }

        @Override
        public ImageRequest request() {
            return request;
        }

        @Override
        public FileNameProvider getCacheKeyEvaluator() {
            return url -> "page";
        }

        @Override
        public ProducerListener getProducerListener() {
            return null;
        }

        @Override
        public void setProgressListener(ProducerLifecycle progressListener) {
        }
    };

    /**
     * Creates an empty page.webp in the named folder, making parent folders as needed. Only the
     * file's existence is checked, never its contents.
     */
    private File cached(String dir) throws IOException {
        File file = new File(new File(StorageUtil.getFilesDir(app, true), dir), "page.webp");
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void insufficientSpaceClearsTheCaches() throws IOException {
        // Two separate folders are seeded, so the test shows that both caches are cleared, not
        // just one.
        File quiz = cached("keynote_cache");
        File keynote = cached("keynote/images");

        // An error whose code is not the disk space one must leave both files in place.
        DiskSpaceClearHandler.INSTANCE.handleError(context, new FetchException(10001, "Request url is null!"));
        assertTrue(quiz.exists());
        assertTrue(keynote.exists());

        // The same context with code 10003 makes the handler delete both files.
        DiskSpaceClearHandler.INSTANCE.handleError(context, new FetchException(10003, "no space"));
        assertFalse(quiz.exists());
        assertFalse(keynote.exists());
    }
}
