package app.init4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.download.DownloadFacade;
import app.init3.InitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k.i.core.task.BridgeFactory;
import k.i.core.task.TaskConfig;
import k.i.core.task.TaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeldalixInitializerTest {

    /** The package SDK starts through its bridge as photo search starts it, then answers a run. */
    @Test
    public void startsThroughTheBridgeAndAnswersARunOfAnUnknownBusiness() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<TaskResult> results = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        DeviceConfig device = new DeviceConfig("1", "ei", "1.0", "local", null, null);
        // the native libraries are absent here: the loader fails as System.loadLibrary would
        InitConfig config = new InitConfig(false, false, null, null, null,
                soName -> { throw new UnsatisfiedLinkError(soName); },
                result -> { results.add(result); started.countDown(); });

        BridgeFactory.instance.createBridge().initialize(device, app, config);
        for (int i = 0; i < 100 && started.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            started.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, results.size());
        assertEquals(TaskResult.Success, results.get(0));

        List<ErrorCode> codes = new ArrayList<>();
        BridgeFactory.instance.createBridge().invoke("no_such_business", new TaskConfig("t1", true), null,
                (token, code, message, buffers, data) -> codes.add(code));
        assertEquals(1, codes.size());
        assertEquals(ErrorCode.PTYErrorNotFound, codes.get(0));
    }

    /** With no request sender from the host, a download fails at once and is reported. */
    @Test
    public void aDownloadWithoutSenderFailsThroughItsCallback() {
        List<String> errors = new ArrayList<>();
        List<String> reported = new ArrayList<>();
        DownloadFacade.instance.init(RuntimeEnvironment.getApplication(), null,
                (event, dimensions, metrics, extras) -> reported.add(event));

        DownloadFacade.instance.sendRequest("ocr", "resource", "key", "/tmp/x", new app.download.ResultCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                throw new AssertionError("nothing was downloaded");
            }

            @Override
            public void onError(String throwable, String rawResponse) {
                errors.add(throwable);
            }
        });

        assertEquals(1, errors.size());
        assertTrue(reported.contains("teldalix_sdk_network"));
    }
}
